/*
 * Gson model for a set of price values, all eight kept as Strings exactly as the JSON supplies
 * them; the class does no arithmetic, so any sum or comparison needs parsing by the caller.
 */
package com.prinelix.mihmansho.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PriceDetails {
    /**
     * Copoun, Discount and TextTotalPrice have capitalised field names, and their setters assign
     * without this only because the parameters are lower-case; renaming a parameter to match would
     * make that setter assign it to itself.
     */
    @SerializedName("Copoun")
    @Expose
    private String Copoun;
    @SerializedName("Credit")
    @Expose
    private String credit;
    @SerializedName("DepositPrice")
    @Expose
    private String depositPrice;
    @SerializedName("Discount")
    @Expose
    private String Discount;
    @SerializedName("Price")
    @Expose
    private String price;
    @SerializedName("TextTotalPrice")
    @Expose
    private String TextTotalPrice;
    /**
     * If a value here is passed to NumberConverter.ConvertAdadBeHarf, it must be plain digits,
     * since separators or decimals make that method return an empty string.
     */
    @SerializedName("TotalPrice")
    @Expose
    private String totalPrice;

    @SerializedName("TypePrice")
    @Expose
    private String typePrice;

    public String getCopoun() {
        return Copoun;
    }

    public String getCredit() {
        return credit;
    }

    public String getDepositPrice() {
        return depositPrice;
    }

    public String getDiscount() {
        return Discount;
    }

    public String getPrice() {
        return price;
    }

    public String getTextTotalPrice() {
        return TextTotalPrice;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public String getTypePrice() {
        return typePrice;
    }

    public void setCopoun(String copoun) {
        Copoun = copoun;
    }

    public void setCredit(String credit) {
        this.credit = credit;
    }

    public void setDepositPrice(String depositPrice) {
        this.depositPrice = depositPrice;
    }

    public void setDiscount(String discount) {
        Discount = discount;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setTextTotalPrice(String textTotalPrice) {
        TextTotalPrice = textTotalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public void setTypePrice(String typePrice) {
        this.typePrice = typePrice;
    }
}
