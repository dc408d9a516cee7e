/*
 * Filter entry from JSON with a value string, a badge string and an integer status, none of which
 * this class interprets.
 */
package com.prinelix.mihmansho.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Filter {
    @SerializedName("Value")
    @Expose
    private String value;
    @SerializedName("Badge")
    @Expose
    private String badge;
    /**
     * Status is a boxed Integer and is null when the key is missing.
     */
    @SerializedName("Status")
    @Expose
    private Integer status;

    public String getValue() {
        return value;
    }

    public String getBadge() {
        return badge;
    }

    public Integer getStatus() {
        return status;
    }
}
