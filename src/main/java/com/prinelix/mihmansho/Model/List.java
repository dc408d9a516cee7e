/*
 * Holds one listing record decoded from JSON by Gson, which fills each field from the key named in
 * its @SerializedName and uses fields, not the getters or setters, to do it. Callers read the
 * decoded values through the getters, or build a record by hand with the setters; nothing here
 * checks, converts or links values. Numbers and flags are boxed types, so any key that is missing
 * or null in the payload leaves its field null. Dates, links and rule texts stay as raw strings,
 * and the nested feature entries decode into a list of Externalmodel.
 */
package com.prinelix.mihmansho.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The class name shadows java.util.List inside this package, which is why the feature field and
 * its accessors spell out java.util.List in full; a plain List there would mean this class.
 */
public class List {

    /**
     * Both counts are boxed Integers, so a record without these keys gives null, and unboxing that
     * null into an int throws NullPointerException.
     */
    @SerializedName("CountNewRegister")
    @Expose
    private Integer countNewRegister;
    @SerializedName("CountRegister")
    @Expose
    private Integer countRegister;
    /**
     * URL values are kept exactly as received; nothing here checks that they are well formed or
     * absolute.
     */
    @SerializedName("UrlCalendar")
    @Expose
    private String UrlCalendar;
    @SerializedName("Name")
    @Expose
    private String name;
    @SerializedName("CityName")
    @Expose
    private String cityName;
    @SerializedName("CategoryName")
    @Expose
    private String categoryName;
    @SerializedName("StateName")
    @Expose
    private String stateName;
    /**
     * The numeric status and the StatusName text are separate keys, and nothing in this class
     * keeps them consistent with each other.
     */
    @SerializedName("Status")
    @Expose
    private Integer status;
    /**
     * The start and end dates are plain strings with no parsing, so comparing or ordering them is
     * up to the caller.
     */
    @SerializedName("ReserveReadyStartDate")
    @Expose
    private String ReserveReadyStartDate;
    @SerializedName("ReserveReadyEndDate")
    @Expose
    private String ReserveReadyEndDate;
    /**
     * This key starts with a lowercase letter, unlike most keys here; Gson matches keys
     * case-sensitively, so it must match the payload exactly as written.
     */
    @SerializedName("persianReserveReadyEndDate")
    @Expose
    private String persianReserveReadyEndDate;
    @SerializedName("persianReserveReadyStartDate")
    @Expose
    private String persianReserveReadyStartDate;
    /**
     * As a boxed Boolean this has three states: true, false, or null when the key is absent.
     */
    @SerializedName("Cancel")
    @Expose
    private Boolean cancel;
    @SerializedName("CancelDescription")
    @Expose
    private String cancelDescription;
    @SerializedName("Region")
    @Expose
    private String region;
    @SerializedName("StatusName")
    @Expose
    private String statusName;
    /**
     * The numeric rule id and the ReserveReadyRule text are separate keys and may be present
     * independently.
     */
    @SerializedName("ReserveReadyRuleId")
    @Expose
    private Integer ReserveReadyRuleId;
    @SerializedName("UrlEdit")
    @Expose
    private String UrlEdit;
    @SerializedName("StepName")
    @Expose
    private String stepName;
    @SerializedName("Step")
    @Expose
    private Integer step;
    @SerializedName("DateInsert")
    @Expose
    private String dateInsert;
    @SerializedName("UrlImage")
    @Expose
    private String urlImage;
    @SerializedName("UrlImage2")
    @Expose
    private String urlImage2;
    @SerializedName("UrlDiscount")
    @Expose
    private String UrlDiscount;
    @SerializedName("UrlDefaultPrice")
    @Expose
    private String UrlDefaultPrice;
    /**
     * The price is an Integer with no currency or unit attached; any formatting happens in the
     * code that reads it.
     */
    @SerializedName("LastSecondPrice")
    @Expose
    private Integer LastSecondPrice;
    @SerializedName("LastSecondRuleId")
    @Expose
    private Integer LastSecondRuleId;
    @SerializedName("UrlImageGallery")
    @Expose
    private String UrlImageGallery;
    /**
     * Each Show flag is a boxed Boolean, so testing one directly in an if throws
     * NullPointerException when its key was missing; compare against Boolean.TRUE instead.
     */
    @SerializedName("ShowImageGallery")
    @Expose
    private Boolean ShowImageGallery;
    @SerializedName("ShowDetails")
    @Expose
    private Boolean ShowDetails;
    @SerializedName("ShowCalendar")
    @Expose
    private Boolean ShowCalendar;
    @SerializedName("ShowDiscount")
    @Expose
    private Boolean ShowDiscount;
    @SerializedName("ShowRequest")
    @Expose
    private Boolean ShowRequest;
    @SerializedName("ShowInstant")
    @Expose
    private Boolean ShowInstant;
    @SerializedName("ReserveReadyRule")
    @Expose
    private String ReserveReadyRule;
    /**
     * The JSON key is spelled "ExteraFeatures" while the field is named ExternalFeatures; the
     * field can be renamed freely, but the annotation must keep the payload's spelling. The list
     * stays null if the key is missing or null.
     */
    @SerializedName("ExteraFeatures")
    @Expose
    private java.util.List<Externalmodel> ExternalFeatures = null;
    @SerializedName("ReserveReadyMinDay")
    @Expose
    private Integer ReserveReadyMinDay;
    @SerializedName("Id")
    @Expose
    private Integer id;
    @SerializedName("LastSecondAddedGuestPrice")
    @Expose
    private Integer LastSecondAddedGuestPrice;
    @SerializedName("ShowLastSecond")
    @Expose
    private Boolean ShowLastSecond;
    @SerializedName("LastSecondRule")
    @Expose
    private String LastSecondRule;
    /**
     * The key is spelled "DateInsetPersian", and its accessors are named getDateInsertPersian and
     * setDateInsertPersian; only the annotation string decides which key is matched.
     */
    @SerializedName("DateInsetPersian")
    @Expose
    private String DateInsetPersian;
    @SerializedName("ShowAddedGuestLastSecond")
    @Expose
    private Boolean ShowAddedGuestLastSecond;
    /**
     * Its accessors are getLastSecond and setLastSecond rather than an is-prefixed name; this does
     * not affect decoding, because Gson binds the field itself.
     */
    @SerializedName("IsLastSecond")
    @Expose
    private Boolean IsLastSecond;

    /**
     * Every getter returns its field as stored, so any value whose key was absent comes back as
     * null.
     */
    public Boolean getCancel() {
        return cancel;
    }

    public String getCancelDescription() {
        return cancelDescription;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getCityName() {
        return cityName;
    }

    public Integer getCountNewRegister() {
        return countNewRegister;
    }

    public Integer getCountRegister() {
        return countRegister;
    }

    public String getDateInsert() {
        return dateInsert;
    }

    public String getDateInsertPersian() {
        return DateInsetPersian;
    }

    /**
     * Returns the stored list itself rather than a copy, so changes made through the result also
     * change this record.
     */
    public java.util.List<Externalmodel> getExternalFeatures() {
        return ExternalFeatures;
    }

    public Integer getId() {
        return id;
    }

    public Boolean getLastSecond() {
        return IsLastSecond;
    }

    public Integer getLastSecondAddedGuestPrice() {
        return LastSecondAddedGuestPrice;
    }

    public Integer getLastSecondPrice() {
        return LastSecondPrice;
    }

    public String getLastSecondRule() {
        return LastSecondRule;
    }

    public Integer getLastSecondRuleId() {
        return LastSecondRuleId;
    }

    public String getName() {
        return name;
    }

    public String getPersianReserveReadyEndDate() {
        return persianReserveReadyEndDate;
    }

    public String getPersianReserveReadyStartDate() {
        return persianReserveReadyStartDate;
    }

    public String getRegion() {
        return region;
    }

    public String getReserveReadyEndDate() {
        return ReserveReadyEndDate;
    }

    public Integer getReserveReadyMinDay() {
        return ReserveReadyMinDay;
    }

    public String getReserveReadyRule() {
        return ReserveReadyRule;
    }

    public Integer getReserveReadyRuleId() {
        return ReserveReadyRuleId;
    }

    public String getReserveReadyStartDate() {
        return ReserveReadyStartDate;
    }

    public Boolean getShowAddedGuestLastSecond() {
        return ShowAddedGuestLastSecond;
    }

    public Boolean getShowCalendar() {
        return ShowCalendar;
    }

    public Boolean getShowDetails() {
        return ShowDetails;
    }

    public Boolean getShowDiscount() {
        return ShowDiscount;
    }

    public Boolean getShowImageGallery() {
        return ShowImageGallery;
    }

    public Boolean getShowInstant() {
        return ShowInstant;
    }

    public Boolean getShowLastSecond() {
        return ShowLastSecond;
    }

    public Boolean getShowRequest() {
        return ShowRequest;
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

    public Integer getStep() {
        return step;
    }

    public String getStepName() {
        return stepName;
    }

    public String getUrlCalendar() {
        return UrlCalendar;
    }

    public String getUrlDefaultPrice() {
        return UrlDefaultPrice;
    }

    public String getUrlDiscount() {
        return UrlDiscount;
    }

    public String getUrlEdit() {
        return UrlEdit;
    }

    public String getUrlImage() {
        return urlImage;
    }

    public String getUrlImage2() {
        return urlImage2;
    }

    public String getUrlImageGallery() {
        return UrlImageGallery;
    }

    /**
     * Setters store their argument directly without validation; passing null clears the value.
     */
    public void setCancel(Boolean cancel) {
        this.cancel = cancel;
    }

    public void setCancelDescription(String cancelDescription) {
        this.cancelDescription = cancelDescription;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setCountNewRegister(Integer countNewRegister) {
        this.countNewRegister = countNewRegister;
    }

    public void setCountRegister(Integer countRegister) {
        this.countRegister = countRegister;
    }

    public void setDateInsert(String dateInsert) {
        this.dateInsert = dateInsert;
    }

    public void setDateInsertPersian(String dateInsertPersian) {
        DateInsetPersian = dateInsertPersian;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show up
     * here.
     */
    public void setExternalFeatures(java.util.List<Externalmodel> externalFeatures) {
        ExternalFeatures = externalFeatures;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setLastSecond(Boolean lastSecond) {
        IsLastSecond = lastSecond;
    }

    public void setLastSecondAddedGuestPrice(Integer lastSecondAddedGuestPrice) {
        LastSecondAddedGuestPrice = lastSecondAddedGuestPrice;
    }

    public void setLastSecondPrice(Integer lastSecondPrice) {
        LastSecondPrice = lastSecondPrice;
    }

    public void setLastSecondRule(String lastSecondRule) {
        LastSecondRule = lastSecondRule;
    }

    public void setLastSecondRuleId(Integer lastSecondRuleId) {
        LastSecondRuleId = lastSecondRuleId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPersianReserveReadyEndDate(String persianReserveReadyEndDate) {
        this.persianReserveReadyEndDate = persianReserveReadyEndDate;
    }

    public void setPersianReserveReadyStartDate(String persianReserveReadyStartDate) {
        this.persianReserveReadyStartDate = persianReserveReadyStartDate;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setReserveReadyEndDate(String reserveReadyEndDate) {
        ReserveReadyEndDate = reserveReadyEndDate;
    }

    public void setReserveReadyMinDay(Integer reserveReadyMinDay) {
        ReserveReadyMinDay = reserveReadyMinDay;
    }

    public void setReserveReadyRule(String reserveReadyRule) {
        ReserveReadyRule = reserveReadyRule;
    }

    public void setReserveReadyRuleId(Integer reserveReadyRuleId) {
        ReserveReadyRuleId = reserveReadyRuleId;
    }

    public void setReserveReadyStartDate(String reserveReadyStartDate) {
        ReserveReadyStartDate = reserveReadyStartDate;
    }

    public void setShowAddedGuestLastSecond(Boolean showAddedGuestLastSecond) {
        ShowAddedGuestLastSecond = showAddedGuestLastSecond;
    }

    public void setShowCalendar(Boolean showCalendar) {
        ShowCalendar = showCalendar;
    }

    public void setShowDetails(Boolean showDetails) {
        ShowDetails = showDetails;
    }

    public void setShowDiscount(Boolean showDiscount) {
        ShowDiscount = showDiscount;
    }

    public void setShowImageGallery(Boolean showImageGallery) {
        ShowImageGallery = showImageGallery;
    }

    public void setShowInstant(Boolean showInstant) {
        ShowInstant = showInstant;
    }

    public void setShowLastSecond(Boolean showLastSecond) {
        ShowLastSecond = showLastSecond;
    }

    public void setShowRequest(Boolean showRequest) {
        ShowRequest = showRequest;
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

    public void setStep(Integer step) {
        this.step = step;
    }

    public void setStepName(String stepName) {
        this.stepName = stepName;
    }

    public void setUrlCalendar(String urlCalendar) {
        UrlCalendar = urlCalendar;
    }

    public void setUrlDefaultPrice(String urlDefaultPrice) {
        UrlDefaultPrice = urlDefaultPrice;
    }

    public void setUrlDiscount(String urlDiscount) {
        UrlDiscount = urlDiscount;
    }

    public void setUrlEdit(String urlEdit) {
        UrlEdit = urlEdit;
    }

    public void setUrlImage(String urlImage) {
        this.urlImage = urlImage;
    }

    public void setUrlImage2(String urlImage2) {
        this.urlImage2 = urlImage2;
    }

    public void setUrlImageGallery(String urlImageGallery) {
        UrlImageGallery = urlImageGallery;
    }
}
