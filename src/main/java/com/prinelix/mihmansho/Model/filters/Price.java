/*
 * Holds the price filter, with a label, an on/off flag, and default minimum and maximum prices as
 * boxed integers. Setters store values without comparing them, so a minimum of 500 with a maximum
 * of 100 is kept unchanged.
 */
package com.prinelix.mihmansho.Model.filters;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Price {
    /**
     * The capitalised field names match their JSON keys, but the annotation alone decides the key,
     * so renaming the field would not change parsing.
     */
    @Expose
    @SerializedName("DefaultMaxPrice")
    private Integer DefaultMaxPrice;
    @Expose
    @SerializedName("DefaultMinPrice")
    private Integer DefaultMinPrice;
    @Expose
    @SerializedName("FilterName")
    private String filterName;
    @Expose
    @SerializedName("FilterStatus")
    private Boolean filterStatus;

    /**
     * Is null when DefaultMaxPrice is missing, and unboxing it then throws NullPointerException.
     */
    public Integer getDefaultMaxPrice() {
        return DefaultMaxPrice;
    }

    public Integer getDefaultMinPrice() {
        return DefaultMinPrice;
    }

    public String getFilterName() {
        return filterName;
    }

    public Boolean getFilterStatus() {
        return filterStatus;
    }

    public void setDefaultMaxPrice(Integer defaultMaxPrice) {
        this.DefaultMaxPrice = defaultMaxPrice;
    }

    public void setDefaultMinPrice(Integer defaultMinPrice) {
        this.DefaultMinPrice = defaultMinPrice;
    }

    public void setFilterName(String filterName) {
        this.filterName = filterName;
    }

    public void setFilterStatus(Boolean filterStatus) {
        this.filterStatus = filterStatus;
    }

}
