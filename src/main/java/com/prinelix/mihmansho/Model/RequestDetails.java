/*
 * Gson model for one JSON object carrying host and stay identifiers and names, a date, travel
 * times and duration, child and infant permission flags with warning texts, a payment list and a
 * room selection list. Every value comes from the JSON key named in its annotation and is exposed
 * through plain getters and setters, with no validation or derived values.
 */
package com.prinelix.mihmansho.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RequestDetails {
    /**
     * childrenAllow and infantAllow are Boolean, so an absent key gives null, not false; a check
     * like if (getChildrenAllow()) unboxes and throws NullPointerException in that case.
     */
    @SerializedName("ChildrenAllow")
    @Expose
    private Boolean childrenAllow;
    /**
     * The warning messages are stored apart from the flags, and nothing here ties a message to the
     * value of its flag.
     */
    @SerializedName("ChildrenWarningMessage")
    @Expose
    private String childrenWarningMessage;
    /**
     * Date, DurationTravel, TimeWent and TimeReturn are plain Strings, so the class does no date
     * parsing and any format comes straight from the JSON.
     */
    @SerializedName("Date")
    @Expose
    private String date;
    @SerializedName("DurationTravel")
    @Expose
    private String durationTravel;
    /**
     * HostId, Id and StayId are three separate Integer keys; each is null when its key is missing.
     */
    @SerializedName("HostId")
    @Expose
    private Integer hostId;
    @SerializedName("HostImage")
    @Expose
    private String hostImage;
    @SerializedName("HostName")
    @Expose
    private String hostName;
    @SerializedName("HostUsername")
    @Expose
    private String hostUsername;
    @SerializedName("Id")
    @Expose
    private Integer id;
    @SerializedName("InfantAllow")
    @Expose
    private Boolean infantAllow;
    @SerializedName("InfantWarningMessage")
    @Expose
    private String infantWarningMessage;
    @SerializedName("Name")
    @Expose
    private String name;
    /**
     * The PaymentBanks key is read as a JSON array whose entries are each parsed as BankParsian; a
     * JSON object in place of the array makes Gson throw.
     */
    @SerializedName("PaymentBanks")
    @Expose
    private List<BankParsian> paymentBanks;
    /**
     * reserveRoom is a boxed Boolean that is null when its key is missing, like the permission
     * flags.
     */
    @SerializedName("ReserveRoom")
    @Expose
    private Boolean reserveRoom;
    /**
     * SelectRoom is read as a JSON array into a list of selectrooom and is null when absent; the
     * getter returns the stored list itself, so changes made through it alter this object.
     */
    @SerializedName("SelectRoom")
    @Expose
    private List<selectrooom> selectRoom;
    @SerializedName("StayId")
    @Expose
    private Integer stayId;
    @SerializedName("StayName")
    @Expose
    private String stayName;
    @SerializedName("TimeReturn")
    @Expose
    private String timeReturn;
    @SerializedName("TimeWent")
    @Expose
    private String timeWent;

    public Boolean getChildrenAllow() {
        return childrenAllow;
    }

    public String getChildrenWarningMessage() {
        return childrenWarningMessage;
    }

    public String getDate() {
        return date;
    }

    public String getDurationTravel() {
        return durationTravel;
    }

    public Integer getHostId() {
        return hostId;
    }

    public String getHostImage() {
        return hostImage;
    }

    public String getHostName() {
        return hostName;
    }

    public String getHostUsername() {
        return hostUsername;
    }

    public Integer getId() {
        return id;
    }

    public Boolean getInfantAllow() {
        return infantAllow;
    }

    public String getInfantWarningMessage() {
        return infantWarningMessage;
    }

    public String getName() {
        return name;
    }

    public List<BankParsian> getPaymentBanks() {
        return paymentBanks;
    }

    public Boolean getReserveRoom() {
        return reserveRoom;
    }

    public List<selectrooom> getSelectRoom() {
        return selectRoom;
    }

    public Integer getStayId() {
        return stayId;
    }

    public String getStayName() {
        return stayName;
    }

    public String getTimeReturn() {
        return timeReturn;
    }

    public String getTimeWent() {
        return timeWent;
    }

    public void setChildrenAllow(Boolean childrenAllow) {
        this.childrenAllow = childrenAllow;
    }

    public void setChildrenWarningMessage(String childrenWarningMessage) {
        this.childrenWarningMessage = childrenWarningMessage;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDurationTravel(String durationTravel) {
        this.durationTravel = durationTravel;
    }

    public void setHostId(Integer hostId) {
        this.hostId = hostId;
    }

    public void setHostImage(String hostImage) {
        this.hostImage = hostImage;
    }

    public void setHostName(String hostName) {
        this.hostName = hostName;
    }

    public void setHostUsername(String hostUsername) {
        this.hostUsername = hostUsername;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setInfantAllow(Boolean infantAllow) {
        this.infantAllow = infantAllow;
    }

    public void setInfantWarningMessage(String infantWarningMessage) {
        this.infantWarningMessage = infantWarningMessage;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPaymentBanks(List<BankParsian> paymentBanks) {
        this.paymentBanks = paymentBanks;
    }

    public void setReserveRoom(Boolean reserveRoom) {
        this.reserveRoom = reserveRoom;
    }

    public void setSelectRoom(List<selectrooom> selectRoom) {
        this.selectRoom = selectRoom;
    }

    public void setStayId(Integer stayId) {
        this.stayId = stayId;
    }

    public void setStayName(String stayName) {
        this.stayName = stayName;
    }

    public void setTimeReturn(String timeReturn) {
        this.timeReturn = timeReturn;
    }

    public void setTimeWent(String timeWent) {
        this.timeWent = timeWent;
    }
}
