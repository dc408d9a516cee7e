/*
 * Gson reads a login reply into Token, Ucode and UserType, together with the errorCode and
 * errorDescription pair that many replies in this package share. Each value is exposed by a getter
 * only.
 */
package com.prinelix.mihmansho.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Login {
    @SerializedName("Token")
    @Expose
    private String token;
    @SerializedName("Ucode")
    @Expose
    private String ucode;
    /**
     * UserType is boxed, so a reply without it yields null, and unboxing that null to int throws
     * NullPointerException.
     */
    @SerializedName("UserType")
    @Expose
    private Integer userType;
    @SerializedName("errorCode")
    @Expose
    private Integer errorCode;
    @SerializedName("errorDescription")
    @Expose
    private String errorDescription;

    public String getToken() {
        return token;
    }

    public String getUcode() {
        return ucode;
    }

    public Integer getUserType() {
        return userType;
    }

    public Integer getErrorCode() {
        return errorCode;
    }

    public String getErrorDescription() {
        return errorDescription;
    }
}
