/*
 * Holds one sub-product record as Gson maps it from JSON. Each field is filled from the key named
 * in its @SerializedName, and the getters and setters only read and replace those fields, with no
 * checks or conversion. Scalars use Integer and Boolean wrappers, so a key missing from the JSON
 * leaves the field null, and unboxing that field into int or boolean throws NullPointerException.
 * Dates stay as strings, while the start time, the end time and three price groups are nested
 * objects of their own model classes. @Expose only matters when the Gson instance is built with
 * excludeFieldsWithoutExposeAnnotation, and every field here carries it.
 */
package com.prinelix.mihmansho.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SubProduct {

    @SerializedName("CountAvailable")
    @Expose
    private Integer countAvailable;
    @SerializedName("CountNewRegister")
    @Expose
    private Integer countNewRegister;
    @SerializedName("CountPeople")
    @Expose
    private Integer CountPeople;
    @SerializedName("CountRegister")
    @Expose
    private Integer countRegister;
    @SerializedName("CountSaled")
    @Expose
    private Integer CountSaled;
    @SerializedName("CountUserSaled")
    @Expose
    private Integer CountUserSaled;
    /**
     * EndDate and StartDate are kept as raw strings, with no parsing or format check, so any date
     * comparison or arithmetic has to be done by the caller.
     */
    @SerializedName("EndDate")
    @Expose
    private String endDate;
    /**
     * Gson maps a JSON object under EndTime into an EndTime instance, and a missing key leaves
     * this field null, so check it before reading its members.
     */
    @SerializedName("EndTime")
    @Expose
    private EndTime endTime;
    /**
     * The three price groups sit side by side, and nothing in this class chooses one by
     * typeProduct or typePrice, so any of them can be null in a given record.
     */
    @SerializedName("ExperiencePrice")
    @Expose
    private ExperiencePrice experiencePrice;
    @SerializedName("HomePrice")
    @Expose
    private HomePrice homePrice;
    @SerializedName("Id")
    @Expose
    private Integer id;
    @SerializedName("Name")
    @Expose
    private String name;
    /**
     * These two keys start with a lowercase letter, unlike the others. Gson matches keys
     * case-sensitively, so the JSON must use exactly persianEndDate and persianStartDate.
     */
    @SerializedName("persianEndDate")
    @Expose
    private String persianEndDate;
    @SerializedName("persianStartDate")
    @Expose
    private String persianStartDate;
    @SerializedName("Reserve")
    @Expose
    private Boolean reserve;
    /**
     * A missing key gives null rather than false, so a test written as if (getShowDepositPrice())
     * throws NullPointerException in that case.
     */
    @SerializedName("ShowAddedGuestPrice")
    @Expose
    private Boolean ShowAddedGuestPrice;
    @SerializedName("ShowDepositPrice")
    @Expose
    private Boolean ShowDepositPrice;
    @SerializedName("StartDate")
    @Expose
    private String startDate;
    @SerializedName("StartTime")
    @Expose
    private StartTime startTime;
    @SerializedName("TourPrice")
    @Expose
    private TourPrice tourPrice;
    /**
     * TypePrice arrives as a string and TypeProduct as an Integer. They are stored independently
     * and never checked against each other.
     */
    @SerializedName("TypePrice")
    @Expose
    private String typePrice;
    @SerializedName("TypeProduct")
    @Expose
    private Integer typeProduct;
    @SerializedName("TypeProductName")
    @Expose
    private String typeProductName;
    @SerializedName("UrlImage")
    @Expose
    private String urlImage;
    @SerializedName("UrlImage2")
    @Expose
    private String urlImage2;

    public Integer getCountAvailable() {
        return countAvailable;
    }

    public Integer getCountNewRegister() {
        return countNewRegister;
    }

    public Integer getCountPeople() {
        return CountPeople;
    }

    public Integer getCountRegister() {
        return countRegister;
    }

    public Integer getCountSaled() {
        return CountSaled;
    }

    public Integer getCountUserSaled() {
        return CountUserSaled;
    }

    public String getEndDate() {
        return endDate;
    }

    public EndTime getEndTime() {
        return endTime;
    }

    public ExperiencePrice getExperiencePrice() {
        return experiencePrice;
    }

    public HomePrice getHomePrice() {
        return homePrice;
    }

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPersianEndDate() {
        return persianEndDate;
    }

    public String getPersianStartDate() {
        return persianStartDate;
    }

    public Boolean getReserve() {
        return reserve;
    }

    public Boolean getShowAddedGuestPrice() {
        return ShowAddedGuestPrice;
    }

    public Boolean getShowDepositPrice() {
        return ShowDepositPrice;
    }

    public String getStartDate() {
        return startDate;
    }

    public StartTime getStartTime() {
        return startTime;
    }

    public TourPrice getTourPrice() {
        return tourPrice;
    }

    public String getTypePrice() {
        return typePrice;
    }

    public Integer getTypeProduct() {
        return typeProduct;
    }

    public String getTypeProductName() {
        return typeProductName;
    }

    public String getUrlImage() {
        return urlImage;
    }

    public String getUrlImage2() {
        return urlImage2;
    }

    /**
     * Each setter stores the given reference as is, null included, and that value is what the
     * getter returns and what Gson writes on serialization.
     */
    public void setCountAvailable(Integer countAvailable) {
        this.countAvailable = countAvailable;
    }

    public void setCountNewRegister(Integer countNewRegister) {
        this.countNewRegister = countNewRegister;
    }

    public void setCountPeople(Integer countPeople) {
        CountPeople = countPeople;
    }

    public void setCountRegister(Integer countRegister) {
        this.countRegister = countRegister;
    }

    public void setCountSaled(Integer countSaled) {
        CountSaled = countSaled;
    }

    public void setCountUserSaled(Integer countUserSaled) {
        CountUserSaled = countUserSaled;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setEndTime(EndTime endTime) {
        this.endTime = endTime;
    }

    public void setExperiencePrice(ExperiencePrice experiencePrice) {
        this.experiencePrice = experiencePrice;
    }

    public void setHomePrice(HomePrice homePrice) {
        this.homePrice = homePrice;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPersianEndDate(String persianEndDate) {
        this.persianEndDate = persianEndDate;
    }

    public void setPersianStartDate(String persianStartDate) {
        this.persianStartDate = persianStartDate;
    }

    public void setReserve(Boolean reserve) {
        this.reserve = reserve;
    }

    public void setShowAddedGuestPrice(Boolean showAddedGuestPrice) {
        ShowAddedGuestPrice = showAddedGuestPrice;
    }

    public void setShowDepositPrice(Boolean showDepositPrice) {
        ShowDepositPrice = showDepositPrice;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setStartTime(StartTime startTime) {
        this.startTime = startTime;
    }

    public void setTourPrice(TourPrice tourPrice) {
        this.tourPrice = tourPrice;
    }

    public void setTypePrice(String typePrice) {
        this.typePrice = typePrice;
    }

    public void setTypeProduct(Integer typeProduct) {
        this.typeProduct = typeProduct;
    }

    public void setTypeProductName(String typeProductName) {
        this.typeProductName = typeProductName;
    }

    public void setUrlImage(String urlImage) {
        this.urlImage = urlImage;
    }

    public void setUrlImage2(String urlImage2) {
        this.urlImage2 = urlImage2;
    }
}
