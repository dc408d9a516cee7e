/*
 * Pairs a product id with its list of calendar dates, both filled by Gson from the "Dates" and
 * "ProductId" keys.
 */
package com.prinelix.mihmansho.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Dates {

    /**
     * Null rather than an empty list when the reply omits the "Dates" key.
     */
    @SerializedName("Dates")
    @Expose
    private List<Datescalendar> Dates;
    @SerializedName("ProductId")
    @Expose
    private Integer productId;

    public List<Datescalendar> getDates() {
        return Dates;
    }

    public Integer getProductId() {
        return productId;
    }

    public void setDates(List<Datescalendar> dates) {
        Dates = dates;
    }

    public void setProductId(Integer productId) {
        this.productId = productId;
    }
}
