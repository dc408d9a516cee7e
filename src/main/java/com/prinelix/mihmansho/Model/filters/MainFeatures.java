/*
 * Holds the main-features filter section: a label, an on/off flag, a multi-select flag, and a list
 * of List____ entries filled by Gson from the List key.
 */
package com.prinelix.mihmansho.Model.filters;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MainFeatures {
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
     * Stays null, not empty, when the response has no List key, so callers must check for null
     * before iterating.
     */
    @Expose
    @SerializedName("List")
    private java.util.List<List____> list = null;

    public String getFilterName() {
        return filterName;
    }

    public Boolean getFilterStatus() {
        return filterStatus;
    }

    /**
     * Returns the live list, so edits through it change this section.
     */
    public java.util.List<List____> getList() {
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

    public void setList(java.util.List<List____> list) {
        this.list = list;
    }

    public void setMultiSelect(Boolean multiSelect) {
        this.multiSelect = multiSelect;
    }
}
