/*
 * Describes one line of a credit breakdown decoded by Gson. Its fields match ListPrice's title,
 * value, type, bold and colour fields, but it adds a Currency string and has no closeable flag.
 */
package com.prinelix.mihmansho.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ListPriceCredit {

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
     * Currency is a separate string key; ValueText is not combined with it anywhere in this class.
     */
    @SerializedName("Currency")
    @Expose
    private String Currency;
    /**
     * Bold is a boxed Boolean, so it is null when the key is absent, and unboxing it then throws
     * NullPointerException.
     */
    @SerializedName("Bold")
    @Expose
    private Boolean bold;
    @SerializedName("ColorTitle")
    @Expose
    private String colorTitle;
    @SerializedName("ColorValue")
    @Expose
    private String colorValue;

    public Boolean getBold() {
        return bold;
    }

    public String getColorTitle() {
        return colorTitle;
    }

    public String getColorValue() {
        return colorValue;
    }

    public String getCurrency() {
        return Currency;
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

    /**
     * Setters store values unchecked, so colours and texts set here are not validated either.
     */
    public void setBold(Boolean bold) {
        this.bold = bold;
    }

    public void setColorTitle(String colorTitle) {
        this.colorTitle = colorTitle;
    }

    public void setColorValue(String colorValue) {
        this.colorValue = colorValue;
    }

    public void setCurrency(String currency) {
        Currency = currency;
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
