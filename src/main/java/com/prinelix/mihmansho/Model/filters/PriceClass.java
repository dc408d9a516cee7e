/*
 * Holds the price-class filter section. Each entry is a List___ carrying a price id, a price name,
 * an icon path, a default flag and an in-memory selected flag.
 */
package com.prinelix.mihmansho.Model.filters;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PriceClass {
    @Expose
    @SerializedName("FilterName")
    private String filterName;
    @Expose
    @SerializedName("FilterStatus")
    private Boolean filterStatus;
    @Expose
    @SerializedName("MultiSelect")
    private Boolean multiSelect;
    @Expose
    @SerializedName("List")
    private java.util.List<List___> list = null;

    public String getFilterName() {
        return filterName;
    }

    public Boolean getFilterStatus() {
        return filterStatus;
    }

    /**
     * Returns the live list, so toggling an entry's selected flag through it is visible to every
     * holder of this object.
     */
    public java.util.List<List___> getList() {
        return list;
    }

    public Boolean getMultiSelect() {
        return multiSelect;
    }

    public void setFilterName(String filterName) {
        this.filterName = filterName;
    }

    public void setFilterStatus(Boolean filterStatus) {
        this.filterStatus = filterStatus;
    }

    public void setList(java.util.List<List___> list) {
        this.list = list;
    }

    public void setMultiSelect(Boolean multiSelect) {
        this.multiSelect = multiSelect;
    }
}
