/*
 * Holds a set of prices read from JSON: an added-guest price, a deposit, prices for weekday groups
 * and holidays, and a list of SpecificDay entries. Gson fills each field by its key, and getters
 * and setters pass values through; no price is computed or chosen here.
 */
package com.prinelix.mihmansho.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HomePrice {

    /**
     * Prices are boxed Integer, so a missing key reads as null. Gson rejects a fractional value
     * such as 1500.5, or one above 2147483647, rather than rounding, so amounts must be whole
     * numbers within int range.
     */
    @SerializedName("AddedGuestPrice")
    @Expose
    private Integer addedGuestPrice;
    @SerializedName("DepositPrice")
    @Expose
    private Integer depositPrice;
    @SerializedName("FridayPrice")
    @Expose
    private Integer fridayPrice;
    @SerializedName("HolidayPrice")
    @Expose
    private Integer holidayPrice;
    @SerializedName("SaturdayToTuesdayPrice")
    @Expose
    private Integer saturdayToTuesdayPrice;
    /**
     * Null, not empty, when "SpecificDay" is missing; the getter hands out this same list.
     */
    @SerializedName("SpecificDay")
    @Expose
    private List<SpecificDay> specificDay = null;
    @SerializedName("ThursdayPrice")
    @Expose
    private Integer thursdayPrice;
    @SerializedName("WednesdayPrice")
    @Expose
    private Integer wednesdayPrice;

    /**
     * Returns the stored value or null; callers that unbox it to int must check for null first.
     */
    public Integer getAddedGuestPrice() {
        return addedGuestPrice;
    }

    public Integer getDepositPrice() {
        return depositPrice;
    }

    public Integer getFridayPrice() {
        return fridayPrice;
    }

    public Integer getHolidayPrice() {
        return holidayPrice;
    }

    public Integer getSaturdayToTuesdayPrice() {
        return saturdayToTuesdayPrice;
    }

    public List<SpecificDay> getSpecificDay() {
        return specificDay;
    }

    public Integer getThursdayPrice() {
        return thursdayPrice;
    }

    public Integer getWednesdayPrice() {
        return wednesdayPrice;
    }

    public void setAddedGuestPrice(Integer addedGuestPrice) {
        this.addedGuestPrice = addedGuestPrice;
    }

    public void setDepositPrice(Integer depositPrice) {
        this.depositPrice = depositPrice;
    }

    public void setFridayPrice(Integer fridayPrice) {
        this.fridayPrice = fridayPrice;
    }

    public void setHolidayPrice(Integer holidayPrice) {
        this.holidayPrice = holidayPrice;
    }

    public void setSaturdayToTuesdayPrice(Integer saturdayToTuesdayPrice) {
        this.saturdayToTuesdayPrice = saturdayToTuesdayPrice;
    }

    public void setSpecificDay(List<SpecificDay> specificDay) {
        this.specificDay = specificDay;
    }

    public void setThursdayPrice(Integer thursdayPrice) {
        this.thursdayPrice = thursdayPrice;
    }

    public void setWednesdayPrice(Integer wednesdayPrice) {
        this.wednesdayPrice = wednesdayPrice;
    }

}
