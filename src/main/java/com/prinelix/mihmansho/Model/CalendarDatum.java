/*
 * One calendar day as sent in JSON: a day number, price strings and several Boolean flags, bound
 * by Gson through @SerializedName. Three more flags, manuelreserve, pricetak and mark, carry no
 * annotations, start at false and are read and written through plain accessors. Every accessor
 * passes its field straight through, so any mix of flags can coexist; nothing here keeps them
 * consistent with each other.
 */
package com.prinelix.mihmansho.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CalendarDatum {
    @SerializedName("Day")
    @Expose
    private Integer day;
    /**
     * Prices are kept as strings, so any arithmetic on them needs parsing by the caller first.
     */
    @SerializedName("Price")
    @Expose
    private String price;
    @SerializedName("NewPrice")
    @Expose
    private String NewPrice;
    @SerializedName("Available")
    @Expose
    private Boolean available;
    @SerializedName("DiscountHost")
    @Expose
    private String DiscountHost;
    /**
     * The JSON key "AddedPrice" binds to a field and accessors named PriceAddedGuest; match
     * payloads by the key, not by the getter name.
     */
    @SerializedName("AddedPrice")
    @Expose
    private String PriceAddedGuest;
    @SerializedName("HolyDay")
    @Expose
    private Boolean holyDay;
    @SerializedName("UnAvailable")
    @Expose
    private Boolean unAvailable;

    public String getDiscountHost() {
        return DiscountHost;
    }

    public void setDiscountHost(String discountHost) {
        DiscountHost = discountHost;
    }

    public String getPriceAddedGuest() {
        return PriceAddedGuest;
    }

    public void setPriceAddedGuest(String priceAddedGuest) {
        PriceAddedGuest = priceAddedGuest;
    }

    public String getNewPrice() {
        return NewPrice;
    }

    public void setNewPrice(String newPrice) {
        NewPrice = newPrice;
    }

    @SerializedName("Reserved")
    @Expose
    private Boolean reserved;

    public Boolean getReadyReserve() {
        return ReadyReserve;
    }

    public void setReadyReserve(Boolean readyReserve) {
        ReadyReserve = readyReserve;
    }

    @SerializedName("ReadyReserve")
    @Expose
    private Boolean ReadyReserve;
    /**
     * The annotations above still apply to this field despite the blank lines; a missing
     * "TypeReserved" key leaves null.
     */
    @SerializedName("TypeReserved")
    @Expose


    private Integer TypeReserved;


    private Boolean manuelreserve = false;


    private Boolean pricetak = false;


    private Boolean mark = false;

    public Boolean getPricetak() {
        return pricetak;
    }

    public void setPricetak(Boolean pricetak) {
        this.pricetak = pricetak;
    }

    public Boolean getMark() {
        return mark;
    }

    public void setMark(Boolean mark) {
        this.mark = mark;
    }

    public Boolean getManuelreserve() {
        return manuelreserve;
    }

    public Boolean getHolyDay() {
        return holyDay;
    }

    public Boolean getUnAvailable() {
        return unAvailable;
    }

    public void setManuelreserve(Boolean manuelreserve) {
        this.manuelreserve = manuelreserve;
    }


    public void setHolyDay(Boolean holyDay) {
        this.holyDay = holyDay;
    }

    public void setUnAvailable(Boolean unAvailable) {
        this.unAvailable = unAvailable;
    }

    public Integer getDay() {
        return day;
    }

    public void setDay(Integer day) {
        this.day = day;
    }

    public String getPrice() {
        return price;
    }

    public Boolean getAvailable() {
        return available;
    }

    public void setAvailable(Boolean available) {
        this.available = available;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public Boolean getReserved() {
        return reserved;
    }

    public void setReserved(Boolean reserved) {
        this.reserved = reserved;
    }

    public Integer getTypeReserved() {
        return TypeReserved;
    }

    public void setTypeReserved(Integer typeReserved) {
        TypeReserved = typeReserved;
    }

}
