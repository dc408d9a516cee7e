/*
 * Maps a destination state's id and name from the JSON keys "DestinationStateId" and
 * "DestinationStateName". Getters and setters give plain access to both values.
 */
package com.prinelix.mihmansho.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DestinationState {

    /**
     * An Integer wrapper, so a missing id arrives as null rather than zero.
     */
    @SerializedName("DestinationStateId")
    @Expose
    private Integer destinationStateId;
    @SerializedName("DestinationStateName")
    @Expose
    private String destinationStateName;

    public Integer getDestinationStateId() {
        return destinationStateId;
    }

    public String getDestinationStateName() {
        return destinationStateName;
    }

    public void setDestinationStateId(Integer destinationStateId) {
        this.destinationStateId = destinationStateId;
    }

    public void setDestinationStateName(String destinationStateName) {
        this.destinationStateName = destinationStateName;
    }
}
