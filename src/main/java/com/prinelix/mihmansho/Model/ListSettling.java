/*
 * Holds one settlement entry read from JSON, with each private field tied to a key through
 * @SerializedName and read back through plain getters and setters. Amounts (SettlingPrice and
 * RemainSettlingPrice) and both dates arrive as strings. The entry refers to another record only
 * by the integer RequestId. Wrapper types mean any missing key reads as null.
 */
package com.prinelix.mihmansho.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ListSettling {

    @SerializedName("Id")
    @Expose
    private Integer id;
    @SerializedName("ButtonDetailText")
    @Expose
    private String buttondetailtext;
    /**
     * Date and DatePersian are two separate keys, and the class never converts one into the other.
     */
    @SerializedName("Date")
    @Expose
    private String date;
    @SerializedName("DatePersian")
    @Expose
    private String datePersian;
    @SerializedName("DescriptionMizban")
    @Expose
    private String descriptionMizban;
    @SerializedName("DestinationAccount")
    @Expose
    private String destinationAccount;
    @SerializedName("FollowNumber")
    @Expose
    private String followNumber;
    /**
     * Both this value and SettlingPrice are text, so no amount is computed here. A caller that
     * subtracts them must parse both first.
     */
    @SerializedName("RemainSettlingPrice")
    @Expose
    private String remainSettlingPrice;
    /**
     * Only the id number is held; no nested object is bound for it.
     */
    @SerializedName("RequestId")
    @Expose
    private Integer requestId;
    @SerializedName("SettlingPrice")
    @Expose
    private String settlingPrice;
    /**
     * Status is an Integer code with no matching text key in this class, unlike TypeName.
     */
    @SerializedName("Status")
    @Expose
    private Integer status;
    @SerializedName("Transaction")
    @Expose
    private String transaction;
    @SerializedName("TypeName")
    @Expose
    private String typeName;
    /**
     * Bound to "UrlDetail" although the Java name is all lower-case. The accessors getUrldetail
     * and setUrldetail follow the Java name.
     */
    @SerializedName("UrlDetail")
    @Expose
    private String urldetail;

    public String getDatePersian() {
        return datePersian;
    }

    public void setDatePersian(String datePersian) {
        this.datePersian = datePersian;
    }

    public String getButtondetailtext() {
        return buttondetailtext;
    }

    public String getDate() {
        return date;
    }

    public String getDescriptionMizban() {
        return descriptionMizban;
    }

    public String getDestinationAccount() {
        return destinationAccount;
    }

    public String getFollowNumber() {
        return followNumber;
    }

    public Integer getId() {
        return id;
    }

    public String getRemainSettlingPrice() {
        return remainSettlingPrice;
    }

    public Integer getRequestId() {
        return requestId;
    }

    public String getSettlingPrice() {
        return settlingPrice;
    }

    public Integer getStatus() {
        return status;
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

    public void setButtondetailtext(String buttondetailtext) {
        this.buttondetailtext = buttondetailtext;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDescriptionMizban(String descriptionMizban) {
        this.descriptionMizban = descriptionMizban;
    }

    public void setDestinationAccount(String destinationAccount) {
        this.destinationAccount = destinationAccount;
    }

    public void setFollowNumber(String followNumber) {
        this.followNumber = followNumber;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setRemainSettlingPrice(String remainSettlingPrice) {
        this.remainSettlingPrice = remainSettlingPrice;
    }

    public void setRequestId(Integer requestId) {
        this.requestId = requestId;
    }

    public void setSettlingPrice(String settlingPrice) {
        this.settlingPrice = settlingPrice;
    }

    public void setStatus(Integer status) {
        this.status = status;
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
