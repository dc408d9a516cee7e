/*
 * Describes one line of a price breakdown decoded by Gson: a title and value text, a numeric type,
 * a bold flag, separate colours for title and value, and a flag saying whether the line can be
 * closed. The accessors only read and replace these fields.
 */
package com.prinelix.mihmansho.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ListPrice {

    @SerializedName("TitleText")
    @Expose
    private String titleText;
    @SerializedName("ValueText")
    @Expose
    private String valueText;
    @SerializedName("Type")
    @Expose
    private Integer type;
    /**
     * Bold and IsCloseAble are boxed Booleans, so either may be null when its key is missing.
     */
    @SerializedName("Bold")
    @Expose
    private Boolean bold;
    /**
     * Colours are stored as raw strings and are not parsed or checked here.
     */
    @SerializedName("ColorTitle")
    @Expose
    private String colorTitle;
    @SerializedName("ColorValue")
    @Expose
    private String colorValue;
    @SerializedName("IsCloseAble")
    @Expose
    private Boolean IsCloseAble;

    public Boolean getBold() {
        return bold;
    }

    /**
     * Named getCloseAble, yet it reads the IsCloseAble field that is bound to the "IsCloseAble"
     * key.
     */
    public Boolean getCloseAble() {
        return IsCloseAble;
    }

    public String getColorTitle() {
        return colorTitle;
    }

    public String getColorValue() {
        return colorValue;
    }

    public String getTitleText() {
        return titleText;
    }

    public Integer getType() {
        return type;
    }

    public String getValueText() {
        return valueText;
    }

    public void setBold(Boolean bold) {
        this.bold = bold;
    }

    public void setCloseAble(Boolean closeAble) {
        IsCloseAble = closeAble;
    }

    public void setColorTitle(String colorTitle) {
        this.colorTitle = colorTitle;
    }

    public void setColorValue(String colorValue) {
        this.colorValue = colorValue;
    }

    public void setTitleText(String titleText) {
        this.titleText = titleText;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setValueText(String valueText) {
        this.valueText = valueText;
    }
}
