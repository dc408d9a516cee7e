/*
 * Top-level reply that Gson builds for a month calendar: a list of Result groups, the server's
 * error code and text, and several flags, a price and links that come with the month. The error
 * fields sit beside the data in the same object. All fields are object types, so any key absent
 * from the JSON stays null.
 */
package com.prinelix.mihmansho.Model.CountMonth;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseCountMonth {
    /**
     * Starts as null and stays null if the reply has no Result key, so callers must null-check it
     * before iterating.
     */
    @SerializedName("Result")
    @Expose
    private List<Result> result = null;
    @SerializedName("errorCode")
    @Expose
    private Integer errorCode;
    @SerializedName("errorDescription")
    @Expose
    private String errorDescription;

    @SerializedName("IsLastSecond")
    @Expose
    private Boolean isLastSecond;
    /**
     * A whole number, unlike the text prices in the day entries.
     */
    @SerializedName("LastSecondPrice")
    @Expose
    private Integer lastSecondPrice;

    @SerializedName("TypeOrder")
    @Expose
    private Integer typeOrder;

    @SerializedName("ShowAddedGuestPrice")
    @Expose
    private Boolean showAddedGuestPrice;
    @SerializedName("EditBasePriceUrl")
    @Expose
    private String editBasePriceUrl;

    public String getEditBasePriceUrl() {
        return editBasePriceUrl;
    }

    public void setEditBasePriceUrl(String editBasePriceUrl) {
        this.editBasePriceUrl = editBasePriceUrl;
    }

    public Boolean getShowAddedGuestPrice() {
        return showAddedGuestPrice;
    }

    public void setShowAddedGuestPrice(Boolean showAddedGuestPrice) {
        this.showAddedGuestPrice = showAddedGuestPrice;
    }

    public Integer getTypeOrder() {
        return typeOrder;
    }

    public void setTypeOrder(Integer typeOrder) {
        this.typeOrder = typeOrder;
    }

    /**
     * Returns a Boolean, so testing it directly in an if auto-unboxes it and throws
     * NullPointerException when IsLastSecond was absent.
     */
    public Boolean getIsLastSecond() {
        return isLastSecond;
    }

    public void setIsLastSecond(Boolean isLastSecond) {
        this.isLastSecond = isLastSecond;
    }

    public Integer getLastSecondPrice() {
        return lastSecondPrice;
    }

    public void setLastSecondPrice(Integer lastSecondPrice) {
        this.lastSecondPrice = lastSecondPrice;
    }

    /**
     * Declared below the accessors but mapped by Gson like the other fields, because field order
     * has no effect on parsing.
     */
    @SerializedName("HelpUrl")
    @Expose
    private String helpUrl;

    public String getHelpUrl() {
        return helpUrl;
    }

    public void setHelpUrl(String helpUrl) {
        this.helpUrl = helpUrl;
    }

    public List<Result> getResult() {
        return result;
    }

    public void setResult(List<Result> result) {
        this.result = result;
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
