/*
 * Same fields and keys as List____, but a distinct type, so instances of one cannot be assigned to
 * the other. Gson fills it, and only Selected has a setter.
 */
package com.prinelix.mihmansho.Model.filters;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class List_____ {
    @SerializedName("AttributeId")
    @Expose
    private Integer attributeId;
    @SerializedName("AttributeName")
    @Expose
    private String attributeName;
    @SerializedName("AttributeIcon")
    @Expose
    private String attributeIcon;
    @SerializedName("Selected")
    @Expose
    private Boolean selected;

    public Integer getAttributeId() {
        return attributeId;
    }

    public String getAttributeName() {
        return attributeName;
    }

    public String getAttributeIcon() {
        return attributeIcon;
    }

    public Boolean getSelected() {
        return selected;
    }

    /**
     * Null is stored as given, so unboxing getSelected can throw.
     */
    public void setSelected(Boolean selected) {
        this.selected = selected;
    }
}
