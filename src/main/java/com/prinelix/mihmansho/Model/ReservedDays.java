/*
 * Gson model for one day entry with a day number, a percent, a price as text and an extra price of
 * open type.
 */
package com.prinelix.mihmansho.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ReservedDays {
    @SerializedName("Day")
    @Expose
    private Integer day;
    /**
     * Declared as Object, so Gson fills it with whatever the JSON holds: null, a String, a Double
     * for numbers or a map for objects. Callers must check the type before use.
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
