/*
 * Holds one filter group read by Gson: its name, the ListSpecific options under the key List, a
 * MultiSelect flag and a FilterStatus flag; every method reads or replaces one field.
 */
package com.prinelix.mihmansho.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Specific {
    @SerializedName("List")
    @Expose
    private List<ListSpecific> list = null;
    @SerializedName("FilterName")
    @Expose
    private String filterName;
    /**
     * Both flags are boxed Booleans that are null when absent, so testing them directly in a
     * condition can throw NullPointerException.
     */
    @SerializedName("MultiSelect")
    @Expose
    private Boolean multiSelect;
    @SerializedName("FilterStatus")
    @Expose
    private Boolean filterStatus;

    public List<ListSpecific> getList() {
        return list;
    }

    public void setList(List<ListSpecific> list) {
        this.list = list;
    }

    public String getFilterName() {
        return filterName;
    }

    public void setFilterName(String filterName) {
        this.filterName = filterName;
    }

    public Boolean getMultiSelect() {
        return multiSelect;
    }

    public void setMultiSelect(Boolean multiSelect) {
        this.multiSelect = multiSelect;
    }

    public Boolean getFilterStatus() {
        return filterStatus;
    }

    public void setFilterStatus(Boolean filterStatus) {
        this.filterStatus = filterStatus;
    }

}
