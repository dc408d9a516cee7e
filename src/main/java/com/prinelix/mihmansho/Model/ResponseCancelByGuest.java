package com.prinelix.mihmansho.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResponseCancelByGuest {
    @SerializedName("ButtonText")
    @Expose
    private String buttonText;
    @SerializedName("errorDescription")
    @Expose
    private String errorDescription;

    public String getButtonText() {
        return buttonText;
    }

    public String getErrorDescription() {
        return errorDescription;
    }
}
