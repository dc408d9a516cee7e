/*
 * Holds one price-class option parsed by Gson: a price id and name, an icon path, and a default
 * flag. It also carries a selected flag kept only in memory.
 */
package com.prinelix.mihmansho.Model.filters;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class List___ {

    @Expose
    @SerializedName("Default")
    private Boolean Default;
    @Expose
    @SerializedName("IconPath")
    private String iconPath;
    @Expose
    @SerializedName("PriceId")
    private Integer priceId;
    @Expose
    @SerializedName("PriceName")
    private String priceName;

    private boolean selected = false;


    public Boolean getDefault() {
        return Default;
    }

    public String getIconPath() {
        return iconPath;
    }

    public Integer getPriceId() {
        return priceId;
    }

    public String getPriceName() {
        return priceName;
    }

    /**
     * Autoboxes the primitive, so the result is always TRUE or FALSE and never null.
     */
    public Boolean getSelected() {
        return selected;
    }

    public void setDefault(Boolean aDefault) {
        Default = aDefault;
    }

    public void setIconPath(String iconPath) {
        this.iconPath = iconPath;
    }

    public void setPriceId(Integer priceId) {
        this.priceId = priceId;
    }

    public void setPriceName(String priceName) {
        this.priceName = priceName;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
