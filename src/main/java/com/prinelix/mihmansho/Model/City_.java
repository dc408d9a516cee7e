/*
 * Minimal city record holding a city id, its name and the id of its state; none can change after
 * Gson fills them.
 */
package com.prinelix.mihmansho.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class City_ {
    @SerializedName("CityId")
    @Expose
    private Integer cityId;
    @SerializedName("CityName")
    @Expose
    private String cityName;
    /**
     * This is a boxed Integer, so a missing StateId gives null rather than zero.
     */
    @SerializedName("StateId")
    @Expose
    private Integer stateId;

    public Integer getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public Integer getStateId() {
        return stateId;
    }
}
