/*
 * Gson-mapped record that pairs a Type code, a DayOfWeek value and a StartDate to EndDate range
 * with a Price and a PriceAddedGuest for a product. Every field has a setter, but Id, ProductId
 * and Type have no getters, so from Java they can only be written and are read back only through
 * Gson serialization.
 */
package com.prinelix.mihmansho.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SpecificDay {
    @SerializedName("Id")
    @Expose
    private Integer id;
    @SerializedName("ProductId")
    @Expose
    private Integer productId;
    @SerializedName("Type")
    @Expose
    private Integer type;
    /**
     * This starts at 0 instead of null, so a new instance, or a parsed object whose JSON omits
     * DayOfWeek, reports 0. An explicit null in the JSON or a call to setDayOfWeek(null) still
     * makes it null.
     */
    @SerializedName("DayOfWeek")
    @Expose
    private Integer dayOfWeek = 0;
    /**
     * Both dates stay as strings, and nothing here checks that StartDate comes before EndDate or
     * that the text is a valid date.
     */
    @SerializedName("StartDate")
    @Expose
    private String startDate;
    @SerializedName("EndDate")
    @Expose
    private String endDate;
    @SerializedName("Price")
    @Expose
    private Integer price;
    @SerializedName("PriceAddedGuest")
    @Expose
    private Integer priceAddedGuest;

    public Integer getDayOfWeek() {
        return dayOfWeek;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public Integer getPrice() {
        return price;
    }

    public Integer getPriceAddedGuest() {
        return priceAddedGuest;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setProductId(Integer productId) {
        this.productId = productId;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setDayOfWeek(Integer dayOfWeek) {
        this.dayOfWeek = dayOfWeek;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setPrice(Integer price) {
        this.price = price;
    }

    public void setPriceAddedGuest(Integer priceAddedGuest) {
        this.priceAddedGuest = priceAddedGuest;
    }
}
