package com.prinelix.mihmansho.Model.filters;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CountRoom {

    /**
     * Mirrors the guest-count filter with the same keys, for a room-count range. As with that
     * class, every Integer or Boolean field is null when its key is missing.
     */
    @Expose
    @SerializedName("Defalut")
    private Integer defalut;
    @Expose
    @SerializedName("FilterName")
    private String filterName;
    @Expose
    @SerializedName("FilterStatus")
    private Boolean filterStatus;
    /**
     * Max and Min are stored independently. A response with Min 3 and Max 1 is kept as is, so any
     * range check must happen where the values are read.
     */
    @Expose
    @SerializedName("Max")
    private Integer max;
    @Expose
    @SerializedName("Min")
    private Integer min;
    @Expose
    @SerializedName("MultiSelect")
    private Boolean multiSelect;

    /**
     * The JSON key is spelled Defalut, and only that exact spelling reaches this field.
     */
    public Integer getDefalut() {
        return defalut;
    }

    public String getFilterName() {
        return filterName;
    }

    public Boolean getFilterStatus() {
        return filterStatus;
    }

    public Integer getMax() {
        return max;
    }

    public Integer getMin() {
        return min;
    }

    public Boolean getMultiSelect() {
        return multiSelect;
    }

    public void setDefalut(Integer defalut) {
        this.defalut = defalut;
    }

    public void setFilterName(String filterName) {
        this.filterName = filterName;
    }

    public void setFilterStatus(Boolean filterStatus) {
        this.filterStatus = filterStatus;
    }

    public void setMax(Integer max) {
        this.max = max;
    }

    public void setMin(Integer min) {
        this.min = min;
    }

    public void setMultiSelect(Boolean multiSelect) {
        this.multiSelect = multiSelect;
    }
}
