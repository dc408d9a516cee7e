/*
 * Holds a JSON reply that carries a notification count with an error code and description. Gson
 * fills each field from the key named in its @SerializedName, and callers read the values through
 * the getters.
 */
package com.prinelix.mihmansho.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CountNotification {

    /**
     * Boxed Integer, so it stays null when the reply has no "CountNotification" key and must be
     * checked before unboxing.
     */
    @SerializedName("CountNotification")
    @Expose
    private Integer CountNotification;
    @SerializedName("errorCode")
    @Expose
    private Integer errorCode;
    @SerializedName("errorDescription")
    @Expose
    private String errorDescription;

    public Integer getCountNotification() {
        return CountNotification;
    }

    public Integer getErrorCode() {
        return errorCode;
    }

    public String getErrorDescription() {
        return errorDescription;
    }

    /**
     * The parameter differs from the field only in the case of its first letter, so the plain
     * assignment sets the field without needing this.
     */
    public void setCountNotification(Integer countNotification) {
        CountNotification = countNotification;
    }

    public void setErrorCode(Integer errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorDescription(String errorDescription) {
        this.errorDescription = errorDescription;
    }
}
