/*
 * Gson-mapped credit display block: currency, label, link text and value, all strings bound to
 * capitalized keys and passed through unchanged.
 */
package com.prinelix.mihmansho.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Credit {
    @SerializedName("Currency")
    @Expose
    private String Currency;
    /**
     * The key is spelled "Lable"; changing the annotation string breaks binding.
     */
    @SerializedName("Lable")
    @Expose
    private String Lable;
    @SerializedName("TextLink")
    @Expose
    private String TextLink;
    /**
     * Value is a string, not a number, so an amount keeps whatever formatting the JSON carried and
     * needs parsing before arithmetic.
     */
    @SerializedName("Value")
    @Expose
    private String Value;

    public String getCurrency() {
        return Currency;
    }

    public String getLable() {
        return Lable;
    }

    public String getTextLink() {
        return TextLink;
    }

    public String getValue() {
        return Value;
    }

    public void setCurrency(String currency) {
        Currency = currency;
    }

    public void setLable(String lable) {
        Lable = lable;
    }

    public void setTextLink(String textLink) {
        TextLink = textLink;
    }

    public void setValue(String value) {
        Value = value;
    }

}
