/*
 * Carries a server reply with a ucode value, settings for a voice button, and the usual errorCode
 * and errorDescription pair, all filled by Gson from matching JSON keys.
 */
package com.prinelix.mihmansho.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class numberresponse
{

    @SerializedName("ShowButtonVoice")
    @Expose
    private Boolean ShowButtonVoice;
    @SerializedName("TextButtonVoice")
    @Expose
    private String TextButtonVoice;
    /**
     * Boxed, so this may return null when ShowButtonVoice was not sent, and unboxing it in a
     * condition would then throw.
     */
    public Boolean getShowButtonVoice() {
        return ShowButtonVoice;
    }

    public void setShowButtonVoice(Boolean ShowButtonVoice) {
        this.ShowButtonVoice = ShowButtonVoice;
    }

    @SerializedName("ucode")
    @Expose
    private String ucode;


    public String getUcode() {
        return ucode;
    }

    public void setUcode(String ucode) {
        this.ucode = ucode;
    }

    @SerializedName("errorCode")
    @Expose
    private Integer errorCode;

    public String getTextButtonVoice() {
        return TextButtonVoice;
    }

    public void setTextButtonVoice(String TextButtonVoice) {
        this.TextButtonVoice = TextButtonVoice;
    }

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
