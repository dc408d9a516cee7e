/*
 * Carries the four price amounts of a tour entry (adult, children, infant and deposit), which Gson
 * fills from the keys in @SerializedName; the accessors only read and replace the fields.
 */
package com.prinelix.mihmansho.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TourPrice {

    /**
     * Each amount is a nullable Integer, so a missing key yields null. A JSON number outside the
     * int range cannot be held, and Gson fails to parse it into these fields.
     */
    @SerializedName("AdultPrice")
    @Expose
    private Integer adultPrice;
    @SerializedName("ChildrenPrice")
    @Expose
    private Integer childrenPrice;
    @SerializedName("DepositPrice")
    @Expose
    private Integer depositPrice;
    @SerializedName("InfantPrice")
    @Expose
    private Integer infantPrice;

    public Integer getAdultPrice() {
        return adultPrice;
    }

    public Integer getChildrenPrice() {
        return childrenPrice;
    }

    public Integer getDepositPrice() {
        return depositPrice;
    }

    public Integer getInfantPrice() {
        return infantPrice;
    }

    public void setAdultPrice(Integer adultPrice) {
        this.adultPrice = adultPrice;
    }

    public void setChildrenPrice(Integer childrenPrice) {
        this.childrenPrice = childrenPrice;
    }

    public void setDepositPrice(Integer depositPrice) {
        this.depositPrice = depositPrice;
    }

    public void setInfantPrice(Integer infantPrice) {
        this.infantPrice = infantPrice;
    }
}
