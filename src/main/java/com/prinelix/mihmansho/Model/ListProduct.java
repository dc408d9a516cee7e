/*
 * Holds one listing entry as Gson reads it from a JSON response. Each @SerializedName gives the
 * exact, case-sensitive JSON key whose value Gson copies into the private field next to it.
 * @Expose keeps that field included when Gson is built to honour only exposed fields. Gson fills
 * the fields by reflection, so the setters matter only to code that builds or edits an entry by
 * hand. A key missing from the JSON leaves its field null, so every getter here can return null.
 */
package com.prinelix.mihmansho.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ListProduct {


    @SerializedName("Id")
    @Expose
    private Integer id;
    @SerializedName("Name")
    @Expose
    private String name;
    @SerializedName("StateName")
    @Expose
    private String stateName;
    /**
     * Typed as Object, so Gson keeps whatever JSON type arrives: a string stays a String, a number
     * becomes a Double and a nested object becomes a Map. Callers must check the runtime type
     * before casting.
     */
    @SerializedName("Region")
    @Expose
    private Object region;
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

    /**
     * The comment count, rate, status and pre-price arrive as text, not numbers. Callers that need
     * numbers parse them themselves and must handle null or non-numeric text.
     */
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
     * Unlike PrePrice, Price is an Integer. A whole JSON number such as 120000 is stored as is,
     * while a value with a fraction such as 12.5 makes Gson throw during parsing, so the whole
     * entry fails to load.
     */
    @SerializedName("Price")
    @Expose
    private Integer price;

    /**
     * Writes the same IsDiscount field that getIsDiscount reads, even though the two method names
     * are capitalised differently.
     */
    public void setISDiscount(Boolean ISDiscount) {
        this.IsDiscount = ISDiscount;
    }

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
    @SerializedName("Location")
    @Expose
    private String Location;
    /**
     * A Boolean wrapper rather than boolean, so an absent IsDiscount key gives null. Using it
     * directly in a condition then unboxes it and throws NullPointerException.
     */
    @SerializedName("IsDiscount")
    @Expose
    private Boolean IsDiscount;

    @SerializedName("PriceWithDiscount")
    @Expose
    private Integer PriceWithDiscount;

    public Integer getId() {
        return id;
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

    public Object getRegion() {
        return region;
    }

    public void setRegion(Object region) {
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

    public String getBadgeImage() {
        return BadgeImage;
    }

    public void setBadgeImage(String badgeImage) {
        this.BadgeImage = badgeImage;
    }

    /**
     * Returns the text Gson read from the UrlImage key, or null when that key was absent. Callers
     * reach it by this exact name, which has no get prefix.
     */
    public String Urlimage() {
        return UrlImage;
    }

    public void setUrlimage(String urlimage) {
        this.UrlImage = urlimage;
    }

    /**
     * Same as Urlimage, but for the UrlImage2 key.
     */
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

    public String getLocation() {
        return Location;
    }

    public void setLocation(String location) {
        this.Location = location;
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

}
