/*
 * Read-only Gson mapping of one attribute entry with a NameAttribute label, an IconPath and a
 * Value. All three are kept as strings, so a numeric Value must be parsed by the caller.
 */
package com.prinelix.mihmansho.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MainFeature {
    @SerializedName("NameAttribute")
    @Expose
    private String nameAttribute;
    @SerializedName("IconPath")
    @Expose
    private String iconPath;
    @SerializedName("Value")
    @Expose
    private String value;

    public String getNameAttribute() {
        return nameAttribute;
    }

    public String getIconPath() {
        return iconPath;
    }

    public String getValue() {
        return value;
    }
}
