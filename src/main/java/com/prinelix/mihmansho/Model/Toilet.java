/*
 * Holds one attribute entry from JSON: an icon path, a name and an Integer value, which Gson maps
 * through the keys IconPath, NameAttribute and Value; the accessors only read and store them.
 */
package com.prinelix.mihmansho.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Toilet {
    @SerializedName("IconPath")
    @Expose
    private String iconPath;
    @SerializedName("NameAttribute")
    @Expose
    private String nameAttribute;
    /**
     * Because this is an Integer wrapper, a missing Value key gives null, and unboxing it to int
     * then throws.
     */
    @SerializedName("Value")
    @Expose
    private Integer value;

    public String getIconPath() {
        return iconPath;
    }

    public String getNameAttribute() {
        return nameAttribute;
    }

    public Integer getValue() {
        return value;
    }

    public void setIconPath(String iconPath) {
        this.iconPath = iconPath;
    }

    public void setNameAttribute(String nameAttribute) {
        this.nameAttribute = nameAttribute;
    }

    public void setValue(Integer value) {
        this.value = value;
    }
}
