/*
 * Describes a numeric guest-count filter read by Gson: a label, an on/off flag, a multi-select
 * flag, and the Min, Max and Defalut integers. Setters store values as given. Nothing checks that
 * Min is at most Max or that Defalut lies between them, so setMin(10) after setMax(2) keeps both.
 */
package com.prinelix.mihmansho.Model.filters;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CountGuest {
    @Expose
    @SerializedName("Defalut")
    private Integer defalut;
    @Expose
    @SerializedName("FilterName")
    private String filterName;
    @Expose
    @SerializedName("FilterStatus")
    private Boolean filterStatus;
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
     * Returns null when the key was absent, so unboxing the result into an int throws
     * NullPointerException.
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
