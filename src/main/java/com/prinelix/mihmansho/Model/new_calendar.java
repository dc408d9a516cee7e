/*
 * Describes one calendar day that Gson decodes from lowercase JSON keys, carrying availability,
 * reservation and holiday flags plus a text price.
 */
package com.prinelix.mihmansho.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class new_calendar {

    /**
     * Boxed, unlike the flags, so it is null when the day key is absent.
     */
    @SerializedName("day")
    @Expose
    private Integer day;
    /**
     * The flags are primitive booleans, so a missing key reads as false and cannot be told apart
     * from an explicit false.
     */
    @SerializedName("available")
    @Expose
    private boolean available;
    @SerializedName("unavailable")
    @Expose
    private boolean unavailable;
    /**
     * Text, not a number, so parse it before calculating.
     */
    @SerializedName("price")
    @Expose
    private String price;
    @SerializedName("reserveday")
    @Expose
    private boolean reserveday;
    @SerializedName("holyday")
    @Expose
    private boolean holyday;

    public Integer getDay() {
        return day;
    }

    public void setDay(Integer day) {
        this.day = day;
    }

    public boolean isAvailable() {
        return available;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }

    public boolean isUnavailable() {
        return unavailable;
    }

    public void setUnavailable(boolean unavailable) {
        this.unavailable = unavailable;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public boolean isReserveday() {
        return reserveday;
    }

    public void setReserveday(boolean reserveday) {
        this.reserveday = reserveday;
    }

    public boolean isHolyday() {
        return holyday;
    }

    public void setHolyday(boolean holyday) {
        this.holyday = holyday;
    }

}
