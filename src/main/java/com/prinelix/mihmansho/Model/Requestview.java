/*
 * Reply wrapper read by Gson with one Detailsrequest object under "Details" plus errorCode and
 * errorDescription. getDetails returns null when the reply omits Details, so check it before
 * dereferencing.
 */
package com.prinelix.mihmansho.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Requestview {
    @SerializedName("Details")
    @Expose
    private Detailsrequest details;
    @SerializedName("errorCode")
    @Expose
    private Integer errorCode;
    @SerializedName("errorDescription")
    @Expose
    private String errorDescription;

    public Detailsrequest getDetails() {
        return details;
    }

    public Integer getErrorCode() {
        return errorCode;
    }

    public String getErrorDescription() {
        return errorDescription;
    }
}
