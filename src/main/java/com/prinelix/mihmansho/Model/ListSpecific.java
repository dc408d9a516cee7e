/*
 * Gson maps a JSON object with the keys Key, Value, Defaultt and Selected onto these fields. Key
 * and Value are read-only after parsing, while both Boolean flags also have setters, so callers
 * can change them on the parsed object.
 */
package com.prinelix.mihmansho.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ListSpecific {
    @SerializedName("Key")
    @Expose
    private Integer key;
    @SerializedName("Value")
    @Expose
    private String value;
    /**
     * The JSON key is spelled "Defaultt" with two t's, matching the field, and renaming it would
     * stop Gson from filling this value.
     */
    @SerializedName("Defaultt")
    @Expose
    private Boolean defaultt;
    @SerializedName("Selected")
    @Expose
    private Boolean selected;

    public Integer getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public Boolean getDefaultt() {
        return defaultt;
    }

    public Boolean getSelected() {
        return selected;
    }

    public void setDefaultt(Boolean defaultt) {
        this.defaultt = defaultt;
    }

    public void setSelected(Boolean selected) {
        this.selected = selected;
    }
}
