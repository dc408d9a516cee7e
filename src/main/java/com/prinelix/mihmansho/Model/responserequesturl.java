/*
 * Reply holding a Url string plus errorCode and errorDescription, each filled by Gson from the key
 * named in its annotation.
 */
package com.prinelix.mihmansho.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class responserequesturl {
    /**
     * Null when the reply has no Url key, so check it before loading or opening it.
     */
    @SerializedName("Url")
    @Expose
    private String Url;

    public String getUrl() {return Url;}

    public void setUrl(String url) { Url = url;    }

    /**
     * An Integer, so it is null if absent.
     */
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
