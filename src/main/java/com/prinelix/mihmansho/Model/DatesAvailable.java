/*
 * Describes one available date entry read from JSON: its date, name, price, status and travel
 * duration, plus flags for a discount and remaining capacity. Gson sets each field from the key in
 * its @SerializedName annotation, and the setters let code build or change an entry by hand.
 */
package com.prinelix.mihmansho.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DatesAvailable {
    /**
     * Kept as the raw string from the reply, since no date parsing happens in this class.
     */
    @SerializedName("Date")
    @Expose
    private String date;

    @SerializedName("DiscountId")
    @Expose
    private Integer discountId;

    @SerializedName("DurationTravel")
    @Expose
    private String durationTravel;

    /**
     * This key starts lower-case, unlike the capitalised keys around it, so it must match the
     * reply's spelling exactly or the field stays null.
     */
    @SerializedName("hasDiscount")
    @Expose
    private Boolean hasDiscount;

    @SerializedName("Id")
    @Expose
    private Integer id;

    /**
     * Boxed Boolean, so it is null when the key is missing and unboxing it directly would throw a
     * NullPointerException.
     */
    @SerializedName("IsCapacity")
    @Expose
    private Boolean isCapacity;

    @SerializedName("Name")
    @Expose
    private String name;

    /**
     * Stored as a String, so any arithmetic needs parsing first, and the value keeps whatever
     * format the reply sent.
     */
    @SerializedName("Price")

    @Expose
    private String price;

    @SerializedName("Status")
    @Expose
    private String status;

    public String getDate() {
        return date;
    }

    public Integer getDiscountId() {
        return discountId;
    }

    public String getDurationTravel() {
        return durationTravel;
    }

    public Boolean getHasDiscount() {
        return hasDiscount;
    }

    public Integer getId() {
        return id;
    }

    public Boolean getIsCapacity() {
        return isCapacity;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getStatus() {
        return status;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDiscountId(Integer discountId) {
        this.discountId = discountId;
    }

    public void setDurationTravel(String durationTravel) {
        this.durationTravel = durationTravel;
    }

    public void setHasDiscount(Boolean hasDiscount) {
        this.hasDiscount = hasDiscount;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setIsCapacity(Boolean isCapacity) {
        this.isCapacity = isCapacity;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
