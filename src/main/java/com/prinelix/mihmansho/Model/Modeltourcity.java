/*
 * Holds a Gson-parsed response that pairs an error code and description with four lists:
 * destination cities, destination states, source cities and source states. Getters and setters
 * only pass references along. A list the JSON omits is null, not empty, so callers must null-check
 * before iterating.
 */
package com.prinelix.mihmansho.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Modeltourcity {
    /**
     * errorCode is an Integer, so a response without this key reads null, and unboxing it to int
     * throws NullPointerException.
     */
    @SerializedName("errorCode")
    @Expose
    private Integer errorCode;
    @SerializedName("errorDescription")
    @Expose
    private String errorDescription;
    /**
     * Cities and states are kept in four separate lists, and no field here links a city entry to a
     * state entry.
     */
    @SerializedName("DestinationCity")
    @Expose
    private List<DestinationCity> destinationCity = null;
    @SerializedName("DestinationState")
    @Expose
    private List<DestinationState> destinationState = null;
    @SerializedName("SourceCity")
    @Expose
    private List<SourceCity> sourceCity = null;
    @SerializedName("SourceState")
    @Expose
    private List<SourceState> sourceState = null;


    public List<DestinationCity> getDestinationCity() {
        return destinationCity;
    }

    public List<DestinationState> getDestinationState() {
        return destinationState;
    }

    public Integer getErrorCode() {
        return errorCode;
    }

    public String getErrorDescription() {
        return errorDescription;
    }

    public List<SourceCity> getSourceCity() {
        return sourceCity;
    }

    public List<SourceState> getSourceState() {
        return sourceState;
    }

    public void setDestinationCity(List<DestinationCity> destinationCity) {
        this.destinationCity = destinationCity;
    }

    public void setDestinationState(List<DestinationState> destinationState) {
        this.destinationState = destinationState;
    }

    public void setErrorCode(Integer errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorDescription(String errorDescription) {
        this.errorDescription = errorDescription;
    }

    public void setSourceCity(List<SourceCity> sourceCity) {
        this.sourceCity = sourceCity;
    }

    public void setSourceState(List<SourceState> sourceState) {
        this.sourceState = sourceState;
    }
}
