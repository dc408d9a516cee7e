/*
 * A filter option read by Gson, with id, name, a Default flag, the integers TypeResult and
 * TypeSort, and a Selected flag that only setSelected changes. The class is named List, so code
 * that also imports java.util.List must qualify one of the two names.
 */
package com.prinelix.mihmansho.Model.filters;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class List {
    @SerializedName("Id")
    @Expose
    private Integer id;
    @SerializedName("Name")
    @Expose
    private String name;
    /**
     * Named _default because default is a reserved word; the JSON key stays "Default".
     */
    @SerializedName("Default")
    @Expose
    private Boolean _default;
    @SerializedName("Selected")
    @Expose
    private Boolean selected;
    @SerializedName("TypeResult")
    @Expose
    private Integer typeResult;
    @SerializedName("TypeSort")
    @Expose
    private Integer typeSort;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Boolean getDefault() {
        return _default;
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

    /**
     * Selected is the only mutable field, so a selection can change without altering Default.
     */
    public void setSelected(Boolean selected) {
        this.selected = selected;
    }
}
