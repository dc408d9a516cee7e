/*
 * Holds one slider item read from JSON by Gson. It carries an image address, a title and caption,
 * an HTML view, a link, a product id and type, a TypeAction code, a list of integer tags, and
 * Width and Height. Every field is a wrapper, a String or a List, so each reads as null when its
 * key is absent. The class only stores and returns values, with no checks or conversions.
 */
package com.prinelix.mihmansho.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Listtopslider {

    @SerializedName("Id")
    @Expose
    private Integer id;
    @SerializedName("Caption")
    @Expose
    private String caption;
    @SerializedName("City")
    @Expose
    private Integer city;
    /**
     * Height and Width are stored as the integers sent, with no unit handling, and either may be
     * null.
     */
    @SerializedName("Height")
    @Expose
    private Integer Height;
    @SerializedName("HtmlView")
    @Expose
    private String HtmlView;
    @SerializedName("ImgUrl")
    @Expose
    private String imgUrl;
    @SerializedName("Link")
    @Expose
    private String Link;
    @SerializedName("ProductId")
    @Expose
    private Integer productId;
    @SerializedName("State")
    @Expose
    private Integer state;
    /**
     * Starts as null and stays null when "Tags" is missing. A JSON array such as [3, 7] becomes a
     * list holding 3 and 7, so callers should check for null before iterating.
     */
    @SerializedName("Tags")
    @Expose
    private List<Integer> tags = null;
    @SerializedName("Title")
    @Expose
    private String title;
    @SerializedName("TypeAction")
    @Expose
    private Integer typeAction;
    @SerializedName("TypeProduct")
    @Expose
    private Integer typeProduct;
    @SerializedName("Width")
    @Expose
    private Integer Width;


    public String getCaption() {
        return caption;
    }

    public Integer getCity() {
        return city;
    }

    public Integer getHeight() {
        return Height;
    }

    public String getHtmlView() {
        return HtmlView;
    }

    public Integer getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }


    public String getLink() {
        return Link;
    }


    public Integer getProductId() {
        return productId;
    }

    public Integer getState() {
        return state;
    }

    /**
     * Returns the stored list itself, so any change a caller makes to it also shows up in this
     * object.
     */
    public List<Integer> getTags() {
        return tags;
    }

    public String getTitle() {
        return title;
    }

    public Integer getTypeAction() {
        return typeAction;
    }

    public Integer getTypeProduct() {
        return typeProduct;
    }

    public Integer getWidth() {
        return Width;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public void setCity(Integer city) {
        this.city = city;
    }

    public void setHeight(Integer height) {
        Height = height;
    }

    public void setHtmlView(String htmlView) {
        HtmlView = htmlView;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setLink(String link) {
        Link = link;
    }

    public void setProductId(Integer productId) {
        this.productId = productId;
    }

    public void setState(Integer state) {
        this.state = state;
    }

    /**
     * Stores the given list reference without copying it, so the caller and this object share one
     * list.
     */
    public void setTags(List<Integer> tags) {
        this.tags = tags;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTypeAction(Integer typeAction) {
        this.typeAction = typeAction;
    }

    public void setTypeProduct(Integer typeProduct) {
        this.typeProduct = typeProduct;
    }

    public void setWidth(Integer width) {
        Width = width;
    }
}
