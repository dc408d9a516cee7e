/*
 * Holds the sort section: a label, an on/off flag, a multi-select flag, and List_ options. Each
 * option carries a name, a Default flag, TypeResult and TypeSort integers, and an in-memory
 * selected flag.
 */
package com.prinelix.mihmansho.Model.filters;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Sort {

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
     * Stays null when the JSON has no List key. Each option's selected flag starts false, whatever
     * its Default flag says.
     */
    @Expose
    @SerializedName("List")
    private java.util.List<List_> list = null;

    public String getFilterName() {
        return filterName;
    }

    public Boolean getFilterStatus() {
        return filterStatus;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public java.util.List<List_> getList() {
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

    public void setList(java.util.List<List_> list) {
        this.list = list;
    }

    public void setMultiSelect(Boolean multiSelect) {
        this.multiSelect = multiSelect;
    }
}
