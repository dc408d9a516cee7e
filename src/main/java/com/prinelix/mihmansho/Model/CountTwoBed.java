/*
 * Gson-mapped two-bed count attribute: an icon path, a display name and an integer value under
 * "IconPath", "NameAttribute" and "Value".
 */
package com.prinelix.mihmansho.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CountTwoBed {
    @SerializedName("IconPath")
    @Expose
    private String iconPath;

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
     * Declared after the accessors; Gson binds by annotation, so order is irrelevant, and a
     * missing key leaves null.
     */
    @SerializedName("NameAttribute")
    @Expose
    private String nameAttribute;
    @SerializedName("Value")
    @Expose
    private Integer value;

}
