/*
 * Wraps one Detailshome object under the Details key, together with an error code.
 */
package com.prinelix.mihmansho.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Homedetail {
    @SerializedName("Details")
    @Expose
    private Detailshome details;
    @SerializedName("errorCode")
    @Expose
    private Integer errorCode;

    /**
     * Returns null when the response has no Details key, so check it before reading any detail
     * getter.
     */
    public Detailshome getDetails() {
        return details;
    }

    public Integer getErrorCode() {
        return errorCode;
    }
}
