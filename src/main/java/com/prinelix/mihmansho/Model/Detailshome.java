/*
 * Full detail record for one listing, filled by Gson from a single JSON object and read through
 * getters only. Besides plain text and numbers, it nests other model types: comment and question
 * blocks, host information, room data, slider data, and lists of ratings, badges, features, rules
 * and gallery images. Values that look numeric come in mixed forms: Price, PriceWithDiscount and
 * PriceTotal are Integers, while PrePrice, PastPrice, PrePriceTotal, Rate, Floor, TotalArea and
 * the coordinates are strings. Every field is null when its key is absent, because each one is a
 * boxed type, a String, a list or an object.
 */
package com.prinelix.mihmansho.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Detailshome {
    @SerializedName("Id")
    @Expose
    private Integer id;
    @SerializedName("Name")
    @Expose
    private String name;
    @SerializedName("CategoryName")
    @Expose
    private String categoryName;
    @SerializedName("CityName")
    @Expose
    private String cityName;
    @SerializedName("StateName")
    @Expose
    private String stateName;
    @SerializedName("Region")
    @Expose
    private String region;
    /**
     * Coordinates are kept as strings here; the caller must convert them to numbers for any map or
     * distance work.
     */
    @SerializedName("Lat")
    @Expose
    private String lat;
    @SerializedName("Lng")
    @Expose
    private String lng;
    @SerializedName("Description")
    @Expose
    private String description;
    @SerializedName("Define")
    @Expose
    private String define;
    /**
     * Rate is a single string and Rates is a list of ItemRates; they come from separate keys, and
     * nothing here keeps them consistent.
     */
    @SerializedName("Rate")
    @Expose
    private String rate;
    @SerializedName("Rates")
    @Expose
    private List<ItemRates> rates = null;
    /**
     * CommentCount is stored apart from CommentList, so nothing makes the count equal the number
     * of comments in the nested block; the same holds for QuestionCount.
     */
    @SerializedName("CommentCount")
    @Expose
    private Integer commentCount;
    /**
     * CommentList maps to one CommentListmore object, not a list. Questionlist likewise maps to
     * QuestionListmore, and its key is written with a lowercase l.
     */
    @SerializedName("CommentList")
    @Expose
    private CommentListmore commentList;
    @SerializedName("QuestionCount")
    @Expose
    private Integer questionCount;
    @SerializedName("Questionlist")
    @Expose
    private QuestionListmore questionlist;
    /**
     * The price fields are Integers, so a fractional or non-numeric JSON value makes Gson throw
     * JsonSyntaxException and the whole object fails to parse.
     */
    @SerializedName("Price")
    @Expose
    private Integer price;
    @SerializedName("PriceWithDiscount")
    @Expose
    private Integer priceWithDiscount;
    @SerializedName("PriceTotal")
    @Expose
    private Integer priceTotal;
    /**
     * PrePriceTotal, PrePrice and PastPrice are strings, so any arithmetic against the Integer
     * prices needs explicit parsing first.
     */
    @SerializedName("PrePriceTotal")
    @Expose
    private String prePriceTotal;
    @SerializedName("PrePrice")
    @Expose
    private String prePrice;
    @SerializedName("PastPrice")
    @Expose
    private String pastPrice;
    @SerializedName("IsDiscount")
    @Expose
    private Boolean isDiscount;
    /**
     * PricesList holds plain strings with no structure imposed by this class.
     */
    @SerializedName("PricesList")
    @Expose
    private List<String> pricesList = null;
    @SerializedName("PaymentNote")
    @Expose
    private String paymentNote;
    @SerializedName("HostId")
    @Expose
    private Integer hostId;
    @SerializedName("HostName")
    @Expose
    private String hostName;
    @SerializedName("HostImage")
    @Expose
    private String hostImage;
    /**
     * HostInfo is a nested object, while HostId, HostName and HostImage sit directly on this
     * object beside it.
     */
    @SerializedName("HostInfo")
    @Expose
    private HostInfo hostInfo;
    @SerializedName("IsFavorite")
    @Expose
    private Boolean isFavorite;
    /**
     * The key IsPrivateMessgae must match the server's spelling exactly. The field drops the Is
     * prefix, which IsDiscount and IsFavorite keep in their getters.
     */
    @SerializedName("IsPrivateMessgae")
    @Expose
    private Boolean privateMessgae;
    @SerializedName("ShowReportButton")
    @Expose
    private Boolean showReportButton;
    @SerializedName("ShareUrl")
    @Expose
    private String shareUrl;
    @SerializedName("TopText1")
    @Expose
    private String topText1;
    @SerializedName("TopText2")
    @Expose
    private String topText2;
    /**
     * TopBadge holds Badge objects, while TopFeatures holds plain strings.
     */
    @SerializedName("TopBadge")
    @Expose
    private List<Badge> topBadge = null;
    @SerializedName("TopFeatures")
    @Expose
    private List<String> topFeatures = null;
    @SerializedName("BoldFeatures")
    @Expose
    private List<BoldFeature> boldFeatures = null;
    /**
     * BaseInformation uses itemfeaturehome, while MainFeatures and BoldFeatures each have their
     * own element types.
     */
    @SerializedName("BaseInformation")
    @Expose
    private List<itemfeaturehome> baseInformation = null;
    @SerializedName("MainFeatures")
    @Expose
    private List<MainFeature> mainFeatures = null;
    /**
     * Features, View and Services all use the Featurehome element type, so code that handles one
     * of these lists can take the others.
     */
    @SerializedName("Features")
    @Expose
    private List<Featurehome> features = null;
    @SerializedName("View")
    @Expose
    private List<Featurehome> view = null;
    @SerializedName("Services")
    @Expose
    private List<Featurehome> services = null;
    @SerializedName("OwnerLaws")
    @Expose
    private List<OwnerLaw> ownerLaws = null;
    /**
     * Gallery entries each carry an image path and a description. HasVideo, Video and
     * VideoThumbnail come from separate keys, and nothing here ties the flag to a video string
     * being present.
     */
    @SerializedName("Gallery")
    @Expose
    private List<Gallery> gallery = null;
    @SerializedName("HasVideo")
    @Expose
    private Boolean hasVideo;
    @SerializedName("Video")
    @Expose
    private String video;
    @SerializedName("VideoThumbnail")
    @Expose
    private String videoThumbnail;
    @SerializedName("CheckInTime")
    @Expose
    private String checkInTime;
    @SerializedName("CheckOutTime")
    @Expose
    private String checkOutTime;
    @SerializedName("Floor")
    @Expose
    private String floor;
    /**
     * BuildingAge is an Integer, but Floor and TotalArea are strings, so read each one with the
     * type declared here.
     */
    @SerializedName("BuildingAge")
    @Expose
    private Integer buildingAge;
    @SerializedName("TotalArea")
    @Expose
    private String totalArea;
    @SerializedName("TypeAssignment")
    @Expose
    private String typeAssignment;
    /**
     * MaximumCapacity is an Integer and MaxCountGuest is a string; both come from the server
     * separately, and nothing here checks one against the other.
     */
    @SerializedName("MaximumCapacity")
    @Expose
    private Integer maximumCapacity;
    @SerializedName("MaxCountGuest")
    @Expose
    private String maxCountGuest;
    @SerializedName("CountSingleBed")
    @Expose
    private Integer countSingleBed;
    @SerializedName("CountTwoBed")
    @Expose
    private Integer countTwoBed;
    /**
     * RoomData is one nested object; it is null when the key is absent, so guard it before reading
     * its members.
     */
    @SerializedName("RoomData")
    @Expose
    private RoomData roomData;
    /**
     * MapShow, MapUrl and MapHeight are separate keys; MapHeight is a boxed Integer and is null
     * when absent.
     */
    @SerializedName("MapShow")
    @Expose
    private Boolean mapShow;
    @SerializedName("MapUrl")
    @Expose
    private String mapUrl;
    @SerializedName("MapHeight")
    @Expose
    private Integer mapHeight;
    /**
     * Each HTML string has a matching Integer type field, and this class stores that number
     * without interpreting it.
     */
    @SerializedName("MiddleHtml")
    @Expose
    private String middleHtml;
    @SerializedName("TypeMiddleHtml")
    @Expose
    private Integer typeMiddleHtml;
    @SerializedName("BottomHtml")
    @Expose
    private String bottomHtml;
    @SerializedName("TypeBottomHtml")
    @Expose
    private Integer typeBottomHtml;
    /**
     * SliderProductData is a nested object and is null if the response leaves it out.
     */
    @SerializedName("SliderProductData")
    @Expose
    private SliderProductData sliderProductData;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getCityName() {
        return cityName;
    }

    public String getStateName() {
        return stateName;
    }

    public String getRegion() {
        return region;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public String getDescription() {
        return description;
    }

    public String getDefine() {
        return define;
    }

    public String getRate() {
        return rate;
    }

    /**
     * Returns the stored list directly, so changes made through it change this object's state.
     */
    public List<ItemRates> getRates() {
        return rates;
    }

    public Integer getCommentCount() {
        return commentCount;
    }

    public CommentListmore getCommentList() {
        return commentList;
    }

    public Integer getQuestionCount() {
        return questionCount;
    }

    public QuestionListmore getQuestionlist() {
        return questionlist;
    }

    public Integer getPrice() {
        return price;
    }

    public Integer getPriceWithDiscount() {
        return priceWithDiscount;
    }

    public Integer getPriceTotal() {
        return priceTotal;
    }

    public String getPrePriceTotal() {
        return prePriceTotal;
    }

    public String getPrePrice() {
        return prePrice;
    }

    public String getPastPrice() {
        return pastPrice;
    }

    /**
     * Returns the boxed value; unboxing the null left by a missing IsDiscount key throws
     * NullPointerException.
     */
    public Boolean getIsDiscount() {
        return isDiscount;
    }

    public List<String> getPricesList() {
        return pricesList;
    }

    public String getPaymentNote() {
        return paymentNote;
    }

    public Integer getHostId() {
        return hostId;
    }

    public String getHostName() {
        return hostName;
    }

    public String getHostImage() {
        return hostImage;
    }

    public HostInfo getHostInfo() {
        return hostInfo;
    }

    public Boolean getIsFavorite() {
        return isFavorite;
    }

    public Boolean getPrivateMessgae() {
        return privateMessgae;
    }

    public Boolean getShowReportButton() {
        return showReportButton;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getTopText1() {
        return topText1;
    }

    public String getTopText2() {
        return topText2;
    }

    public List<Badge> getTopBadge() {
        return topBadge;
    }

    public List<String> getTopFeatures() {
        return topFeatures;
    }

    public List<BoldFeature> getBoldFeatures() {
        return boldFeatures;
    }

    public List<itemfeaturehome> getBaseInformation() {
        return baseInformation;
    }

    public List<MainFeature> getMainFeatures() {
        return mainFeatures;
    }

    public List<Featurehome> getFeatures() {
        return features;
    }

    public List<Featurehome> getView() {
        return view;
    }

    public List<Featurehome> getServices() {
        return services;
    }

    public List<OwnerLaw> getOwnerLaws() {
        return ownerLaws;
    }

    /**
     * Returns the list as Gson built it, in JSON array order, or null when Gallery is absent.
     */
    public List<Gallery> getGallery() {
        return gallery;
    }

    public Boolean getHasVideo() {
        return hasVideo;
    }

    public String getVideo() {
        return video;
    }

    public String getVideoThumbnail() {
        return videoThumbnail;
    }

    public String getCheckInTime() {
        return checkInTime;
    }

    public String getCheckOutTime() {
        return checkOutTime;
    }

    public String getFloor() {
        return floor;
    }

    public Integer getBuildingAge() {
        return buildingAge;
    }

    public String getTotalArea() {
        return totalArea;
    }

    public String getTypeAssignment() {
        return typeAssignment;
    }

    public Integer getMaximumCapacity() {
        return maximumCapacity;
    }

    public String getMaxCountGuest() {
        return maxCountGuest;
    }

    public Integer getCountSingleBed() {
        return countSingleBed;
    }

    public Integer getCountTwoBed() {
        return countTwoBed;
    }

    public RoomData getRoomData() {
        return roomData;
    }

    public Boolean getMapShow() {
        return mapShow;
    }

    public String getMapUrl() {
        return mapUrl;
    }

    public Integer getMapHeight() {
        return mapHeight;
    }

    public String getMiddleHtml() {
        return middleHtml;
    }

    public Integer getTypeMiddleHtml() {
        return typeMiddleHtml;
    }

    public String getBottomHtml() {
        return bottomHtml;
    }

    public Integer getTypeBottomHtml() {
        return typeBottomHtml;
    }

    public SliderProductData getSliderProductData() {
        return sliderProductData;
    }
}
