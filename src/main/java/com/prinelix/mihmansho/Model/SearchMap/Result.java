/*
 * Read-only Gson mapping of one element of ResponseSearchMap's Result list: a numeric Id, Title,
 * City and Address text, an Icon string, Lat and Lng as strings, and an integer Zoom.
 */
package com.prinelix.mihmansho.Model.SearchMap;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Result {
    @SerializedName("Id")
    @Expose
    private Integer id;
    @SerializedName("Title")
    @Expose
    private String title;
    @SerializedName("City")
    @Expose
    private String city;
    @SerializedName("Address")
    @Expose
    private String address;
    @SerializedName("Icon")
    @Expose
    private String icon;
    /**
     * The coordinates are strings. Double.parseDouble throws NumberFormatException on a malformed
     * value and NullPointerException on null.
     */
    @SerializedName("Lat")
    @Expose
    private String lat;
    @SerializedName("Lng")
    @Expose
    private String lng;
    /**
     * Zoom is boxed, so a missing key gives null.
     */
    @SerializedName("Zoom")
    @Expose
    private Integer zoom;

    public Integer getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCity() {
        return city;
    }

    public String getAddress() {
        return address;
    }

    public String getIcon() {
        return icon;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public Integer getZoom() {
        return zoom;
    }
}
