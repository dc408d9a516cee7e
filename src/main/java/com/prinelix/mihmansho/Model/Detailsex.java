/*
 * Holds a detail record that Gson decodes from the same JSON keys as Details, plus the lowercase
 * lat and lng keys and minus WorkPlanList. Gson fills each field by reflection from the key named
 * in its @SerializedName. The getters and setters only read or replace stored values and compute
 * nothing. A WorkPlanList key in the input is skipped under Gson's default settings. Absent keys
 * leave fields null, since every field is a wrapper or reference type.
 */
package com.prinelix.mihmansho.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Detailsex {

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
     * The JSON key CommentList feeds a field named commentListmore, and callers reach it through
     * getCommentList and setCommentList.
     */
    @SerializedName("CommentList")
    @Expose
    private CommentListmore  commentListmore;

    /**
     * This list and the other lists here stay null when their key is missing or JSON null. An
     * empty array yields an empty list, so check for null before looping.
     */
    @SerializedName("DatesAvailable")
    @Expose
    private List<DatesAvailable> datesAvailable = null;

    /**
     * A whole number such as 2000 fills this Integer, but 2000.5 makes Gson fail the entire parse.
     */
    @SerializedName("DepositPrice")
    @Expose
    private Integer depositPrice;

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
     * Discount is text, unlike the Boolean IsDiscount and the Integer prices beside it, so it must
     * be parsed before any arithmetic.
     */
    @SerializedName("Discount")
    @Expose
    private String Discount;

    @SerializedName("DurationTravel")
    @Expose
    private String durationTravel;

    /**
     * A missing Expired key leaves null. Unboxing that into a boolean condition throws
     * NullPointerException, so compare with Boolean.TRUE.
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

    @SerializedName("lat")
    @Expose
    private Double lat;

    @SerializedName("lng")
    @Expose
    private Double lng;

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
     * Typed Object, so Gson yields a String, a Double, a map or a list depending on the JSON
     * value. Callers must test the type with instanceof before casting.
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
     * The key spelling IsPrivateMessgae must match the JSON exactly. The accessors for it are
     * getPrivateMessgae and setPrivateMessgae.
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
     * Filled from the ProductsSlider key, although the field and its accessors carry the name
     * sliderProductData.
     */
    @SerializedName("ProductsSlider")
    @Expose
    private SliderProductData sliderProductData = null;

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

    /**
     * WorkPlan is a single String here, and no list key for work plans is mapped in this class.
     */
    @SerializedName("WorkPlan")
    @Expose
    private String workPlan;



    public String getAboutHost() {
        return aboutHost;
    }

    public String getBottomHtml() {
        return BottomHtml;
    }

    public String getCityName() {
        return cityName;
    }

    /**
     * Returns the object from the CommentList key, or null when that key was absent.
     */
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
     * Reads IsDiscount. The matching setter is spelled setISDiscount.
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


    /**
     * The method name omits the Is prefix that the JSON key IsPrivateMessgae carries.
     */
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
     * Each setter stores its argument directly, with no check or copy, so null is accepted and
     * simply clears the field.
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

    /**
     * The caller's list object is stored as-is, so later changes to that list are visible through
     * getDatesAvailable.
     */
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
     * Assigns the IsDiscount field. The parameter shadows the field, so this. is needed.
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
     * Any Object is accepted, and if the record is serialized again, Gson writes it according to
     * its runtime type.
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

    /**
     * Replaces only the WorkPlan String, and no other field depends on it.
     */
    public void setWorkPlan(String workPlan) {
        this.workPlan = workPlan;
    }

}
