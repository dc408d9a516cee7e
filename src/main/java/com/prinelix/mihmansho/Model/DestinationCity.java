/*
 * Describes a route from a source city to a destination city, each with its state, as id and name
 * pairs read from capitalized JSON keys. Getters and setters only pass values through, and nothing
 * checks that a name matches its id or that a state contains its city.
 */
package com.prinelix.mihmansho.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DestinationCity {

    /**
     * Boxed Integer, so a missing or null "DestinationCityId" key yields null, and unboxing it
     * into an int would throw NullPointerException.
     */
    @SerializedName("DestinationCityId")
    @Expose
    private Integer destinationCityId;
    @SerializedName("DestinationCityName")
    @Expose
    private String destinationCityName;
    /**
     * Nothing ties this to destinationCityId; setting one leaves the other unchanged.
     */
    @SerializedName("DestinationStateId")
    @Expose
    private Integer destinationStateId;
    @SerializedName("DestinationStateName")
    @Expose
    private String destinationStateName;
    /**
     * The four source fields mirror the four destination fields key for key, with "Source" in
     * place of "Destination" in each JSON name.
     */
    @SerializedName("SourceCityId")
    @Expose
    private Integer sourceCityId;
    @SerializedName("SourceCityName")
    @Expose
    private String sourceCityName;
    @SerializedName("SourceStateId")
    @Expose
    private Integer sourceStateId;
    /**
     * Names are plain strings as sent and are not looked up from the ids, so changing
     * sourceStateId leaves this name as it was.
     */
    @SerializedName("SourceStateName")
    @Expose
    private String sourceStateName;

    /**
     * 
     * @return
     *     The destinationCityId
     */
    public Integer getDestinationCityId() {
        // Returns whatever was last set or deserialized, possibly null.
        return destinationCityId;
    }

    /**
     * 
     * @return
     *     The destinationCityName
     */
    public String getDestinationCityName() {
        return destinationCityName;
    }

    /**
     * 
     * @return
     *     The destinationStateId
     */
    public Integer getDestinationStateId() {
        return destinationStateId;
    }

    /**
     * 
     * @return
     *     The destinationStateName
     */
    public String getDestinationStateName() {
        return destinationStateName;
    }

    /**
     * 
     * @return
     *     The sourceCityId
     */
    public Integer getSourceCityId() {
        return sourceCityId;
    }

    /**
     * 
     * @return
     *     The sourceCityName
     */
    public String getSourceCityName() {
        return sourceCityName;
    }

    /**
     * 
     * @return
     *     The sourceStateId
     */
    public Integer getSourceStateId() {
        return sourceStateId;
    }

    /**
     * 
     * @return
     *     The sourceStateName
     */
    public String getSourceStateName() {
        return sourceStateName;
    }

    /**
     * 
     * @param destinationCityId
     *     The DestinationCityId
     */
    public void setDestinationCityId(Integer destinationCityId) {
        // Accepts null, which Gson then leaves out when serializing unless it was configured to
        // write nulls.
        this.destinationCityId = destinationCityId;
    }

    /**
     * 
     * @param destinationCityName
     *     The DestinationCityName
     */
    public void setDestinationCityName(String destinationCityName) {
        this.destinationCityName = destinationCityName;
    }

    /**
     * 
     * @param destinationStateId
     *     The DestinationStateId
     */
    public void setDestinationStateId(Integer destinationStateId) {
        this.destinationStateId = destinationStateId;
    }

    /**
     * 
     * @param destinationStateName
     *     The DestinationStateName
     */
    public void setDestinationStateName(String destinationStateName) {
        this.destinationStateName = destinationStateName;
    }

    /**
     * 
     * @param sourceCityId
     *     The SourceCityId
     */
    public void setSourceCityId(Integer sourceCityId) {
        this.sourceCityId = sourceCityId;
    }

    /**
     * 
     * @param sourceCityName
     *     The SourceCityName
     */
    public void setSourceCityName(String sourceCityName) {
        this.sourceCityName = sourceCityName;
    }

    /**
     * 
     * @param sourceStateId
     *     The SourceStateId
     */
    public void setSourceStateId(Integer sourceStateId) {
        this.sourceStateId = sourceStateId;
    }

    /**
     * 
     * @param sourceStateName
     *     The SourceStateName
     */
    public void setSourceStateName(String sourceStateName) {
        // Like every setter here, stores the value with no checks, so empty or null names pass
        // through unchanged.
        this.sourceStateName = sourceStateName;
    }

}
