/*
 * Holds the decoded reply of a calendar query: an added-guest price flag, an order type, a
 * Resultmonth carrying three month lists, a help link, and an error code with its text. Gson fills
 * each field from the key in its @SerializedName annotation, and every method is a plain accessor.
 */
package com.prinelix.mihmansho.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Responsethreemonth {
    @Expose
    @SerializedName("ShowAddedGuestPrice")
    private Boolean showAddedGuestPrice;
    @Expose
    @SerializedName("TypeOrder")
    private Integer typeOrder;
    /**
     * A single nested object rather than a list; it is null when the Result key is missing, so
     * reading its months needs a null check first.
     */
    @Expose
    @SerializedName("Result")
    private Resultmonth result;
    @Expose
    @SerializedName("HelpUrl")
    private String helpUrl;
    @Expose
    @SerializedName("errorCode")
    private Integer errorCode;
    @Expose
    @SerializedName("errorDescription")
    private String errorDescription;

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

    public Resultmonth getResult() {
        return result;
    }

    public void setResult(Resultmonth result) {
        this.result = result;
    }

    public String getHelpUrl() {
        return helpUrl;
    }

    public void setHelpUrl(String helpUrl) {
        this.helpUrl = helpUrl;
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
