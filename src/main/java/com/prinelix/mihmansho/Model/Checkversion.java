/*
 * Version-check response: a Force flag and a Link string, next to the usual error code and
 * description.
 */
package com.prinelix.mihmansho.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Checkversion {
    @SerializedName("Force")
    @Expose
    private Boolean force;
    @SerializedName("Link")
    @Expose
    private String link;
    @SerializedName("errorCode")
    @Expose
    private Integer errorCode;
    @SerializedName("errorDescription")
    @Expose
    private String errorDescription;

    /**
     * Returns the boxed flag as it is, which is null when the key is absent; compare it with
     * Boolean.TRUE rather than unboxing it.
     */
    public Boolean getForce() {
        return force;
    }

    public String getLink() {
        return link;
    }

    public Integer getErrorCode() {
        return errorCode;
    }

    public String getErrorDescription() {
        return errorDescription;
    }
}
