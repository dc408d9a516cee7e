/*
 * Gson model of six price values, one for each day group plus an added-guest price, each held as a
 * String so the JSON text is kept as is; getters and setters only read and replace fields.
 */
package com.prinelix.mihmansho.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PricesList {
    /**
     * A missing key leaves its field null rather than zero, so code that parses these strings has
     * to handle null as well as non-numeric text.
     */
    @SerializedName("FridayPrice")
    @Expose
    private String fridayPrice;
    @SerializedName("HolidayPrice")
    @Expose
    private String holidayPrice;
    @SerializedName("PriceAddedGuest")
    @Expose
    private String priceAddedGuest;
    /**
     * The SerializedName value alone decides which JSON key fills each field; changing it changes
     * the mapping, whatever the Java field is called.
     */
    @SerializedName("SaturdayToTuesdayPrice")
    @Expose
    private String saturdayToTuesdayPrice;
    @SerializedName("ThursdayPrice")
    @Expose
    private String thursdayPrice;
    @SerializedName("WednesdayPrice")
    @Expose
    private String wednesdayPrice;

    public String getFridayPrice() {
        return fridayPrice;
    }

    public String getHolidayPrice() {
        return holidayPrice;
    }

    public String getPriceAddedGuest() {
        return priceAddedGuest;
    }

    public String getSaturdayToTuesdayPrice() {
        return saturdayToTuesdayPrice;
    }

    public String getThursdayPrice() {
        return thursdayPrice;
    }

    public String getWednesdayPrice() {
        return wednesdayPrice;
    }

    public void setFridayPrice(String fridayPrice) {
        this.fridayPrice = fridayPrice;
    }

    public void setHolidayPrice(String holidayPrice) {
        this.holidayPrice = holidayPrice;
    }

    public void setPriceAddedGuest(String priceAddedGuest) {
        this.priceAddedGuest = priceAddedGuest;
    }

    public void setSaturdayToTuesdayPrice(String saturdayToTuesdayPrice) {
        this.saturdayToTuesdayPrice = saturdayToTuesdayPrice;
    }

    public void setThursdayPrice(String thursdayPrice) {
        this.thursdayPrice = thursdayPrice;
    }

    public void setWednesdayPrice(String wednesdayPrice) {
        this.wednesdayPrice = wednesdayPrice;
    }
}
