/*
 * Holds a Gson-parsed response describing a product's reservation settings. It carries a
 * last-second pricing block, a reserve-ready date range stored both as persian* strings and as
 * plain strings, a minimum day count, a product name, two nested lists, and an error code with its
 * description. Getters and setters only copy references, and no field is checked or derived from
 * another. Apart from explicit nulls there are no initializers, so every field, lists included,
 * reads null until the JSON supplies it or a setter runs.
 */
package com.prinelix.mihmansho.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Managemodelac {
    /**
     * The IsLastSecond key is read and written through getLastSecond and setLastSecond, whose
     * names drop the "Is" prefix, so searching for a getter named after the key finds nothing.
     */
    @SerializedName("IsLastSecond")
    @Expose
    private Boolean IsLastSecond;
    /**
     * Prices are Integer, not int, so an absent price reads null, and unboxing it into an int
     * throws NullPointerException.
     */
    @SerializedName("LastSecondAddedGuestPrice")
    @Expose
    private Integer LastSecondAddedGuestPrice;
    @SerializedName("LastSecondPrice")
    @Expose
    private Integer LastSecondPrice;
    /**
     * The persian* dates and the ReserveReady* dates are separate strings; nothing here converts
     * between them or checks that the two pairs agree.
     */
    @SerializedName("persianReserveReadyEndDate")
    @Expose
    private String persianReserveReadyEndDate;
    @SerializedName("persianReserveReadyStartDate")
    @Expose
    private String persianReserveReadyStartDate;
    @SerializedName("ProductName")
    @Expose
    private String productName;
    @SerializedName("ReserveReadyEndDate")
    @Expose
    private String ReserveReadyEndDate;
    @SerializedName("ReserveReadyMinDay")
    @Expose
    private Integer ReserveReadyMinDay;
    @SerializedName("ReserveReadyStartDate")
    @Expose
    private String ReserveReadyStartDate;
    @SerializedName("ShowAddedGuestLastSecond")
    @Expose
    private Boolean ShowAddedGuestLastSecond;
    /**
     * The JSON key is SpecificDays, while the field and its accessors use the singular
     * specificDay. The explicit null is the same default Java would give, so callers must
     * null-check before iterating.
     */
    @SerializedName("SpecificDays")
    @Expose
    private List<SpecificDay> specificDay = null;
    @SerializedName("SubProducts")
    @Expose
    private List<SubProduct> subProducts = null;
    /**
     * The error fields sit in the same object as the payload fields, so one parsed response can
     * carry both; nothing in this class chooses between them.
     */
    @SerializedName("errorCode")
    @Expose
    private Integer errorCode;
    @SerializedName("errorDescription")
    @Expose
    private String errorDescription;



    public Integer getErrorCode() {
        return errorCode;
    }

    public String getErrorDescription() {
        return errorDescription;
    }

    public Boolean getLastSecond() {
        return IsLastSecond;
    }

    public Integer getLastSecondAddedGuestPrice() {
        return LastSecondAddedGuestPrice;
    }

    public Integer getLastSecondPrice() {
        return LastSecondPrice;
    }

    public String getPersianReserveReadyEndDate() {
        return persianReserveReadyEndDate;
    }

    public String getPersianReserveReadyStartDate() {
        return persianReserveReadyStartDate;
    }

    public String getProductName() {
        return productName;
    }

    public String getReserveReadyEndDate() {
        return ReserveReadyEndDate;
    }

    public Integer getReserveReadyMinDay() {
        return ReserveReadyMinDay;
    }

    public String getReserveReadyStartDate() {
        return ReserveReadyStartDate;
    }

    public Boolean getShowAddedGuestLastSecond() {
        return ShowAddedGuestLastSecond;
    }

    public List<SpecificDay> getSpecificDay() {
        return specificDay;
    }

    public List<SubProduct> getSubProducts() {
        return subProducts;
    }

    public void setErrorCode(Integer errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorDescription(String errorDescription) {
        this.errorDescription = errorDescription;
    }

    public void setLastSecond(Boolean lastSecond) {
        IsLastSecond = lastSecond;
    }

    public void setLastSecondAddedGuestPrice(Integer lastSecondAddedGuestPrice) {
        LastSecondAddedGuestPrice = lastSecondAddedGuestPrice;
    }

    public void setLastSecondPrice(Integer lastSecondPrice) {
        LastSecondPrice = lastSecondPrice;
    }

    public void setPersianReserveReadyEndDate(String persianReserveReadyEndDate) {
        this.persianReserveReadyEndDate = persianReserveReadyEndDate;
    }

    public void setPersianReserveReadyStartDate(String persianReserveReadyStartDate) {
        this.persianReserveReadyStartDate = persianReserveReadyStartDate;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setReserveReadyEndDate(String reserveReadyEndDate) {
        ReserveReadyEndDate = reserveReadyEndDate;
    }

    public void setReserveReadyMinDay(Integer reserveReadyMinDay) {
        ReserveReadyMinDay = reserveReadyMinDay;
    }

    public void setReserveReadyStartDate(String reserveReadyStartDate) {
        ReserveReadyStartDate = reserveReadyStartDate;
    }

    public void setShowAddedGuestLastSecond(Boolean showAddedGuestLastSecond) {
        ShowAddedGuestLastSecond = showAddedGuestLastSecond;
    }

    public void setSpecificDay(List<SpecificDay> specificDay) {
        this.specificDay = specificDay;
    }

    public void setSubProducts(List<SubProduct> subProducts) {
        this.subProducts = subProducts;
    }
}
