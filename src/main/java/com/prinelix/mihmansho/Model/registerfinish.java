/*
 * Holds the reply to a registration step: a Token string, a ucode, and an errorCode with its
 * description, each read by Gson from its own JSON key.
 */
package com.prinelix.mihmansho.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class registerfinish
{
    /**
     * Mapped from the capitalized key Token, and stays null when the reply omits it.
     */
    @SerializedName("Token")
    @Expose
    private String token;
    @SerializedName("ucode")
    @Expose
    private String ucode;

    /**
     * An Integer, so an absent code is null rather than zero.
     */
    @SerializedName("errorCode")
    @Expose
    private Integer errorCode;
    @SerializedName("errorDescription")
    @Expose
    private String errorDescription;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUcode() {
        return ucode;
    }

    public void setUcode(String ucode) {
        this.ucode = ucode;
    }

    public Integer getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(Integer errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorDescription() {
        return errorDescription;
    }

    public void setErrorDescription(String errorDescription) {
        this.errorDescription = errorDescription;
    }

}
