/*
 * Holds one sort option parsed by Gson, with a name, a default flag, and two integers keyed
 * TypeResult and TypeSort. It also carries a selected flag that lives only in memory.
 */
package com.prinelix.mihmansho.Model.filters;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class List_ {
    /**
     * default is a reserved word in Java, so the field takes a leading underscore and the
     * annotation maps it to the JSON key Default.
     */
    @Expose
    @SerializedName("Default")
    private Boolean _default;
    @Expose
    @SerializedName("Name")
    private String name;
    @Expose
    @SerializedName("TypeResult")
    private Integer typeResult;
    @Expose
    @SerializedName("TypeSort")
    private Integer typeSort;

    private Boolean selected = false;


    public Boolean getDefault() {
        return _default;
    }

    public String getName() {
        return name;
    }

    public Boolean getSelected() {
        return selected;
    }

    public Integer getTypeResult() {
        return typeResult;
    }

    public Integer getTypeSort() {
        return typeSort;
    }

    public void setDefault(Boolean _default) {
        this._default = _default;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Accepts null because the field is boxed, in which case getSelected then returns null.
     */
    public void setSelected(Boolean selected) {
        this.selected = selected;
    }

    public void setTypeResult(Integer typeResult) {
        this.typeResult = typeResult;
    }

    public void setTypeSort(Integer typeSort) {
        this.typeSort = typeSort;
    }
}
