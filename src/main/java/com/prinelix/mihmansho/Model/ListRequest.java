/*
 * Holds one request entry read from JSON. Each private field is bound to a JSON key by
 * @SerializedName, Gson fills the fields by reflection, and the public getters hand the values to
 * callers. Integer codes sit beside their display texts as separate keys, for example Status with
 * StatusName, StatusPayment with StatusPaymentName and TypeRequest with TypeRequestName. Further
 * keys carry URLs, step texts and Boolean flags such as ShowChat and ShowCancelRequest. Every
 * field uses a wrapper type or String, so a key missing from the JSON reads as null. There is no
 * logic beyond field access, so no call order matters.
 */
package com.prinelix.mihmansho.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ListRequest {

    @SerializedName("Id")
    @Expose
    private Integer id;
    /**
     * The cancel-related values arrive as six independent keys: ButtonTextCancelRequest,
     * DescriptionCancelRequest, DisableCancelRequest, ShowCancelRequest, StatusCancelRequest and
     * UrlCancelRequest. The class never ties them to one another, so each must be checked on its
     * own.
     */
    @SerializedName("ButtonTextCancelRequest")
    @Expose
    private String ButtonTextCancelRequest;
    @SerializedName("DescriptionCancelRequest")
    @Expose
    private String DescriptionCancelRequest;
    /**
     * The number of guests and its display text in CountGuestText are separate keys, and neither
     * is derived from the other here.
     */
    @SerializedName("CountGuest")
    @Expose
    private Integer countGuest;
    @SerializedName("CountGuestText")
    @Expose
    private String CountGuestText;
    @SerializedName("Description")
    @Expose
    private String description;
    /**
     * This is Boolean, not boolean, so an absent key yields null. Auto-unboxing the getter's
     * result in a condition such as if (r.getDisableCancelRequest()) then throws
     * NullPointerException.
     */
    @SerializedName("DisableCancelRequest")
    @Expose
    private Boolean DisableCancelRequest;
    /**
     * Kept as the raw string from the JSON. Nothing here parses it, so its format is whatever the
     * source sends.
     */
    @SerializedName("EnterDate")
    @Expose
    private String EnterDate;
    @SerializedName("ImageProfile")
    @Expose
    private String imageProfile;
    @SerializedName("NameOfUser")
    @Expose
    private String nameOfUser;
    @SerializedName("ProductName")
    @Expose
    private String productName;
    /**
     * Its getter and setter sit directly below, apart from the other accessors further down.
     */
    @SerializedName("Mobile")
    @Expose
    private String Mobile;

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    /**
     * The Java name IsShowChat differs from the key "ShowChat". The accessors that reach it are
     * getShowChat and setShowChat.
     */
    @SerializedName("ShowChat")
    @Expose
    private Boolean IsShowChat;
    @SerializedName("Duration")
    @Expose
    private String Duration;
    @SerializedName("Location")
    @Expose
    private String Location;
    /**
     * The numeric code and its text in StatusName come as two keys. If the code is compared
     * against fixed numbers, unboxing a null Integer throws.
     */
    @SerializedName("Status")
    @Expose
    private Integer status;
    @SerializedName("StatusCancelRequest")
    @Expose
    private Integer StatusCancelRequest;
    @SerializedName("StatusName")
    @Expose
    private String statusName;
    @SerializedName("StatusPayment")
    @Expose
    private Integer statusPayment;
    @SerializedName("StatusPaymentName")
    @Expose
    private String statusPaymentName;
    /**
     * Unlike Status, this value is a String, so it must be compared with equals rather than as a
     * number.
     */
    @SerializedName("StatusRequest")
    @Expose
    private String statusRequest;
    @SerializedName("ShowSendImage")
    @Expose
    private Boolean ShowSendImage;
    @SerializedName("TypeName")
    @Expose
    private String typeName;
    @SerializedName("TypeRequest")
    @Expose
    private Integer typeRequest;
    @SerializedName("TypeRequestName")
    @Expose
    private String typeRequestName;
    @SerializedName("UrlCancelRequest")
    @Expose
    private String UrlCancelRequest;
    @SerializedName("UrlDetail")
    @Expose
    private String UrlDetail;
    /**
     * Reached through getDate and setDate rather than accessors named after the key, so a search
     * for "OrderDate" among the methods finds nothing.
     */
    @SerializedName("OrderDate")
    @Expose
    private String OrderDate;
    @SerializedName("ShowCancelRequest")
    @Expose
    private Boolean ShowCancelRequest;
    /**
     * The four step texts are four separate keys, not a list. A fifth step would need a new field
     * and key.
     */
    @SerializedName("Step1")
    @Expose
    private String Step1;
    @SerializedName("Step2")
    @Expose
    private String Step2;
    @SerializedName("Step3")
    @Expose
    private String Step3;
    @SerializedName("Step4")
    @Expose
    private String Step4;
    @SerializedName("UrlPayment")
    @Expose
    private String UrlPayment;
    @SerializedName("UrlImage")
    @Expose
    private String UrlImage;
    @SerializedName("UrlSendImage")
    @Expose
    private String UrlSendImage;
    @SerializedName("UrlComment")
    @Expose
    private String UrlComment;
    /**
     * VerifySender and VerifyReciver are Integer codes. The spelling "VerifyReciver" in the key
     * must stay as it is to match the JSON.
     */
    @SerializedName("VerifySender")
    @Expose
    private Integer verifySender;
    @SerializedName("VerifyReciver")
    @Expose
    private Integer verifyReciver;
    @SerializedName("VerifyReciverDate")
    @Expose
    private String VerifyReciverDate;
    @SerializedName("UrlStatus")
    @Expose
    private String UrlStatus;
    /**
     * An integer companion to the UrlStatus text, carried as its own key.
     */
    @SerializedName("UrlStatusType")
    @Expose
    private Integer UrlStatusType;
    @SerializedName("DateHolding")
    @Expose
    private String DateHolding;
    /**
     * The price is held as text, not a number, so any arithmetic needs the caller to parse it
     * first. TextPrice is a second, independent text key.
     */
    @SerializedName("Price")
    @Expose
    private String Price;
    @SerializedName("TextPrice")
    @Expose
    private String TextPrice;
    @SerializedName("TimeExpired")
    @Expose
    private String TimeExpired;
    @SerializedName("ProductId")
    @Expose
    private Integer ProductId;
    @SerializedName("UserId")
    @Expose
    private Integer UserId;
    /**
     * Reached through getReNew and setReNew.
     */
    @SerializedName("Renew")
    @Expose
    private String Renew;
    @SerializedName("TypeValue")
    @Expose
    private String typeValue;
    @SerializedName("TypeProduct")
    @Expose
    private Integer TypeProduct;
    /**
     * Kept as a String, so leading zeros or separators in the value are preserved.
     */
    @SerializedName("FollowUpNum")
    @Expose
    private String followUpNum;


    /**
     * Each getter returns the stored field as is, with no defaulting, so every result may be null
     * when its key was absent.
     */
    public String getButtonTextCancelRequest() {
        return ButtonTextCancelRequest;
    }

    public Integer getCountGuest() {
        return countGuest;
    }

    public String getCountGuestText() {
        return CountGuestText;
    }



    /**
     * Returns the OrderDate field, which is the value of the "OrderDate" key. The result is null
     * if that key was missing.
     */
    public String getDate() {
        return OrderDate;
    }

    public String getDateHolding() {
        return DateHolding;
    }

    public String getDescription() {
        return description;
    }

    public String getDescriptionCancelRequest() {
        return DescriptionCancelRequest;
    }

    public Boolean getDisableCancelRequest() {
        return DisableCancelRequest;
    }

    public String getDuration() {
        return Duration;
    }



    public String getEnterDate() {
        return EnterDate;
    }

    public String getFollowUpNum() {
        return followUpNum;
    }

    public Integer getId() {
        return id;
    }

    public String getImageProfile() {
        return imageProfile;
    }

    public String getLocation() {
        return Location;
    }

    public String getNameOfUser() {
        return nameOfUser;
    }

    public String getPrice() {
        return Price;
    }

    public Integer getProductId() {
        return ProductId;
    }

    public String getProductName() {
        return productName;
    }

    /**
     * Returns the Renew field, which comes from the "Renew" key.
     */
    public String getReNew() {
        return Renew;
    }

    public Boolean getShowCancelRequest() {
        return ShowCancelRequest;
    }

    /**
     * Returns IsShowChat, which comes from the "ShowChat" key. The result may be null, so a caller
     * that treats a missing flag as false must check for null first.
     */
    public Boolean getShowChat() {
        return IsShowChat;
    }

    public Boolean getShowSendImage() {
        return ShowSendImage;
    }

    public Integer getStatus() {
        return status;
    }

    public Integer getStatusCancelRequest() {
        return StatusCancelRequest;
    }

    public String getStatusName() {
        return statusName;
    }

    public Integer getStatusPayment() {
        return statusPayment;
    }

    public String getStatusPaymentName() {
        return statusPaymentName;
    }

    public String getStatusRequest() {
        return statusRequest;
    }

    public String getStep1() {
        return Step1;
    }

    public String getStep2() {
        return Step2;
    }

    public String getStep3() {
        return Step3;
    }

    public String getStep4() {
        return Step4;
    }

    public String getTextPrice() {
        return TextPrice;
    }

    public String getTimeExpired() {
        return TimeExpired;
    }

    public String getTypeName() {
        return typeName;
    }

    public Integer getTypeProduct() {
        return TypeProduct;
    }

    public Integer getTypeRequest() {
        return typeRequest;
    }

    public String getTypeRequestName() {
        return typeRequestName;
    }

    public String getTypeValue() {
        return typeValue;
    }

    public String getUrlCancelRequest() {
        return UrlCancelRequest;
    }

    public String getUrlComment() {
        return UrlComment;
    }

    public String getUrlDetail() {
        return UrlDetail;
    }

    public String getUrlImage() {
        return UrlImage;
    }

    public String getUrlPayment() {
        return UrlPayment;
    }

    public String getUrlSendImage() {
        return UrlSendImage;
    }

    public String getUrlStatus() {
        return UrlStatus;
    }

    public Integer getUrlStatusType() {
        return UrlStatusType;
    }

    public Integer getUserId() {
        return UserId;
    }

    public Integer getVerifyReciver() {
        return verifyReciver;
    }

    public Integer getVerifySender() {
        return verifySender;
    }

    /**
     * Gson sets fields by reflection rather than through these setters. The setters therefore
     * matter only to code that builds or edits an instance by hand.
     */
    public void setButtonTextCancelRequest(String buttonTextCancelRequest) {
        ButtonTextCancelRequest = buttonTextCancelRequest;
    }

    public void setCountGuest(Integer countGuest) {
        this.countGuest = countGuest;
    }



    /**
     * Writes OrderDate, so it changes what getDate returns and, if the object is serialized again
     * by Gson, the "OrderDate" key.
     */
    public void setDate(String date) {
        this.OrderDate = date;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDescriptionCancelRequest(String descriptionCancelRequest) {
        DescriptionCancelRequest = descriptionCancelRequest;
    }

    public void setDisableCancelRequest(Boolean disableCancelRequest) {
        DisableCancelRequest = disableCancelRequest;
    }

    public void setDuration(String duration) {
        Duration = duration;
    }

    public void setFollowUpNum(String followUpNum) {
        this.followUpNum = followUpNum;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setImageProfile(String imageProfile) {
        this.imageProfile = imageProfile;
    }

    public void setNameOfUser(String nameOfUser) {
        this.nameOfUser = nameOfUser;
    }


    public void setPrice(String price) {
        Price = price;
    }

    public void setProductId(Integer productId) {
        ProductId = productId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    /**
     * Writes the Renew field, which is read back by getReNew.
     */
    public void setReNew(String reNew) {
        Renew = reNew;
    }

    public void setShowCancelRequest(Boolean showCancelRequest) {
        ShowCancelRequest = showCancelRequest;
    }

    /**
     * Writes IsShowChat, the field behind the "ShowChat" key.
     */
    public void setShowChat(Boolean showChat) {
        IsShowChat = showChat;
    }

    public void setShowSendImage(Boolean showSendImage) {
        ShowSendImage = showSendImage;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setStatusCancelRequest(Integer statusCancelRequest) {
        StatusCancelRequest = statusCancelRequest;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public void setStatusPayment(Integer statusPayment) {
        this.statusPayment = statusPayment;
    }

    public void setStatusPaymentName(String statusPaymentName) {
        this.statusPaymentName = statusPaymentName;
    }

    public void setStatusRequest(String statusRequest) {
        this.statusRequest = statusRequest;
    }

    public void setStep1(String step1) {
        Step1 = step1;
    }

    public void setStep2(String step2) {
        Step2 = step2;
    }

    public void setStep3(String step3) {
        Step3 = step3;
    }

    public void setStep4(String step4) {
        Step4 = step4;
    }

    public void setTextPrice(String textPrice) {
        TextPrice = textPrice;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public void setTypeRequest(Integer typeRequest) {
        this.typeRequest = typeRequest;
    }

    public void setTypeRequestName(String typeRequestName) {
        this.typeRequestName = typeRequestName;
    }

    public void setTypeValue(String typeValue) {
        this.typeValue = typeValue;
    }

    public void setUrlCancelRequest(String urlCancelRequest) {
        UrlCancelRequest = urlCancelRequest;
    }

    public void setUrlComment(String urlComment) {
        UrlComment = urlComment;
    }

    public void setUrlDetail(String urlDetail) {
        UrlDetail = urlDetail;
    }

    public void setUrlImage(String urlImage) {
        UrlImage = urlImage;
    }

    public void setUrlPayment(String urlPayment) {
        UrlPayment = urlPayment;
    }

    public void setUrlSendImage(String urlSendImage) {
        UrlSendImage = urlSendImage;
    }

    public void setUrlStatus(String urlStatus) {
        UrlStatus = urlStatus;
    }

    public void setUrlStatusType(Integer urlStatusType) {
        UrlStatusType = urlStatusType;
    }

    public void setVerifyReciver(Integer verifyReciver) {
        this.verifyReciver = verifyReciver;
    }

    public void setVerifySender(Integer verifySender) {
        this.verifySender = verifySender;
    }




}
