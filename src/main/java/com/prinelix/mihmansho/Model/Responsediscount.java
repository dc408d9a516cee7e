/*
 * Holds the decoded reply of a price query: total and final prices as strings, an integer
 * discount, an itemised ListPrice list, a last-second value, a credit amount, a price type with
 * its name, and an error code with its text. Gson maps each JSON key named in @SerializedName to
 * its field, so capitalised field names such as FinalPrice and TypePrice do not affect what is
 * read. Every method plainly reads or replaces one field.
 */
package com.prinelix.mihmansho.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Responsediscount {
    /**
     * Prices arrive as strings, so any arithmetic on them needs parsing first, while Discount and
     * CreditAccount are boxed Integers that are null when absent.
     */
    @Expose
    @SerializedName("TotalPrice")
    private String totalPrice;
    @Expose
    @SerializedName("Discount")
    private Integer discount;
    @Expose
    @SerializedName("ListPrice")
    private List<ListPrice> listPrice = null;
    @Expose
    @SerializedName("FinalPrice")
    private String FinalPrice;
    /**
     * The key IsLastSecond is stored as a String in LastSecond, not as a Boolean, so callers
     * compare its text rather than test it as a flag.
     */
    @Expose
    @SerializedName("IsLastSecond")
    private String LastSecond;
    @Expose
    @SerializedName("CreditAccount")
    private Integer creditAccount;
    @Expose
    @SerializedName("errorCode")
    private Integer errorCode;
    @Expose
    @SerializedName("errorDescription")
    private String errorDescription;
    /**
     * TypePrice holds the numeric type and TypePriceName its text, both from the same reply;
     * nothing here checks that the two agree.
     */
    @Expose
    @SerializedName("TypePrice")
    private Integer TypePrice;
    @Expose
    @SerializedName("TypePriceName")
    private String TypePriceName;

    public Integer getTypePrice() {
        return TypePrice;
    }

    public void setTypePrice(Integer typePrice) {
        TypePrice = typePrice;
    }

    public String getTypePriceName() {
        return TypePriceName;
    }

    public void setTypePriceName(String typePriceName) {
        TypePriceName = typePriceName;
    }

    public String getLastSecond() {
        return LastSecond;
    }

    public void setLastSecond(String lastSecond) {
        LastSecond = lastSecond;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public Integer getDiscount() {
        return discount;
    }

    public void setDiscount(Integer discount) {
        this.discount = discount;
    }

    public List<ListPrice> getListPrice() {
        return listPrice;
    }

    public void setListPrice(List<ListPrice> listPrice) {
        this.listPrice = listPrice;
    }

    public String getFinalPrice() {
        return FinalPrice;
    }

    public void setFinalPrice(String finalPrice) {
        FinalPrice = finalPrice;
    }

    public Integer getCreditAccount() {
        return creditAccount;
    }

    public void setCreditAccount(Integer creditAccount) {
        this.creditAccount = creditAccount;
    }

    public Integer getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(Integer errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorDescription() {
        return errorDescription;
    }

    public void setErrorDescription(String errorDescription) {
        this.errorDescription = errorDescription;
    }

}
