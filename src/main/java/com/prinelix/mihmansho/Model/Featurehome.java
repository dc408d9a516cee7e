/*
 * Holds one JSON item of four plain values and a nested "Sub" list of Sub objects. Gson fills each
 * through its @SerializedName key, and the getters and setters pass values through with no checks.
 */
package com.prinelix.mihmansho.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Featurehome {

    @SerializedName("Description")
    @Expose
    private String Description;
    /**
     * Boxed Boolean: a missing "Enable" reads as null, not false, so unboxing it in a condition
     * throws NullPointerException, which Boolean.TRUE.equals avoids.
     */
    @SerializedName("Enable")
    @Expose
    private Boolean Enable;
    @SerializedName("IconPath")
    @Expose
    private String iconPath;
    @SerializedName("NameAttribute")
    @Expose
    private String nameAttribute;
    /**
     * Stays null when the key is absent; the getter returns this same list, not a copy.
     */
    @SerializedName("Sub")
    @Expose
    private List<Sub> sub = null;

    public String getDescription() {
        return Description;
    }

    public Boolean getEnable() {
        return Enable;
    }

    public String getIconPath() {
        return iconPath;
    }

    public String getNameAttribute() {
        return nameAttribute;
    }

    public List<Sub> getSub() {
        return sub;
    }

    public void setDescription(String Description) {
        this.Description = Description;
    }

    public void setEnable(Boolean Enable) {
        this.Enable = Enable;
    }

    public void setIconPath(String iconPath) {
        this.iconPath = iconPath;
    }

    public void setNameAttribute(String nameAttribute) {
        this.nameAttribute = nameAttribute;
    }

    public void setSub(List<Sub> sub) {
        this.sub = sub;
    }

}
