/*
 * Describes one day entry from JSON: a day number, a percent, a price and an extra price, which
 * Gson maps through the @SerializedName keys; the accessors do no conversion.
 */
package com.prinelix.mihmansho.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UnAvailableDay {
    @SerializedName("Day")
    @Expose
    private Integer day;
    /**
     * Because ExteraPrice is typed as Object, Gson stores a Double for a JSON number, a String for
     * text, or null, so check the type before casting. Price, by contrast, is always held as a
     * String.
     */
    @SerializedName("ExteraPrice")
    @Expose
    private Object exteraPrice;
    @SerializedName("Percent")
    @Expose
    private Integer percent;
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
