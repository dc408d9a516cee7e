/*
 * Holds one detail record that Gson decodes from a JSON object. Each field is bound to a JSON key
 * by its @SerializedName value, not by its Java name. Gson fills the fields by reflection, so
 * callers read the record through the getters, and the setters matter only to code that builds or
 * edits a record by hand. No method validates or derives anything, and every getter returns the
 * stored value as-is. Every field is a wrapper or reference type, so a key missing from the JSON
 * leaves that field null.
 */
package com.prinelix.mihmansho.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Details {

    @SerializedName("AboutHost")
    @Expose
    private String aboutHost;
    @SerializedName("BottomHtml")
    @Expose
    private String BottomHtml;
    @SerializedName("CityName")
    @Expose
    private String cityName;
    /**
     * The JSON key is CommentList, but the field uses commentListmore, and the accessors
     * getCommentList and setCommentList hide that difference from callers.
     */
    @SerializedName("CommentList")
    @Expose
    private CommentListmore commentListmore;
    /**
     * A list stays null when its key is absent or JSON null, while an empty JSON array gives an
     * empty list, so callers must null-check before iterating.
     */
    @SerializedName("DatesAvailable")
    @Expose
    private List<DatesAvailable> datesAvailable = null;
    /**
     * Integer keys take whole JSON numbers. A fractional value such as 1500.5 makes Gson throw for
     * the whole object, not just skip this field.
     */
    @SerializedName("DepositPrice")
    @Expose
    private Integer depositPrice;
    /**
     * The key must match the JSON spelling DestinationCiryName exactly, and editing the string
     * changes which key is read.
     */
    @SerializedName("DestinationCiryName")
    @Expose
    private String destinationCiryName;
    @SerializedName("DestinationRegionName")
    @Expose
    private String destinationRegionName;
    @SerializedName("DestinationStateName")
    @Expose
    private String destinationStateName;
    /**
     * Discount arrives as a String, while IsDiscount is a Boolean and Price and PriceWithDiscount
     * are Integers. Any numeric use of Discount therefore needs parsing by the caller.
     */
    @SerializedName("Discount")
    @Expose
    private String Discount;
    @SerializedName("DurationTravel")
    @Expose
    private String durationTravel;
    /**
     * Boolean fields have three states: true, false, and null for an absent key. Unboxing a null
     * result, as in if (getExpired()), throws NullPointerException.
     */
    @SerializedName("Expired")
    @Expose
    private Boolean expired;
    @SerializedName("ExpiredText")
    @Expose
    private String ExpiredText;
    @SerializedName("Features")
    @Expose
    private List<Feature> features = null;
    @SerializedName("Gallery")
    @Expose
    private List<Gallery> gallery = null;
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
    @SerializedName("IsDiscount")
    @Expose
    private Boolean IsDiscount;
    @SerializedName("IsFavorite")
    @Expose
    private Boolean isFavorite;
    @SerializedName("Language")
    @Expose
    private String language;
    @SerializedName("MainFeatures")
    @Expose
    private List<MainFeature> mainFeatures = null;
    @SerializedName("MiddleHtml")
    @Expose
    private String MiddleHtml;
    @SerializedName("Name")
    @Expose
    private String name;
    @SerializedName("Note")
    @Expose
    private String note;
    /**
     * Because the field is typed Object, Gson picks its runtime type from the JSON shape: a string
     * gives String, a number gives Double, an object gives a map and an array gives a list. For
     * example, 5 arrives as 5.0, so callers must check the type before casting.
     */
    @SerializedName("PlaceDescription")
    @Expose
    private Object placeDescription;
    @SerializedName("PrePreview")
    @Expose
    private Boolean prePreview;
    @SerializedName("PrePreviewMessage")
    @Expose
    private String prePreviewMessage;
    /**
     * PrePrice is a String while Price is an Integer, so comparing them needs parsing first.
     */
    @SerializedName("PrePrice")
    @Expose
    private String prePrice;
    @SerializedName("Price")
    @Expose
    private Integer price;
    @SerializedName("PriceWithDiscount")
    @Expose
    private Integer PriceWithDiscount;
    @SerializedName("Rate")
    @Expose
    private String rate;
    /**
     * The key keeps the spelling IsPrivateMessgae, and its accessors drop the Is prefix.
     */
    @SerializedName("IsPrivateMessgae")
    @Expose
    private Boolean IsPrivateMessgae;
    @SerializedName("RegionName")
    @Expose
    private String regionName;
    @SerializedName("ShortDescription")
    @Expose
    private String shortDescription;
    @SerializedName("ShareUrl")
    @Expose
    private String ShareUrl;
    /**
     * The JSON key is ProductsSlider, while the field and accessors are named sliderProductData,
     * so a search for the key will not find them.
     */
    @SerializedName("ProductsSlider")
    @Expose
    private SliderProductData sliderProductData=null;
    @SerializedName("StateName")
    @Expose
    private String stateName;
    @SerializedName("StatusDate")
    @Expose
    private String StatusDate;
    @SerializedName("StayId")
    @Expose
    private Integer stayId;
    @SerializedName("StayName")
    @Expose
    private String stayName;
    @SerializedName("TypeBottomHtml")
    @Expose
    private Integer TypeBottomHtml;
    @SerializedName("TypeHuman")
    @Expose
    private String typeHuman;
    @SerializedName("TypeMiddleHtml")
    @Expose
    private Integer TypeMiddleHtml;
    @SerializedName("Vehicle")
    @Expose
    private String vehicle;
    @SerializedName("VehicleInfo")
    @Expose
    private String vehicleInfo;
    @SerializedName("WorkPlan")
    @Expose
    private String workPlan;

    /**
     * This list and the WorkPlan String come from separate keys, and neither is built from the
     * other.
     */
    @SerializedName("WorkPlanList")
    @Expose
    private List<workplane> WorkPlanList = null;





    public String getAboutHost() {
        return aboutHost;
    }

    public String getBottomHtml() {
        return BottomHtml;
    }

    public String getCityName() {
        return cityName;
    }

    public CommentListmore getCommentList() {
        return commentListmore;
    }

    public List<DatesAvailable> getDatesAvailable() {
        return datesAvailable;
    }


    public Integer getDepositPrice() {
        return depositPrice;
    }

    public String getDestinationCiryName() {
        return destinationCiryName;
    }


    public String getDestinationRegionName() {
        return destinationRegionName;
    }


    public String getDestinationStateName() {
        return destinationStateName;
    }


    public String getDiscount() {
        return Discount;
    }


    public String getDurationTravel() {
        return durationTravel;
    }


    public Boolean getExpired() {
        return expired;
    }


    public String getExpiredText() {
        return ExpiredText;
    }



    public List<Feature> getFeatures() {
        return features;
    }


    public List<Gallery> getGallery() {
        return gallery;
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



    /**
     * Reads the IsDiscount key. Its setter is spelled setISDiscount, so it differs in case from
     * this getter.
     */
    public Boolean getIsDiscount() {
        return IsDiscount;
    }


    public Boolean getIsFavorite() {
        return isFavorite;
    }


    public String getLanguage() {
        return language;
    }



    public List<MainFeature> getMainFeatures() {
        return mainFeatures;
    }



    public String getMiddleHtml() {
        return MiddleHtml;
    }



    public String getName() {
        return name;
    }

    public String getNote() {
        return note;
    }






    public Object getPlaceDescription() {
        return placeDescription;
    }



    public Boolean getPrePreview() {
        return prePreview;
    }

    public String getPrePreviewMessage() {
        return prePreviewMessage;
    }

    public String getPrePrice() {
        return prePrice;
    }

    public Integer getPrice() {
        return price;
    }

    public Integer getPriceWithDiscount() {
        return PriceWithDiscount;
    }


    public Boolean getPrivateMessgae() {
        return IsPrivateMessgae;
    }


    public String getRate() {
        return rate;
    }



    public String getRegionName() {
        return regionName;
    }


    public String getShareUrl() {
        return ShareUrl;
    }


    public String getShortDescription() {
        return shortDescription;
    }


    public SliderProductData getSliderProductData() {
        return sliderProductData;
    }


    public String getStateName() {
        return stateName;
    }

    public String getStatusDate() {
        return StatusDate;
    }

    public Integer getStayId() {
        return stayId;
    }

    public String getStayName() {
        return stayName;
    }

    public Integer getTypeBottomHtml() {
        return TypeBottomHtml;
    }

    public String getTypeHuman() {
        return typeHuman;
    }

    public Integer getTypeMiddleHtml() {
        return TypeMiddleHtml;
    }

    public String getVehicle() {
        return vehicle;
    }

    public String getVehicleInfo() {
        return vehicleInfo;
    }

    public String getWorkPlan() {
        return workPlan;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this record.
     */
    public List<workplane> getWorkPlanList() {
        return WorkPlanList;
    }

    /**
     * Setters store the given reference with no null check or copy, so passing null clears the
     * value for later getters.
     */
    public void setAboutHost(String aboutHost) {
        this.aboutHost = aboutHost;
    }

    public void setBottomHtml(String bottomHtml) {
        this.BottomHtml = bottomHtml;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setCommentList(CommentListmore commentListmore) {
        this.commentListmore = commentListmore;
    }

    public void setDatesAvailable(List<DatesAvailable> datesAvailable) {
        this.datesAvailable = datesAvailable;
    }

    public void setDepositPrice(Integer depositPrice) {
        this.depositPrice = depositPrice;
    }

    public void setDestinationCiryName(String destinationCiryName) {
        this.destinationCiryName = destinationCiryName;
    }

    public void setDestinationRegionName(String destinationRegionName) {
        this.destinationRegionName = destinationRegionName;
    }

    public void setDestinationStateName(String destinationStateName) {
        this.destinationStateName = destinationStateName;
    }

    public void setDiscount(String discount) {
        this.Discount = discount;
    }

    public void setDurationTravel(String durationTravel) {
        this.durationTravel = durationTravel;
    }

    public void setExpired(Boolean expired) {
        this.expired = expired;
    }


    public void setFeatures(List<Feature> features) {
        this.features = features;
    }

    public void setGallery(List<Gallery> gallery) {
        this.gallery = gallery;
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

    /**
     * Writes IsDiscount under the name setISDiscount, so a search for setIsDiscount finds nothing.
     */
    public void setISDiscount(Boolean IsDiscount) {
        this.IsDiscount = IsDiscount;
    }

    public void setId(Integer id) {
        this.id = id;
    }


    public void setIsFavorite(Boolean isFavorite) {
        this.isFavorite = isFavorite;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setMainFeatures(List<MainFeature> mainFeatures) {
        this.mainFeatures = mainFeatures;
    }

    public void setMiddleHtml(String middleHtml) {
        this.MiddleHtml = middleHtml;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNote(String note) {
        this.note = note;
    }

    /**
     * Accepts any Object, and Gson serializes it by its runtime type.
     */
    public void setPlaceDescription(Object placeDescription) {
        this.placeDescription = placeDescription;
    }

    public void setPrePreview(Boolean prePreview) {
        this.prePreview = prePreview;
    }

    public void setPrePreviewMessage(String prePreviewMessage) {
        this.prePreviewMessage = prePreviewMessage;
    }

    public void setPrePrice(String prePrice) {
        this.prePrice = prePrice;
    }

    public void setPrice(Integer price) {
        this.price = price;
    }

    public void setPriceWithDiscount(Integer priceWithDiscount) {
        this.PriceWithDiscount = priceWithDiscount;
    }

    public void setPrivateMessgae(Boolean privateMessgae) {
        this.IsPrivateMessgae = privateMessgae;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public void setShareUrl(String shareUrl) {
        this.ShareUrl = shareUrl;
    }

    public void setShortDescription(String shortDescription) {
        this.shortDescription = shortDescription;
    }

    public void setSliderProductData(SliderProductData sliderProductData) {
        this.sliderProductData = sliderProductData;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }



    public void setStayId(Integer stayId) {
        this.stayId = stayId;
    }

    public void setStayName(String stayName) {
        this.stayName = stayName;
    }

    public void setTypeBottomHtml(Integer typeBottomHtml) {
        this.TypeBottomHtml = typeBottomHtml;
    }

    public void setTypeHuman(String typeHuman) {
        this.typeHuman = typeHuman;
    }

    public void setTypeMiddleHtml(Integer typeMiddleHtml) {
        this.TypeMiddleHtml = typeMiddleHtml;
    }

    public void setVehicle(String vehicle) {
        this.vehicle = vehicle;
    }

    public void setVehicleInfo(String vehicleInfo) {
        this.vehicleInfo = vehicleInfo;
    }

    public void setWorkPlan(String workPlan) {
        this.workPlan = workPlan;
    }

    /**
     * The parameter shadows the field of the same name, which is why the assignment needs the
     * this. prefix.
     */
    public void setWorkPlanList(List<workplane> WorkPlanList) {
        this.WorkPlanList = WorkPlanList;
    }

}
