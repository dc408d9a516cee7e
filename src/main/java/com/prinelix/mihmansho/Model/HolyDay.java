/*
 * Holds one day entry of a calendar payload, mapped by Gson from JSON keys: a day number, a
 * percent, a price and an extra price.
 */
package com.prinelix.mihmansho.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HolyDay {

    @SerializedName("Day")
    @Expose
    private Integer day;
    /**
     * Typed Object, so Gson keeps whatever JSON value arrives: a number as Double, text as String,
     * an object as a Map, or null. Callers must check the type before casting.
     */
    @SerializedName("ExteraPrice")
    @Expose
    private Object exteraPrice;
    @SerializedName("Percent")
    @Expose
    private Integer percent;
    /**
     * Kept as a string, unlike the Integer percent, so no numeric parsing happens here.
     */
    @SerializedName("Price")
    @Expose
    private String price;

    public Integer getDay() {
        return day;
    }

    public Object getExteraPrice() {
        return exteraPrice;
    }

    public Integer getPercent() {
        return percent;
    }

    public String getPrice() {
        return price;
    }

    public void setDay(Integer day) {
        this.day = day;
    }

    public void setExteraPrice(Object exteraPrice) {
        this.exteraPrice = exteraPrice;
    }

    public void setPercent(Integer percent) {
        this.percent = percent;
    }

    public void setPrice(String price) {
        this.price = price;
    }

}
