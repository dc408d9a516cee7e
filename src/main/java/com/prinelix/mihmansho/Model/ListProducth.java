/*
 * Holds the fuller record of one place as Gson reads it. It has the same price, badge and image
 * keys as the list entry, plus guest, room and bed counts, coordinates, host name, video fields
 * and a second set of prices. It also carries nested lists of price rows, host discounts, main
 * features, gallery images and top and bottom badges. Each @SerializedName names the
 * case-sensitive JSON key that Gson copies, by reflection, into the field beside it, so getters
 * return exactly what the response held, or null for absent keys. Only pos has no Gson
 * annotations; it is read and written through its public field or its accessors.
 */
package com.prinelix.mihmansho.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ListProducth {






    /**
     * Hands back the stored list itself, not a copy, so changes a caller makes to it show up in
     * this record.
     */
    public List<ListPrice> getPriceList() {
        return PriceList;
    }

    public void setPriceList(List<ListPrice> priceList) {
        PriceList = priceList;
    }

    /**
     * Starts null and stays null when the response has no PriceList key, whereas an empty JSON
     * array gives an empty list. Callers must check for null before iterating.
     */
    @SerializedName("PriceList")
    @Expose
    private List<ListPrice> PriceList=null;

    @SerializedName("Id")
    @Expose
    private Integer id;
    /**
     * Adid and Placeinfo have getters but no setters, so only Gson's reflective parsing ever fills
     * them.
     */
    @SerializedName("Adid")
    @Expose
    private Integer adid;
    @SerializedName("Placeinfo")
    @Expose
    private String placeinfo;
    @SerializedName("Name")
    @Expose
    private String name;
    @SerializedName("StateName")
    @Expose
    private String stateName;
    /**
     * Region is a String here, while ListProduct types it as Object. A JSON number under this key
     * is read as its text, but a nested JSON object makes Gson throw while parsing.
     */
    @SerializedName("Region")
    @Expose
    private String region;
    @SerializedName("CityName")
    @Expose
    private String cityName;
    @SerializedName("BadgeImage")
    @Expose
    private String BadgeImage;
    @SerializedName("BadgeText")
    @Expose
    private String BadgeText;
    @SerializedName("BackgroundStrip")
    @Expose
    private String BackgroundStrip;
    @SerializedName("TextStrip")
    @Expose
    private String TextStrip;
    @SerializedName("UrlImage")
    @Expose
    private String UrlImage;
    @SerializedName("UrlImage2")
    @Expose
    private String UrlImage2;
    @SerializedName("CommentCount")
    @Expose
    private String CommentCount;
    @SerializedName("Rate")
    @Expose
    private String rate;


    @SerializedName("PrePrice")
    @Expose
    private String prePrice;
    /**
     * Price and Price2 are Integers, while PrePrice, PrePrice2, PastPrice and PastPrice2 stay
     * text. Any arithmetic on the text values needs parsing plus null checks.
     */
    @SerializedName("Price")
    @Expose
    private Integer price;

    @SerializedName("Price2")
    @Expose
    private Integer price2;

    @SerializedName("PriceWithDiscount")
    @Expose
    private Integer PriceWithDiscount;

    public Integer getPriceWithDiscount() {
        return PriceWithDiscount;
    }

    public void setPriceWithDiscount(Integer priceWithDiscount) {
        this.PriceWithDiscount = priceWithDiscount;
    }

    public String getBadgeText() {
        return BadgeText;
    }

    public void setBadgeText(String badgeText) {
        this.BadgeText = badgeText;
    }

    @SerializedName("TypePrice")
    @Expose
    private String typePrice;
    @SerializedName("Discount")
    @Expose
    private String Discount;

    /**
     * A Boolean wrapper, so an absent IsDiscount key gives null, and unboxing it in a condition
     * throws NullPointerException.
     */
    @SerializedName("IsDiscount")
    @Expose
    private Boolean IsDiscount;

    /**
     * The four count fields are Integers, so a missing key yields null rather than 0. Adding, for
     * example, countSingleBed and countTwoBed without null checks throws NullPointerException when
     * either key is absent.
     */
    @SerializedName("CountGuest")
    @Expose
    private Integer countGuest;
    @SerializedName("CountRoom")
    @Expose
    private Integer countRoom;
    @SerializedName("CountSingleBed")
    @Expose
    private Integer countSingleBed;
    @SerializedName("CountTwoBed")
    @Expose
    private Integer countTwoBed;
    @SerializedName("Distance")
    @Expose
    private String Distance;
    @SerializedName("HostName")
    @Expose
    private String HostName;
    /**
     * Lat and Lng arrive as text. Turning them into coordinates, for example with
     * Double.parseDouble, throws for null or for text that is not a number, so callers must guard
     * both cases.
     */
    @SerializedName("Lat")
    @Expose
    private String Lat;
    @SerializedName("Lng")
    @Expose
    private String Lng;
    @SerializedName("MoreInfo")
    @Expose
    private String MoreInfo;
    @SerializedName("PreImage")
    @Expose
    private String PreImage;
    @SerializedName("ReserveCount")
    @Expose
    private String ReserveCount;

    @SerializedName("Video")
    @Expose
    private String Video;

    @SerializedName("PastPrice")
    @Expose
    private String PastPrice;

    public String getPastPrice() {
        return PastPrice;
    }

    public void setPastPrice(String pastPrice) {
        PastPrice = pastPrice;
    }

    public Integer getCountGuest() {
        return countGuest;
    }

    public void setCountGuest(Integer countGuest) {
        this.countGuest = countGuest;
    }

    public Integer getCountRoom() {
        return countRoom;
    }

    public void setCountRoom(Integer countRoom) {
        this.countRoom = countRoom;
    }

    public Integer getCountSingleBed() {
        return countSingleBed;
    }

    public void setCountSingleBed(Integer countSingleBed) {
        this.countSingleBed = countSingleBed;
    }

    public Integer getCountTwoBed() {
        return countTwoBed;
    }

    public void setCountTwoBed(Integer countTwoBed) {
        this.countTwoBed = countTwoBed;
    }

    public String getDistance() {
        return Distance;
    }

    public void setDistance(String distance) {
        this.Distance = distance;
    }

    public String getHostName() {
        return HostName;
    }

    public void setHostName(String hostName) {
        this.HostName = hostName;
    }

    public String getLat() {
        return Lat;
    }

    public void setLat(String lat) {
        this.Lat = lat;
    }

    public String getLng() {
        return Lng;
    }

    public void setLng(String lng) {
        this.Lng = lng;
    }

    public String getMoreInfo() {
        return MoreInfo;
    }

    public void setMoreInfo(String moreInfo) {
        this.MoreInfo = moreInfo;
    }

    public String getPreImage() {
        return PreImage;
    }

    public void setPreImage(String preImage) {
        this.PreImage = preImage;
    }

    public String getReserveCount() {
        return ReserveCount;
    }

    public void setReserveCount(String reserveCount) {
        this.ReserveCount = reserveCount;
    }

    public String getVideoThumbnail() {
        return VideoThumbnail;
    }

    public void setVideoThumbnail(String videoThumbnail) {
        this.VideoThumbnail = videoThumbnail;
    }

    @SerializedName("VideoThumbnail")
    @Expose
    private String VideoThumbnail;

    @SerializedName("PastPrice2")
    @Expose
    private String PastPrice2;

    public String getPastPrice2() {
        return PastPrice2;
    }

    public void setPastPrice2(String pastPrice2) {
        PastPrice2 = pastPrice2;
    }

    public Integer getPrice2() {
        return price2;
    }

    public void setPrice2(Integer price2) {
        this.price2 = price2;
    }

    public String getPrePrice2() {
        return PrePrice2;
    }

    public void setPrePrice2(String prePrice2) {
        PrePrice2 = prePrice2;
    }

    public Boolean getHasVideo() {
        return HasVideo;
    }

    public void setHasVideo(Boolean hasVideo) {
        HasVideo = hasVideo;
    }

    @SerializedName("PrePrice2")
    @Expose
    private String PrePrice2;
    /**
     * Nothing here ties HasVideo to Video or VideoThumbnail. Each is copied from its own key
     * independently, so a true flag can sit beside a null Video.
     */
    @SerializedName("HasVideo")
    @Expose
    private Boolean HasVideo;

    public java.util.List<itemhostdiscount> getListhomediscount() {
        return listhomediscount;
    }

    public void setListhomediscount(java.util.List<itemhostdiscount> listhomediscount) {
        this.listhomediscount = listhomediscount;
    }

    /**
     * The JSON key HostDiscount fills a field named listhomediscount. Renaming the field leaves
     * parsing intact, but changing the annotation string stops the list from being filled, leaving
     * it null.
     */
    @SerializedName("HostDiscount")
    @Expose
    private java.util.List<itemhostdiscount> listhomediscount = null;



    public Boolean getHasSpecificImage() {
        return HasSpecificImage;
    }

    public void setHasSpecificImage(Boolean hasSpecificImage) {
        HasSpecificImage = hasSpecificImage;
    }


    @SerializedName("HasSpecificImage")
    @Expose
    private Boolean HasSpecificImage;



    public String getVideo() {
        return Video;
    }

    public void setVideo(String video) {
        this.Video = video;
    }

    public Integer getId() {
        return id;
    }

    public Integer getAdid() {
        return adid;
    }

    public String getPlaceinfo() {
        return placeinfo;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStateName() {
        return stateName;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getDiscount() {
        return Discount;
    }

    public void setDiscount(String discount) {
        this.Discount = discount;
    }

    public Boolean getIsDiscount() {
        return IsDiscount;
    }

    /**
     * Writes the IsDiscount field that getIsDiscount reads, despite the different capitalisation.
     */
    public void setISDiscount(Boolean isDiscount) {
        this.IsDiscount = isDiscount;
    }

    public String getBadgeImage() {
        return BadgeImage;
    }

    public void setBadgeImage(String badgeImage) {
        this.BadgeImage = badgeImage;
    }

    /**
     * Returns the UrlImage text, or null if the key was absent. Like Urlimage2 below, it is named
     * without a get prefix, so callers must use this exact name.
     */
    public String Urlimage() {
        return UrlImage;
    }

    public void setUrlimage(String urlimage) {
        this.UrlImage = urlimage;
    }

    public String Urlimage2() {
        return UrlImage2;
    }

    public void setUrlimage2(String urlimage2) {
        this.UrlImage2 = urlimage2;
    }

    public String getCommentCount() {
        return CommentCount;
    }

    public void setCommentCount(String commentCount) {
        this.CommentCount = commentCount;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }




    public String getPrePrice() {
        return prePrice;
    }

    public void setPrePrice(String prePrice) {
        this.prePrice = prePrice;
    }

    public Integer getPrice() {
        return price;
    }

    public void setPrice(Integer price) {
        this.price = price;
    }

    public String getTypePrice() {
        return typePrice;
    }

    public void setTypePrice(String typePrice) {
        this.typePrice = typePrice;
    }


    public String getBackgroundStrip() {
        return BackgroundStrip;
    }

    public void setBackgroundStrip(String backgroundStrip) {
        this.BackgroundStrip = backgroundStrip;
    }

    public String getTextStrip() {
        return TextStrip;
    }

    public void setTextStrip(String textStrip) {
        this.TextStrip = textStrip;
    }

    public List<MainFeature> getMainFeatures() {
        return mainFeatures;
    }

    public void setMainFeatures(List<MainFeature> mainFeatures) {
        this.mainFeatures = mainFeatures;
    }

    /**
     * MainFeatures, ImageGallery, TopBadge and BottomBadge behave like PriceList: each is null
     * when its key is absent, and each getter returns the stored list itself rather than a copy.
     */
    @SerializedName("MainFeatures")
    @Expose
    private List<MainFeature> mainFeatures = null;

    public List<ImageGalleryItem> getImageGallery() {
        return ImageGallery;
    }

    public void setImageGallery(List<ImageGalleryItem> imageGallery) {
        ImageGallery = imageGallery;
    }

    @SerializedName("ImageGallery")
    @Expose
    private List<ImageGalleryItem> ImageGallery = null;

    public java.util.List<Badge> getTopBadge() {
        return TopBadge;
    }

    public void setTopBadge(java.util.List<Badge> topBadge) {
        TopBadge = topBadge;
    }

    @SerializedName("TopBadge")
    @Expose
    private java.util.List<Badge> TopBadge = null;

    public List<Badge> getBottomBadge() {
        return BottomBadge;
    }

    public void setBottomBadge(List<Badge> bottomBadge) {
        BottomBadge = bottomBadge;
    }

    @SerializedName("BottomBadge")
    @Expose
    private java.util.List<Badge> BottomBadge = null;
    public  Integer pos;

    public Integer getPos() {
        return pos;
    }

    public void setPos(Integer pos) {
        this.pos = pos;
    }

}
