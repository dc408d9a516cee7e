/*
 * Holds the owner-rules filter section: a label, an on/off flag, a multi-select flag, and entries
 * of type List______ read from the List key.
 */
package com.prinelix.mihmansho.Model.filters;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OwnerLaws {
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
     * The element type is the six-underscore List______ class. This field stays null when the JSON
     * lacks a List key.
     */
    @Expose
    @SerializedName("List")
    private java.util.List<List______> list = null;

    public String getFilterName() {
        return filterName;
    }

    public Boolean getFilterStatus() {
        return filterStatus;
    }

    /**
     * Returns the stored list itself, so changes made through it change this section.
     */
    public java.util.List<List______> getList() {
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

    public void setList(java.util.List<List______> list) {
        this.list = list;
    }

    public void setMultiSelect(Boolean multiSelect) {
        this.multiSelect = multiSelect;
    }
}
