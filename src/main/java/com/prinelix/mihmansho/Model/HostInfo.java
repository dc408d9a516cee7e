/*
 * Holds the host details read from JSON by Gson: button labels, a registration date, a response
 * rate and a response time, each in a raw and a Text form, plus a verified flag. The getters and
 * setters only copy fields, so no formatting or parsing happens here.
 */
package com.prinelix.mihmansho.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HostInfo {
    @SerializedName("ButtonTextChat")
    @Expose
    private String ButtonTextChat;
    @SerializedName("ButtonTextProfileView")
    @Expose
    private String ButtonTextProfileView;
    /**
     * RegisterDate, ResponseRate and ResponseTime are strings, not numbers or dates. Any
     * arithmetic or comparison on them needs the caller to parse them and handle text that does
     * not parse.
     */
    @SerializedName("RegisterDate")
    @Expose
    private String RegisterDate;
    @SerializedName("RegisterDateText")
    @Expose
    private String RegisterDateText;
    @SerializedName("ResponseRate")
    @Expose
    private String ResponseRate;
    @SerializedName("ResponseRateText")
    @Expose
    private String ResponseRateText;
    @SerializedName("ResponseTime")
    @Expose
    private String ResponseTime;
    @SerializedName("ResponseTimeText")
    @Expose
    private String ResponseTimeText;
    /**
     * Boxed Boolean that is null when the key is absent, so a bare if on getVerify() throws
     * NullPointerException. Boolean.TRUE.equals(getVerify()) reads null as false.
     */
    @SerializedName("Verify")
    @Expose
    private Boolean Verify;

    public String getButtonTextChat() {
        return ButtonTextChat;
    }

    public String getButtonTextProfileView() {
        return ButtonTextProfileView;
    }

    public String getRegisterDate() {
        return RegisterDate;
    }

    public String getRegisterDateText() {
        return RegisterDateText;
    }

    public String getResponseRate() {
        return ResponseRate;
    }

    public String getResponseRateText() {
        return ResponseRateText;
    }

    public String getResponseTime() {
        return ResponseTime;
    }

    public String getResponseTimeText() {
        return ResponseTimeText;
    }

    public Boolean getVerify() {
        return Verify;
    }

    public void setButtonTextChat(String buttonTextChat) {
        ButtonTextChat = buttonTextChat;
    }

    public void setButtonTextProfileView(String buttonTextProfileView) {
        ButtonTextProfileView = buttonTextProfileView;
    }

    public void setRegisterDate(String registerDate) {
        RegisterDate = registerDate;
    }

    public void setRegisterDateText(String registerDateText) {
        RegisterDateText = registerDateText;
    }

    public void setResponseRate(String responseRate) {
        ResponseRate = responseRate;
    }

    public void setResponseRateText(String responseRateText) {
        ResponseRateText = responseRateText;
    }

    public void setResponseTime(String responseTime) {
        ResponseTime = responseTime;
    }

    public void setResponseTimeText(String responseTimeText) {
        ResponseTimeText = responseTimeText;
    }

    public void setVerify(Boolean verify) {
        Verify = verify;
    }
}
