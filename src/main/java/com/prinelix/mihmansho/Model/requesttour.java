/*
 * Reply to a tour request, giving a RequestId and a PgwSite string along with errorCode and
 * errorDescription, all decoded by Gson.
 */
package com.prinelix.mihmansho.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class requesttour {
    /**
     * A primitive int, so a missing RequestId reads as 0, which a caller cannot tell apart from a
     * real id of 0.
     */
    @SerializedName("RequestId")
    @Expose
    private int RequestId;

    /**
     * The getter is spelled getRequestid, while the setter is setRequestId.
     */
    public int getRequestid() {return RequestId;}

    public void setRequestId(int requestId) { RequestId = requestId;    }

    @SerializedName("PgwSite")
    @Expose
    private String PgwSite;

    public String getPgwSite() {
        return PgwSite;
    }

    public void setPgwSite(String pgwSite) {
        PgwSite = pgwSite;
    }

    @SerializedName("errorCode")
    @Expose
    private Integer errorCode;

    public Integer getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(Integer errorCode) {
        this.errorCode = errorCode;
    }

    @SerializedName("errorDescription")
    @Expose
    private String errorDescription;

    public String getErrorDescription() {
        return errorDescription;
    }

    public void setErrorDescription(String errorDescription) {
        this.errorDescription = errorDescription;
    }
}
