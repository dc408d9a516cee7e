/*
 * Gson-mapped response that wraps one Detailsex object under "Details", alongside an error code
 * and description. When the JSON lacks "Details" or holds null there, getDetails returns null, so
 * callers check that and the error fields before reading into it.
 */
package com.prinelix.mihmansho.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class experiencedetail {
    @SerializedName("Details")
    @Expose
    private Detailsex details;
    @SerializedName("errorCode")
    @Expose
    private Integer errorCode;
    @SerializedName("errorDescription")
    @Expose
    private String errorDescription;

    public Detailsex getDetails() {
        return details;
    }

    public Integer getErrorCode() {
        return errorCode;
    }

    public String getErrorDescription() {
        return errorDescription;
    }

    public void setDetails(Detailsex details) {
        this.details = details;
    }

    public void setErrorCode(Integer errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorDescription(String errorDescription) {
        this.errorDescription = errorDescription;
    }
}
