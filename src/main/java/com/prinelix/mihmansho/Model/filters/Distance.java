/*
 * Holds a distance filter's label and on/off flag only. It has no entry list and no multi-select
 * flag, unlike the list-based sections.
 */
package com.prinelix.mihmansho.Model.filters;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Distance {

    @Expose
    @SerializedName("FilterName")
    private String filterName;
    @Expose
    @SerializedName("FilterStatus")
    private Boolean filterStatus;

    public String getFilterName() {
        return filterName;
    }

    /**
     * Boxed value that is null when FilterStatus is absent, so test it against Boolean.TRUE rather
     * than unboxing it directly.
     */
    public Boolean getFilterStatus() {
        return filterStatus;
    }

    public void setFilterName(String filterName) {
        this.filterName = filterName;
    }

    public void setFilterStatus(Boolean filterStatus) {
        this.filterStatus = filterStatus;
    }

}
