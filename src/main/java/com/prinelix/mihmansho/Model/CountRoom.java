/*
 * Gson-mapped room-count attribute with the same three keys as the other count models: "IconPath",
 * "NameAttribute" and "Value".
 */
package com.prinelix.mihmansho.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CountRoom {
    @SerializedName("IconPath")
    @Expose
    private String iconPath;
    @SerializedName("NameAttribute")
    @Expose
    private String nameAttribute;

    public String getIconPath() {
        return iconPath;
    }

    public void setIconPath(String iconPath) {
        this.iconPath = iconPath;
    }

    public String getNameAttribute() {
        return nameAttribute;
    }

    public void setNameAttribute(String nameAttribute) {
        this.nameAttribute = nameAttribute;
    }

    public Integer getValue() {
        return value;
    }

    public void setValue(Integer value) {
        this.value = value;
    }

    /**
     * Declared after the accessors, which has no effect on binding; as a boxed Integer it is null
     * when the key is absent.
     */
    @SerializedName("Value")
    @Expose
    private Integer value;

}
