/*
 * Holds one day entry decoded from JSON by Gson, where each @SerializedName maps a capitalized
 * JSON key onto a private field that the plain getters and setters expose. Every field is a boxed
 * type, so a key missing from the payload leaves that field null rather than false or zero.
 */
package com.prinelix.mihmansho.Model.CountMonth;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Datum {

    @SerializedName("Day")
    @Expose
    private Integer day;
    @SerializedName("Available")
    @Expose
    private Boolean available;
    /**
     * Kept apart from available, and nothing here ties the two flags together, so both or neither
     * may be true in a given payload.
     */
    @SerializedName("UnAvailable")
    @Expose
    private Boolean unAvailable;
    /**
     * Holds an integer code whose meaning comes from the server, not from this class.
     */
    @SerializedName("TypeReserved")
    @Expose
    private Integer typeReserved;
    @SerializedName("Reserved")
    @Expose
    private Boolean reserved;
    @SerializedName("ReadyReserve")
    @Expose
    private Boolean readyReserve;
    @SerializedName("HolyDay")
    @Expose
    private Boolean holyDay;
    /**
     * Prices arrive as text, so callers must parse them before any arithmetic and handle null or
     * non-numeric values.
     */
    @SerializedName("Price")
    @Expose
    private String price;
    @SerializedName("AddedPrice")
    @Expose
    private String addedPrice;

    public String getAddedPrice() {
        return addedPrice;
    }

    public void setAddedPrice(String addedPrice) {
        this.addedPrice = addedPrice;
    }

    public Integer getDay() {
        return day;
    }

    public void setDay(Integer day) {
        this.day = day;
    }

    public Boolean getAvailable() {
        return available;
    }

    public void setAvailable(Boolean available) {
        this.available = available;
    }

    public Boolean getUnAvailable() {
        return unAvailable;
    }

    public void setUnAvailable(Boolean unAvailable) {
        this.unAvailable = unAvailable;
    }

    public Integer getTypeReserved() {
        return typeReserved;
    }

    public void setTypeReserved(Integer typeReserved) {
        this.typeReserved = typeReserved;
    }

    public Boolean getReserved() {
        return reserved;
    }

    public void setReserved(Boolean reserved) {
        this.reserved = reserved;
    }

    public Boolean getReadyReserve() {
        return readyReserve;
    }

    public void setReadyReserve(Boolean readyReserve) {
        this.readyReserve = readyReserve;
    }

    public Boolean getHolyDay() {
        return holyDay;
    }

    public void setHolyDay(Boolean holyDay) {
        this.holyDay = holyDay;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

}
