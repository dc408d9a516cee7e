/*
 * Larger price-calculation payload parsed by Gson: the same amounts as Calprice plus a day count,
 * check-in and check-out strings, a price type with its display name, a button label, deposit,
 * reservation type, login flag, final price and two nested lists of UserCopoun and ListPrice.
 * Field types differ from Calprice for the same key, since TotalPrice is a String here, so the two
 * classes are not interchangeable. Every accessor is a direct pass-through and no value is derived
 * from another within the class.
 */
package com.prinelix.mihmansho.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Calpricehome {
    @SerializedName("CreditAccount")
    @Expose
    private Integer creditAccount;
    /**
     * The day count is stored as received; the class never compares it with Checkin and Checkout.
     */
    @SerializedName("Days")
    @Expose
    private Integer days;
    @SerializedName("Price")
    @Expose
    private Integer price;
    @SerializedName("Discount")
    @Expose
    private Integer discount;
    @SerializedName("Copoun")
    @Expose
    private Integer Copoun;
    /**
     * A String, unlike the Integer in Calprice; Gson's string adapter also accepts a JSON number
     * here, so 1500000 arrives as the text "1500000".
     */
    @SerializedName("TotalPrice")
    @Expose
    private String totalPrice;
    @SerializedName("errorCode")
    @Expose
    private Integer errorCode;
    @SerializedName("errorDescription")
    @Expose
    private String errorDescription;

    /**
     * Keys "CheckIn" and "CheckOut" differ in case from the fields Checkin and Checkout; binding
     * follows the annotation, and the dates stay unparsed strings.
     */
    @SerializedName("CheckIn")
    @Expose
    private String Checkin;

    @SerializedName("CheckOut")
    @Expose
    private String Checkout;
    /**
     * An integer code stored beside typePriceName, which holds its label; the class does not map
     * one to the other.
     */
    @SerializedName("TypePrice")
    @Expose
    private Integer typePrice;
    @SerializedName("ButtonText")
    @Expose
    private String ButtonText;
    @SerializedName("TypePriceName")
    @Expose
    private String typePriceName;
    /**
     * Stored as a raw string; any numeric use needs parsing by the reader.
     */
    @SerializedName("LastSecond")
    @Expose
    private String LastSecond;
    /**
     * An Integer while FinalPrice and totalPrice are strings, so amounts in this payload mix
     * types.
     */
    @SerializedName("DepositPrice")
    @Expose
    private Integer DepositPrice;
    @SerializedName("TypeReserve")
    @Expose
    private Integer TypeReserve;
    /**
     * Boxed Boolean: an absent "IsLogin" yields null, and unboxing it in a condition throws
     * NullPointerException.
     */
    @SerializedName("IsLogin")
    @Expose
    private Boolean IsLogin;
    @SerializedName("FinalPrice")
    @Expose
    private String FinalPrice;
    /**
     * Both lists start null and remain null when their keys are missing; an empty JSON array gives
     * an empty list instead.
     */
    @SerializedName("UserCopoun")
    @Expose
    private List<UserCopoun> userCopounList = null;
    @SerializedName("ListPrice")
    @Expose
    private List<ListPrice> listPrice = null;


    public String getButtonText() {
        return ButtonText;
    }

    public Integer getDepositPrice() {
        return DepositPrice;
    }

    public void setDepositPrice(Integer depositPrice) {
        DepositPrice = depositPrice;
    }

    public String getLastSecond() {
        return LastSecond;
    }

    public void setLastSecond(String lastSecond) {
        LastSecond = lastSecond;
    }

    public void setButtonText(String buttonText) {
        ButtonText = buttonText;
    }

    public String getCheckin() {
        return Checkin;
    }

    public void setCheckin(String checkin) {
        Checkin = checkin;
    }

    public String getCheckout() {
        return Checkout;
    }

    public void setCheckout(String checkout) {
        Checkout = checkout;
    }

    public Integer getCreditAccount() {
        return creditAccount;
    }

    public void setCreditAccount(Integer creditAccount) {
        this.creditAccount = creditAccount;
    }

    public Integer getDays() {
        return days;
    }

    public void setDays(Integer days) {
        this.days = days;
    }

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
        Copoun = copoun;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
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

    public Integer getTypePrice() {
        return typePrice;
    }

    public void setTypePrice(Integer typePrice) {
        this.typePrice = typePrice;
    }

    public String getTypePriceName() {
        return typePriceName;
    }

    public void setTypePriceName(String typePriceName) {
        this.typePriceName = typePriceName;
    }

    public List<ListPrice> getListPrice() {
        return listPrice;
    }

    public void setListPrice(List<ListPrice> listPrice) {
        this.listPrice = listPrice;
    }

    public Integer getTypeReserve() {
        return TypeReserve;
    }

    public void setTypeReserve(Integer typeReserve) {
        TypeReserve = typeReserve;
    }

    public Boolean getIsLogin() {
        return IsLogin;
    }

    public void setIsLogin(Boolean isLogin) {
        IsLogin = isLogin;
    }

    public String getFinalPrice() {
        return FinalPrice;
    }

    public void setFinalPrice(String finalPrice) {
        FinalPrice = finalPrice;
    }
}
