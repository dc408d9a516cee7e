/*
 * Holds one JSON record as plain fields that Gson reads and writes by the key in each
 * @SerializedName, with one getter and one setter per field and no logic between them. Nested JSON
 * objects become Paymentrequest and PriceDetails instances, "GuestDetails" becomes a typed list,
 * and "RoomDetails" stays untyped. Nothing is validated, converted or derived, so a caller reads
 * exactly what the JSON or the last setter stored, and a key missing from the JSON leaves its
 * field null.
 */
package com.prinelix.mihmansho.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Detailsrequest {

    @SerializedName("Address")
    @Expose
    private String address;
    @SerializedName("CategoryName")
    @Expose
    private String categoryName;
    @SerializedName("CityName")
    @Expose
    private String cityName;
    /**
     * Boxed, so a missing or null "CountGuest" leaves it null, and unboxing it to int then throws
     * NullPointerException. Gson rejects a fractional value such as 2.5, or one above 2147483647,
     * with a parse error instead of rounding or wrapping.
     */
    @SerializedName("CountGuest")
    @Expose
    private Integer countGuest;
    /**
     * Dates and times here are raw strings with no parsing or format check, so any text the JSON
     * carries, empty included, is stored as it came.
     */
    @SerializedName("Date")
    @Expose
    private String date;
    @SerializedName("DateHolding")
    @Expose
    private String dateHolding;
    @SerializedName("DateType")
    @Expose
    private String dateType;
    @SerializedName("DesCityName")
    @Expose
    private String desCityName;
    @SerializedName("DesStateName")
    @Expose
    private String desStateName;
    @SerializedName("Duration")
    @Expose
    private String duration;
    @SerializedName("EndDate")
    @Expose
    private String endDate;
    @SerializedName("EndTime")
    @Expose
    private String endTime;
    @SerializedName("FollowUpNum")
    @Expose
    private String followUpNum;
    @SerializedName("Id")
    @Expose
    private Integer id;
    @SerializedName("Mobile")
    @Expose
    private String mobile;
    @SerializedName("NameOfUser")
    @Expose
    private String nameOfUser;
    /**
     * Built by Gson from the nested "Payment" object; a JSON null or a missing key leaves it null,
     * so callers must check before reading its members.
     */
    @SerializedName("Payment")
    @Expose
    private Paymentrequest payment;
    @SerializedName("PriceDetails")
    @Expose
    private PriceDetails priceDetails;
    @SerializedName("ProductName")
    @Expose
    private String productName;
    @SerializedName("ReciveUserId")
    @Expose
    private Integer reciveUserId;
    @SerializedName("RegionName")
    @Expose
    private String regionName;
    /**
     * The element type is Object, so Gson uses its untyped mapping: a JSON object becomes a Map,
     * an array a List, a string a String and any number a Double, so a value 3 arrives as 3.0. The
     * explicit null is the field's default anyway; without the key the list stays null, not empty.
     */
    @SerializedName("RoomDetails")
    @Expose
    private List<Object> roomDetails = null;
    @SerializedName("SendUserId")
    @Expose
    private Integer sendUserId;
    @SerializedName("StartDate")
    @Expose
    private String startDate;
    @SerializedName("StartTime")
    @Expose
    private String startTime;
    @SerializedName("StateName")
    @Expose
    private String stateName;
    /**
     * Each Integer code here and below comes with a separate name string from the same record; the
     * class never links the two, so changing one through its setter leaves the other as it was.
     */
    @SerializedName("Status")
    @Expose
    private Integer status;
    @SerializedName("StatusName")
    @Expose
    private String statusName;
    @SerializedName("Stay")
    @Expose
    private String stay;
    @SerializedName("TypeNameEndDate")
    @Expose
    private String typeNameEndDate;
    @SerializedName("TypeNameStartDate")
    @Expose
    private String typeNameStartDate;
    @SerializedName("TypeProduct")
    @Expose
    private Integer typeProduct;
    @SerializedName("TypeProductName")
    @Expose
    private String typeProductName;
    @SerializedName("TypeRequest")
    @Expose
    private Integer typeRequest;
    @SerializedName("TypeRequestName")
    @Expose
    private String typeRequestName;
    @SerializedName("UserImage")
    @Expose
    private String userImage;
    @SerializedName("Username")
    @Expose
    private String username;
    @SerializedName("VerifyReciver")
    @Expose
    private Integer verifyReciver;
    @SerializedName("VerifySender")
    @Expose
    private Integer verifySender;
    /**
     * Typed list, unlike RoomDetails, so Gson builds each element as a GuestDetails object; null
     * when the key is missing.
     */
    @SerializedName("GuestDetails")
    @Expose
    private List<GuestDetails> guestDetails = null;

    /**
     * Each getter returns its field unchanged; none substitutes a default, so an absent key reads
     * as null here.
     */
    public String getAddress() {
        return address;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getCityName() {
        return cityName;
    }

    public Integer getCountGuest() {
        return countGuest;
    }

    public String getDate() {
        return date;
    }


    public String getDateHolding() {
        return dateHolding;
    }

    public String getDateType() {
        return dateType;
    }

    public String getDesCityName() {
        return desCityName;
    }

    public String getDesStateName() {
        return desStateName;
    }

    public String getDuration() {
        return duration;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getFollowUpNum() {
        return followUpNum;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing elements through it
     * changes this object and what Gson would write out.
     */
    public List<GuestDetails> getGuestDetails() {
        return guestDetails;
    }

    public Integer getId() {
        return id;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNameOfUser() {
        return nameOfUser;
    }

    public Paymentrequest getPayment() {
        return payment;
    }

    public PriceDetails getPriceDetails() {
        return priceDetails;
    }

    public String getProductName() {
        return productName;
    }

    public Integer getReciveUserId() {
        return reciveUserId;
    }


    public String getRegionName() {
        return regionName;
    }

    /**
     * Callers must cast each element to the runtime type Gson produced, as described at the field,
     * or a ClassCastException follows.
     */
    public List<Object> getRoomDetails() {
        return roomDetails;
    }

    public Integer getSendUserId() {
        return sendUserId;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getStateName() {
        return stateName;
    }

    public Integer getStatus() {
        return status;
    }

    public String getStatusName() {
        return statusName;
    }

    public String getStay() {
        return stay;
    }


    public String getTypeNameEndDate() {
        return typeNameEndDate;
    }

    public String getTypeNameStartDate() {
        return typeNameStartDate;
    }

    public Integer getTypeProduct() {
        return typeProduct;
    }

    public String getTypeProductName() {
        return typeProductName;
    }

    public Integer getTypeRequest() {
        return typeRequest;
    }

    public String getTypeRequestName() {
        return typeRequestName;
    }

    public String getUserImage() {
        return userImage;
    }

    public String getUsername() {
        return username;
    }

    public Integer getVerifyReciver() {
        return verifyReciver;
    }

    public Integer getVerifySender() {
        return verifySender;
    }

    /**
     * Setters store the argument as given, null included, with no check. With a default Gson, a
     * field left null is omitted from the serialized JSON rather than written as null.
     */
    public void setAddress(String address) {
        this.address = address;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setCountGuest(Integer countGuest) {
        this.countGuest = countGuest;
    }

    public void setDate(String date) {
        this.date = date;
    }


    public void setDateHolding(String dateHolding) {
        this.dateHolding = dateHolding;
    }

    public void setDateType(String dateType) {
        this.dateType = dateType;
    }

    public void setDesCityName(String desCityName) {
        this.desCityName = desCityName;
    }

    public void setDesStateName(String desStateName) {
        this.desStateName = desStateName;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setFollowUpNum(String followUpNum) {
        this.followUpNum = followUpNum;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list also show
     * up here.
     */
    public void setGuestDetails(List<GuestDetails> guestDetails) {
        this.guestDetails = guestDetails;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNameOfUser(String nameOfUser) {
        this.nameOfUser = nameOfUser;
    }

    public void setPayment(Paymentrequest payment) {
        this.payment = payment;
    }

    public void setPriceDetails(PriceDetails priceDetails) {
        this.priceDetails = priceDetails;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setReciveUserId(Integer reciveUserId) {
        this.reciveUserId = reciveUserId;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    /**
     * Accepts elements of any type; when serializing, Gson writes each element according to its
     * runtime class rather than the declared Object.
     */
    public void setRoomDetails(List<Object> roomDetails) {
        this.roomDetails = roomDetails;
    }

    public void setSendUserId(Integer sendUserId) {
        this.sendUserId = sendUserId;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public void setStay(String stay) {
        this.stay = stay;
    }


    public void setTypeNameEndDate(String typeNameEndDate) {
        this.typeNameEndDate = typeNameEndDate;
    }

    public void setTypeNameStartDate(String typeNameStartDate) {
        this.typeNameStartDate = typeNameStartDate;
    }

    public void setTypeProduct(Integer typeProduct) {
        this.typeProduct = typeProduct;
    }

    public void setTypeProductName(String typeProductName) {
        this.typeProductName = typeProductName;
    }

    public void setTypeRequest(Integer typeRequest) {
        this.typeRequest = typeRequest;
    }

    public void setTypeRequestName(String typeRequestName) {
        this.typeRequestName = typeRequestName;
    }

    public void setUserImage(String userImage) {
        this.userImage = userImage;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setVerifyReciver(Integer verifyReciver) {
        this.verifyReciver = verifyReciver;
    }

    public void setVerifySender(Integer verifySender) {
        this.verifySender = verifySender;
    }

}
