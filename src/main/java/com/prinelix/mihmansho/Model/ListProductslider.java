/*
 * Holds one listing entry of a further shape as Gson reads it, with the shared name, city, badge,
 * image, rating and price keys plus IsCapacity, DesCityName and a HostDiscount list. Each
 * @SerializedName gives the exact JSON key that fills its private field by reflection. A missing
 * key leaves the field null, so every getter may return null. Unlike the other two models, the
 * image accessors here use get-prefixed names.
 */
package com.prinelix.mihmansho.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ListProductslider {

    @SerializedName("Id")
    @Expose
    private Integer id;
    @SerializedName("Name")
    @Expose
    private String name;
    /**
     * A Boolean wrapper, so an absent IsCapacity key gives null, and unboxing it in a condition
     * throws NullPointerException.
     */
    @SerializedName("IsCapacity")
    @Expose
    private Boolean isCapacity;

    @SerializedName("CityName")
    @Expose
    private String cityName;
    @SerializedName("BadgeImage")
    @Expose
    private String BadgeImage;
    @SerializedName("BadgeText")
    @Expose
    private String BadgeText;
    /**
     * UrlImage and UrlImage2 map to camel-case fields read through getUrlImage and getUrlImage2.
     * Code that handles both this type and the other two models must call different method names
     * for the same JSON keys.
     */
    @SerializedName("UrlImage")
    @Expose
    private String urlImage;
    @SerializedName("UrlImage2")
    @Expose
    private String urlImage2;

    @SerializedName("CommentCount")
    @Expose
    private String CommentCount;

    @SerializedName("Rate")
    @Expose
    private String rate;
    @SerializedName("Status")
    @Expose
    private String status;
    @SerializedName("PrePrice")
    @Expose
    private String prePrice;
    /**
     * Price and PriceWithDiscount are Integers, while PrePrice and Discount stay text. A whole
     * number such as 250000 is stored as is, but a fractional JSON value makes Gson throw while
     * parsing the entry.
     */
    @SerializedName("Price")
    @Expose
    private Integer price;

    @SerializedName("PriceWithDiscount")
    @Expose
    private Integer PriceWithDiscount;

    /**
     * A Boolean wrapper: null when the key is absent. Its setter here is setIsDiscount, not
     * setISDiscount as in the other two models.
     */
    @SerializedName("IsDiscount")
    @Expose
    private Boolean IsDiscount;


    @SerializedName("TypePrice")
    @Expose
    private String typePrice;
    @SerializedName("Discount")
    @Expose
    private String Discount;
    @SerializedName("StateName")
    @Expose
    private String stateName;
    @SerializedName("Region")
    @Expose
    private String region;
    /**
     * Filled from its own DesCityName key, separately from CityName; nothing here derives one from
     * the other.
     */
    @SerializedName("DesCityName")
    @Expose
    private String desCityName;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Boolean getIsCapacity() {
        return isCapacity;
    }

    public void setIsCapacity(Boolean isCapacity) {
        this.isCapacity = isCapacity;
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

    public void setIsDiscount(Boolean isDiscount) {
        this.IsDiscount = isDiscount;
    }

    public String getBadgeImage() {
        return BadgeImage;
    }

    public void setBadgeImage(String badgeImage) {
        this.BadgeImage = badgeImage;
    }

    public String getUrlImage() {
        return urlImage;
    }

    public void setUrlImage(String urlImage) {
        this.urlImage = urlImage;
    }

    public String getUrlImage2() {
        return urlImage2;
    }

    public void setUrlImage2(String urlImage2) {
        this.urlImage2 = urlImage2;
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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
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

    public String getBadgeText() {
        return BadgeText;
    }

    public void setBadgeText(String badgeText) {
        this.BadgeText = badgeText;
    }

    public String getDesCityName() {
        return desCityName;
    }

    public void setDesCityName(String desCityName) {
        this.desCityName = desCityName;
    }

    public java.util.List<itemhostdiscount> getListhomediscount() {
        return listhomediscount;
    }

    public void setListhomediscount(java.util.List<itemhostdiscount> listhomediscount) {
        this.listhomediscount = listhomediscount;
    }

    /**
     * The JSON key HostDiscount fills listhomediscount. The field is null when the key is absent
     * and an empty list for an empty array, and the getter returns the stored list rather than a
     * copy.
     */
    @SerializedName("HostDiscount")
    @Expose
    private java.util.List<itemhostdiscount> listhomediscount = null;

    public Integer getPriceWithDiscount() {
        return PriceWithDiscount;
    }

    public void setPriceWithDiscount(Integer priceWithDiscount) {
        PriceWithDiscount = priceWithDiscount;
    }
}
