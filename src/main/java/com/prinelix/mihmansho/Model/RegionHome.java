/*
 * Gson maps a region with the Region keys plus Lat and Lng strings. Every field is read-only
 * except Text, which setText can replace after parsing. The coordinates must be parsed before any
 * numeric use.
 */
package com.prinelix.mihmansho.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RegionHome {
    @SerializedName("Id")
    @Expose
    private Integer id;
    @SerializedName("CityId")
    @Expose
    private Integer cityId;
    @SerializedName("StateId")
    @Expose
    private Integer stateId;
    @SerializedName("Text")
    @Expose
    private String text;
    @SerializedName("AreaSearch")
    @Expose
    private String areaSearch;
    @SerializedName("Lat")
    @Expose
    private String lat;
    @SerializedName("Lng")
    @Expose
    private String lng;

    public Integer getId() {
        return id;
    }

    public Integer getCityId() {
        return cityId;
    }

    public Integer getStateId() {
        return stateId;
    }

    public String getText() {
        return text;
    }

    public String getAreaSearch() {
        return areaSearch;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    /**
     * This is the only mutator in the class. It changes the display text in memory, and if the
     * object is later serialized with Gson, it also changes the "Text" value written out.
     */
    public void setText(String text) {
        this.text = text;
    }
}
