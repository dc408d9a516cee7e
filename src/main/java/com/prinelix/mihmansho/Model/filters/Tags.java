/*
 * Holds the tags filter section: a label, an on/off flag, a multi-select flag, and entries of type
 * List__ read from the List key.
 */
package com.prinelix.mihmansho.Model.filters;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Tags {
    @Expose
    @SerializedName("FilterName")
    private String filterName;
    @Expose
    @SerializedName("FilterStatus")
    private Boolean filterStatus;
    @Expose
    @SerializedName("MultiSelect")
    private Boolean multiSelect;
    /**
     * Is null, not empty, when the response lacks a List key, so check for null before looping
     * over it.
     */
    @Expose
    @SerializedName("List")
    private java.util.List<List__> list = null;

    public String getFilterName() {
        return filterName;
    }

    public Boolean getFilterStatus() {
        return filterStatus;
    }

    /**
     * Returns the live list, so edits through it change this section's entries.
     */
    public java.util.List<List__> getList() {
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

    public void setList(java.util.List<List__> list) {
        this.list = list;
    }

    public void setMultiSelect(Boolean multiSelect) {
        this.multiSelect = multiSelect;
    }
}
