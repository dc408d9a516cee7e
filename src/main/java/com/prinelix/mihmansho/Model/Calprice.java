/*
 * Price breakdown parsed from JSON by Gson: base price, discount, coupon, account credit and total
 * as boxed integers, plus an error code, an error description and an optional list of UserCopoun
 * entries. Nothing here computes the total from the parts; each value is whatever the payload
 * carried.
 */
package com.prinelix.mihmansho.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Calprice {

    @SerializedName("Price")
    @Expose
    private Integer price;
    @SerializedName("Discount")
    @Expose
    private Integer discount;
    /**
     * The key is spelled "Copoun"; changing that string breaks binding, while the field name
     * itself can be renamed freely.
     */
    @SerializedName("Copoun")
    @Expose
    private Integer Copoun;
    @SerializedName("CreditAccount")
    @Expose
    private Integer creditAccount;
    @SerializedName("TotalPrice")
    @Expose
    private Integer totalPrice;
    /**
     * Error fields share the class with the price fields, so a failed response parses into the
     * same type, with any price key it lacks left null.
     */
    @SerializedName("errorCode")
    @Expose
    private Integer errorCode;
    @SerializedName("errorDescription")
    @Expose
    private String errorDescription;
    /**
     * Starts null and stays null when "UserCopoun" is absent, so iterating it needs a null check;
     * an empty JSON array gives an empty list instead.
     */
    @SerializedName("UserCopoun")
    @Expose
    private List<UserCopoun> userCopounList = null;

    public Integer getPrice() {
        return price;
    }

    public void setPrice(Integer price) {
        this.price = price;
    }

    public Integer getDiscount() {
        return discount;
    }

    public void setDiscount(Integer discount) {
        this.discount = discount;
    }

    public Integer getCopoun() {
        return Copoun;
    }

    public void setCopoun(Integer copoun) {
        this.Copoun = copoun;
    }

    public Integer getCreditAccount() {
        return creditAccount;
    }

    public void setCreditAccount(Integer creditAccount) {
        this.creditAccount = creditAccount;
    }

    public Integer getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(Integer totalPrice) {
        this.totalPrice = totalPrice;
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

    public List<UserCopoun> getUserCopounList() {
        return userCopounList;
    }

    public void setUserCopounList(List<UserCopoun> userCopounList) {
        this.userCopounList = userCopounList;
    }

}
