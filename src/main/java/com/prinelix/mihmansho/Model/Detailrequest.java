/*
 * Wraps a request's details together with an error code and description taken from one JSON reply.
 * Gson builds the nested RequestDetails object from the "RequestDetails" key.
 */
package com.prinelix.mihmansho.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Detailrequest {

    @SerializedName("errorCode")
    @Expose
    private Integer errorCode;
    @SerializedName("errorDescription")
    @Expose
    private String errorDescription;
    /**
     * Left null when the reply has no "RequestDetails" key, so callers should check it before
     * reading any details.
     */
    @SerializedName("RequestDetails")
    @Expose
    private RequestDetails requestDetails;

    public Integer getErrorCode() {
        return errorCode;
    }

    public String getErrorDescription() {
        return errorDescription;
    }

    public RequestDetails getRequestDetails() {
        return requestDetails;
    }

    public void setErrorCode(Integer errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorDescription(String errorDescription) {
        this.errorDescription = errorDescription;
    }

    public void setRequestDetails(RequestDetails requestDetails) {
        this.requestDetails = requestDetails;
    }
}
