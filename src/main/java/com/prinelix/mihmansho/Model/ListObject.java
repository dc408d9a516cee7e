/*
 * Holds one item entry decoded from JSON by Gson, carrying a title, subtitle, image, rating,
 * location ids and type codes, plus a link and an HTML string. Each field maps to the key named in
 * its @SerializedName, and the accessors just read or replace the stored values. Numeric fields
 * are boxed Integers, so keys that are missing leave them null.
 */
package com.prinelix.mihmansho.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ListObject {


    /**
     * ProductId and Id are two separate keys, and OrderId is a third; they are independent fields
     * and none is derived from another.
     */
    @SerializedName("ProductId")
    @Expose
    private Integer ProductId;
    @SerializedName("ObjectTitle")
    @Expose
    private String objectTitle;
    @SerializedName("ObjectSubTitle")
    @Expose
    private String objectSubTitle;
    @SerializedName("Image")
    @Expose
    private String image;
    @SerializedName("Rate")
    @Expose
    private Integer rate;
    @SerializedName("UserId")
    @Expose
    private Integer userId;
    @SerializedName("CityId")
    @Expose
    private Integer cityId;
    @SerializedName("StateId")
    @Expose
    private Integer stateId;
    @SerializedName("TypeProduct")
    @Expose
    private Integer typeProduct;
    /**
     * Radius is kept as a String rather than a number, so a caller needing a numeric value has to
     * parse it and handle text that does not parse.
     */
    @SerializedName("Radius")
    @Expose
    private String radius;
    @SerializedName("TypeAction")
    @Expose
    private Integer typeAction;
    @SerializedName("Id")
    @Expose
    private Integer Id;
    @SerializedName("OrderId")
    @Expose
    private Integer orderId;
    @SerializedName("Link")
    @Expose
    private String link;
    /**
     * The HTML arrives as one raw string and is stored without any processing here.
     */
    @SerializedName("HtmlView")
    @Expose
    private String htmlView;

    public Integer getCityId() {
        return cityId;
    }

    public String getHtmlView() {
        return htmlView;
    }

    /**
     * Returns the field named Id with a capital letter; the key matched is "Id" because of the
     * annotation, not because of the field's capitalisation.
     */
    public Integer getId() {
        return Id;
    }

    public String getImage() {
        return image;
    }

    public String getLink() {
        return link;
    }

    public String getObjectSubTitle() {
        return objectSubTitle;
    }

    public String getObjectTitle() {
        return objectTitle;
    }

    public Integer getOrderId() {
        return orderId;
    }

    public Integer getProductId() {
        return ProductId;
    }

    public String getRadius() {
        return radius;
    }

    public Integer getRate() {
        return rate;
    }

    public Integer getStateId() {
        return stateId;
    }

    public Integer getTypeAction() {
        return typeAction;
    }

    public Integer getTypeProduct() {
        return typeProduct;
    }

    public Integer getUserId() {
        return userId;
    }

    /**
     * Setters replace the stored value without checks; a null argument is stored as given.
     */
    public void setCityId(Integer cityId) {
        this.cityId = cityId;
    }

    public void setHtmlView(String htmlView) {
        this.htmlView = htmlView;
    }

    public void setId(Integer id) {
        Id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setObjectSubTitle(String objectSubTitle) {
        this.objectSubTitle = objectSubTitle;
    }

    public void setObjectTitle(String objectTitle) {
        this.objectTitle = objectTitle;
    }

    public void setOrderId(Integer orderId) {
        this.orderId = orderId;
    }

    public void setProductId(Integer productId) {
        ProductId = productId;
    }

    public void setRadius(String radius) {
        this.radius = radius;
    }

    public void setRate(Integer rate) {
        this.rate = rate;
    }

    public void setStateId(Integer stateId) {
        this.stateId = stateId;
    }

    public void setTypeAction(Integer typeAction) {
        this.typeAction = typeAction;
    }

    public void setTypeProduct(Integer typeProduct) {
        this.typeProduct = typeProduct;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }
}
