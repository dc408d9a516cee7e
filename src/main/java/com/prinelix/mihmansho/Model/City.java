/*
 * Response wrapper that maps the Cities key to a list of City_ entries; it has an error code but
 * no description.
 */
package com.prinelix.mihmansho.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * It uses the same Cities key as the Cities class, but with City_ as the element type.
 */
public class City {
    @SerializedName("Cities")
    @Expose
    private List<City_> cities = null;
    @SerializedName("errorCode")
    @Expose
    private Integer errorCode;

    public List<City_> getCities() {
        return cities;
    }

    public Integer getErrorCode() {
        return errorCode;
    }
}
