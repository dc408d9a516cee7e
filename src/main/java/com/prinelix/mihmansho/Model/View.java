/*
 * Gson-mapped pair of strings read from the JSON keys "IconPath" and "NameAttribute"; either stays
 * null when its key is absent, and each setter just overwrites the stored reference.
 */
package com.prinelix.mihmansho.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class View {
    @SerializedName("IconPath")
    @Expose
    private String iconPath;
    @SerializedName("NameAttribute")
    @Expose
    private String nameAttribute;

    public String getIconPath() {
        return iconPath;
    }

    public String getNameAttribute() {
        return nameAttribute;
    }

    public void setIconPath(String iconPath) {
        this.iconPath = iconPath;
    }

    public void setNameAttribute(String nameAttribute) {
        this.nameAttribute = nameAttribute;
    }
}
