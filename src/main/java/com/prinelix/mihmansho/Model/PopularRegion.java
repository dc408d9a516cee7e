package com.prinelix.mihmansho.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PopularRegion {
    @SerializedName("AreaSearch")
    @Expose
    private String areaSearch;

    public String getAreaSearch() {
        return areaSearch;
    }
}
