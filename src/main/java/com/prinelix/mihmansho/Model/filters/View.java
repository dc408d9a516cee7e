/*
 * Holds the view filter section: a label, an on/off flag, a multi-select flag, and entries of type
 * List_____ read from the List key.
 */
package com.prinelix.mihmansho.Model.filters;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class View {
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
     * The element type is the five-underscore List_____ class. The field stays null when the
     * response has no List key.
     */
    @Expose
    @SerializedName("List")
    private java.util.List<List_____> list = null;

    public String getFilterName() {
        return filterName;
    }

    public Boolean getFilterStatus() {
        return filterStatus;
    }

    /**
     * Hands back the stored list reference, so changes through it alter this object.
     */
    public java.util.List<List_____> getList() {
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

    public void setList(java.util.List<List_____> list) {
        this.list = list;
    }

    public void setMultiSelect(Boolean multiSelect) {
        this.multiSelect = multiSelect;
    }
}
