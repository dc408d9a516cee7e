/*
 * Holds a calendar response as Gson maps it: lists of day entries in several categories, a numeric
 * error code with its text, two URL strings, two flags, a price and an order type. Each list stays
 * null when its key is missing, and so do the boxed flags and numbers. Getters and setters pass
 * values through unchanged, and the "IsLastSecond" value is reached through getLastSecond and
 * setLastSecond.
 */
package com.prinelix.mihmansho.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Getcalendar {

    @SerializedName("AvailableDays")
    @Expose
    private List<AvailableDay> availableDays = null;
    @SerializedName("CalendarData")
    @Expose
    private List<CalendarDatum> calendarData = null;
    @SerializedName("EditBasePriceUrl")
    @Expose
    private String EditBasePriceUrl;
    /**
     * Keys in this class mix cases, with "errorCode" and "errorDescription" here against "HelpUrl"
     * and others. Gson matches each one exactly, so changing the case of a key string stops that
     * field from being filled.
     */
    @SerializedName("errorCode")
    @Expose
    private Integer errorCode;
    @SerializedName("errorDescription")
    @Expose
    private String errorDescription;
    @SerializedName("HelpUrl")
    @Expose
    private String HelpUrl;
    @SerializedName("HolyDays")
    @Expose
    private List<HolyDay> holyDays = null;
    /**
     * Boxed Boolean, null when the key is absent; test it with Boolean.TRUE.equals, because
     * unboxing a null throws NullPointerException.
     */
    @SerializedName("IsLastSecond")
    @Expose
    private Boolean IsLastSecond;
    /**
     * Whole numbers only: Gson fails to parse a value such as 99.5, or one above 2147483647,
     * instead of rounding or wrapping.
     */
    @SerializedName("LastSecondPrice")
    @Expose
    private Integer LastSecondPrice;
    /**
     * Like the other day lists, built element by element from the JSON array; an empty array gives
     * an empty list, and a missing key gives null.
     */
    @SerializedName("ReservedDays")
    @Expose
    private List<ReservedDays> reservedDays = null;
    @SerializedName("ShowAddedGuestPrice")
    @Expose
    private Boolean ShowAddedGuestPrice;
    @SerializedName("TypeOrder")
    @Expose
    private Integer TypeOrder;
    @SerializedName("UnAvailableDays")
    @Expose
    private List<UnAvailableDay> unAvailableDays = null;
    private List<Integer> utilreserve;

    public List<AvailableDay> getAvailableDays() {
        return availableDays;
    }

    public List<CalendarDatum> getCalendarData() {
        return calendarData;
    }

    public String getEditBasePriceUrl() {
        return EditBasePriceUrl;
    }

    public Integer getErrorCode() {
        return errorCode;
    }

    public String getErrorDescription() {
        return errorDescription;
    }

    public String getHelpUrl() {
        return HelpUrl;
    }

    public List<HolyDay> getHolyDays() {
        return holyDays;
    }

    /**
     * Returns the field mapped from "IsLastSecond"; the accessor names drop the Is prefix that the
     * field and key carry.
     */
    public Boolean getLastSecond() {
        return IsLastSecond;
    }

    public Integer getLastSecondPrice() {
        return LastSecondPrice;
    }

    public List<ReservedDays> getReservedDays() {
        return reservedDays;
    }

    public Boolean getShowAddedGuestPrice() {
        return ShowAddedGuestPrice;
    }

    public Integer getTypeOrder() {
        return TypeOrder;
    }

    public List<UnAvailableDay> getUnAvailableDays() {
        return unAvailableDays;
    }

    public void setAvailableDays(List<AvailableDay> availableDays) {
        this.availableDays = availableDays;
    }

    public void setCalendarData(List<CalendarDatum> calendarData) {
        this.calendarData = calendarData;
    }

    public void setEditBasePriceUrl(String EditBasePriceUrl) {
        this.EditBasePriceUrl = EditBasePriceUrl;
    }

    public void setErrorCode(Integer errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorDescription(String errorDescription) {
        this.errorDescription = errorDescription;
    }

    public void setHelpUrl(String HelpUrl) {
        this.HelpUrl = HelpUrl;
    }

    public void setHolyDays(List<HolyDay> holyDays) {
        this.holyDays = holyDays;
    }

    public void setLastSecond(Boolean LastSecond) {
        this.IsLastSecond = LastSecond;
    }

    public void setLastSecondPrice(Integer LastSecondPrice) {
        this.LastSecondPrice = LastSecondPrice;
    }

    public void setReservedDays(List<ReservedDays> reservedDays) {
        this.reservedDays = reservedDays;
    }

    public void setShowAddedGuestPrice(Boolean ShowAddedGuestPrice) {
        this.ShowAddedGuestPrice = ShowAddedGuestPrice;
    }

    public void setTypeOrder(Integer TypeOrder) {
        this.TypeOrder = TypeOrder;
    }

    public void setUnAvailableDays(List<UnAvailableDay> unAvailableDays) {
        this.unAvailableDays = unAvailableDays;
    }

}
