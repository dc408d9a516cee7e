/*
 * Read-only Gson mapping of a named location with a ShowMap flag and string coordinates. Lat and
 * Lng need parsing before use, and ShowMap is a boxed Boolean that is null when absent.
 */
package com.prinelix.mihmansho.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PopularLocation {
    @SerializedName("LocationName")
    @Expose
    private String locationName;
    @SerializedName("ShowMap")
    @Expose
    private Boolean showMap;
    @SerializedName("Lat")
    @Expose
    private String lat;
    @SerializedName("Lng")
    @Expose
    private String lng;

    public String getLocationName() {
        return locationName;
    }

    public Boolean getShowMap() {
        return showMap;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }
}
