/*
 * Holds one entry decoded by Gson: its name from NameAttribute and an icon path from IconPath,
 * with plain getters and setters.
 */
package com.prinelix.mihmansho.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Service {
    @Expose
    @SerializedName("NameAttribute")
    private String nameAttribute;
    @Expose
    @SerializedName("IconPath")
    private String iconPath;

    public String getNameAttribute() {
        return nameAttribute;
    }

    public void setNameAttribute(String nameAttribute) {
        this.nameAttribute = nameAttribute;
    }

    public String getIconPath() {
        return iconPath;
    }

    public void setIconPath(String iconPath) {
        this.iconPath = iconPath;
    }

}
