/*
 * Read-only Gson mapping of a region record with Id, CityId, StateId, display Text and an
 * AreaSearch string. RegionHome has these keys plus Lat and Lng, while PopularRegion lacks Text.
 */
package com.prinelix.mihmansho.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Region {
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
}
