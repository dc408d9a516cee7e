/*
 * Holds one payment or transaction entry decoded from JSON by Gson: two amount strings, bank name
 * and icon, follow number, two date strings, a description, status code and text, and a detail
 * link with its button label. Each field is filled from the key in its @SerializedName, and the
 * getters and setters only read or replace the stored values. Amounts and dates stay as text, so
 * any arithmetic, formatting or date handling is left to the caller.
 */
package com.prinelix.mihmansho.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ListPayment {

    /**
     * Bestankar, Bedehkar and RemainPrice are declared as Strings, not numbers, so summing or
     * comparing them requires parsing first, and a value that is not numeric will fail at that
     * point rather than during decoding.
     */
    @SerializedName("Bestankar")
    @Expose
    private String bestankar;
    @SerializedName("Bedehkar")
    @Expose
    private String bedehkar;
    @SerializedName("BankIcon")
    @Expose
    private String bankIcon;
    @SerializedName("Transaction")
    @Expose
    private String transaction;
    @SerializedName("FollowNumber")
    @Expose
    private String followNumber;
    /**
     * Date and DatePersian are two independent string keys; neither is computed from the other
     * here.
     */
    @SerializedName("Date")
    @Expose
    private String date;
    @SerializedName("DatePersian")
    @Expose
    private String datePersian;
    @SerializedName("Description")
    @Expose
    private String description;
    @SerializedName("BankName")
    @Expose
    private String bankName;
    /**
     * The key is "UrlDetail" while the field and its accessors use the lowercase spelling
     * urldetail; renaming the field is safe so long as the annotation keeps the key.
     */
    @SerializedName("UrlDetail")
    @Expose
    private String urldetail;
    @SerializedName("TypeName")
    @Expose
    private String typeName;
    @SerializedName("RemainPrice")
    @Expose
    private String remainPrice;
    /**
     * The status code and StatusName text arrive separately, and nothing here keeps them in
     * agreement.
     */
    @SerializedName("Status")
    @Expose
    private Integer status;
    @SerializedName("StatusName")
    @Expose
    private String statusName;
    @SerializedName("OrderId")
    @Expose
    private Integer orderId;
    /**
     * PayerBank is an Integer code alongside the BankName and BankIcon strings; this class does
     * not relate the code to either.
     */
    @SerializedName("PayerBank")
    @Expose
    private Integer payerBank;
    /**
     * The label for the detail button comes from the payload, so its text is set by the server
     * rather than fixed in the client.
     */
    @SerializedName("ButtonDetailText")
    @Expose
    private String buttondetailtext;
    @SerializedName("Id")
    @Expose
    private Integer id;

    /**
     * Getters return stored values as they are; any key that was absent yields null, including the
     * boxed Integer fields.
     */
    public String getBankIcon() {
        return bankIcon;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBedehkar() {
        return bedehkar;
    }

    public String getBestankar() {
        return bestankar;
    }

    public String getButtondetailtext() {
        return buttondetailtext;
    }

    public String getDate() {
        return date;
    }

    public String getDatePersian() {
        return datePersian;
    }

    public String getDescription() {
        return description;
    }

    public String getFollowNumber() {
        return followNumber;
    }

    public Integer getId() {
        return id;
    }

    public Integer getOrderId() {
        return orderId;
    }

    public Integer getPayerBank() {
        return payerBank;
    }

    public String getRemainPrice() {
        return remainPrice;
    }

    public Integer getStatus() {
        return status;
    }

    public String getStatusName() {
        return statusName;
    }

    public String getTransaction() {
        return transaction;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getUrldetail() {
        return urldetail;
    }

    public void setBankIcon(String bankIcon) {
        this.bankIcon = bankIcon;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setBedehkar(String bedehkar) {
        this.bedehkar = bedehkar;
    }

    public void setBestankar(String bestankar) {
        this.bestankar = bestankar;
    }

    public void setButtondetailtext(String buttondetailtext) {
        this.buttondetailtext = buttondetailtext;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDatePersian(String datePersian) {
        this.datePersian = datePersian;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFollowNumber(String followNumber) {
        this.followNumber = followNumber;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setOrderId(Integer orderId) {
        this.orderId = orderId;
    }

    public void setPayerBank(Integer payerBank) {
        this.payerBank = payerBank;
    }

    public void setRemainPrice(String remainPrice) {
        this.remainPrice = remainPrice;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public void setTransaction(String transaction) {
        this.transaction = transaction;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public void setUrldetail(String urldetail) {
        this.urldetail = urldetail;
    }
}
