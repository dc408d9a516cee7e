/*
 * Response wrapper that pairs a list of datee items with an error code.
 */
package com.prinelix.mihmansho.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Category {
    /**
     * The JSON key CategoryList lands in the field date, and getDate returns that same list
     * reference.
     */
    @SerializedName("CategoryList")
    @Expose
    private List<datee> date = null;
    @SerializedName("errorCode")
    @Expose
    private Integer errorCode;

    public List<datee> getDate() {
        return date;
    }

    public Integer getErrorCode() {
        return errorCode;
    }
}
