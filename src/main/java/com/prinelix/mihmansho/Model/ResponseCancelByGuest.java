/*
 * Reply read by Gson that carries a ButtonText string alongside the errorCode and errorDescription
 * pair, all read-only. Each of the three is null when its key is missing from the JSON.
 */
package com.prinelix.mihmansho.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResponseCancelByGuest {
    @SerializedName("ButtonText")
    @Expose
    private String buttonText;
    @SerializedName("errorCode")
    @Expose
    private Integer errorCode;
    @SerializedName("errorDescription")
    @Expose
    private String errorDescription;

    public String getButtonText() {
        return buttonText;
    }

    public Integer getErrorCode() {
        return errorCode;
    }

    public String getErrorDescription() {
        return errorDescription;
    }
}
