/*
 * Response wrapper that holds a list of Cityy entries under the key Cities, plus an error code and
 * description.
 */
package com.prinelix.mihmansho.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Cities {
    @SerializedName("Cities")
    @Expose
    private List<Cityy> cities = null;
    @SerializedName("errorCode")
    @Expose
    private Integer errorCode;
    @SerializedName("errorDescription")
    @Expose
    private String errorDescription;

    /**
     * Returns the parsed list itself, not a copy, or null when the Cities key was absent.
     */
    public List<Cityy> getCities() {
        return cities;
    }

    public Integer getErrorCode() {
        return errorCode;
    }

    public String getErrorDescription() {
        return errorDescription;
    }
}
