/*
 * City record parsed from JSON: ids, a name, a text string and coordinates kept as strings. Only
 * the text can be replaced after parsing.
 */
package com.prinelix.mihmansho.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CityHome {
    @SerializedName("CityId")
    @Expose
    private Integer cityId;
    @SerializedName("CityName")
    @Expose
    private String cityName;
    @SerializedName("StateId")
    @Expose
    private Integer stateId;
    @SerializedName("Text")
    @Expose
    private String text;
    /**
     * Lat and Lng are strings, so the caller must parse them before any numeric use.
     */
    @SerializedName("Lat")
    @Expose
    private String lat;
    @SerializedName("Lng")
    @Expose
    private String lng;

    public Integer getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public Integer getStateId() {
        return stateId;
    }

    public String getText() {
        return text;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    /**
     * The one setter in this class; it lets callers overwrite the text that came from the server.
     */
    public void setText(String text) {
        this.text = text;
    }
}
