/*
 * Gson-mapped single-bed count attribute: an icon path, a display name and an integer value under
 * "IconPath", "NameAttribute" and "Value".
 */
package com.prinelix.mihmansho.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CountSingleBed {
    @SerializedName("IconPath")
    @Expose
    private String iconPath;
    @SerializedName("NameAttribute")
    @Expose
    private String nameAttribute;
    /**
     * Boxed Integer, so a missing "Value" key gives null rather than 0, and unboxing it throws
     * NullPointerException.
     */
    @SerializedName("Value")
    @Expose
    private Integer value;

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

}
