/*
 * Holds one section's settings read from JSON by Gson. It carries the same keys as Listinput but
 * with concrete types (City as int, Date and Tags as String), plus HtmlView, BoxId, ObjectType,
 * PageType and moreButton. Primitive fields never read as null: a missing key leaves the int
 * fields at 0 and moreButton at false, so 0 cannot be told apart from a missing key. BoxId is the
 * only field whose setter converts its input.
 */
package com.prinelix.mihmansho.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Listsl {
    @SerializedName("Id")
    @Expose
    private Integer id;
    @SerializedName("CatId")
    @Expose
    private Integer catId;
    @SerializedName("Date")
    @Expose
    private String date;
    @SerializedName("HtmlView")
    @Expose
    private String HtmlView;
    /**
     * A primitive int: a missing "City" key gives 0 rather than null.
     */
    @SerializedName("City")
    @Expose
    private int city;
    @SerializedName("BoxId")
    @Expose
    private int BoxId;
    @SerializedName("ObjectType")
    @Expose
    private int ObjectType;
    @SerializedName("CountItem")
    @Expose
    private Integer countItem;
    /**
     * The key "moreButton" starts with a lower-case letter, unlike the other keys, and must match
     * the JSON exactly. A missing key leaves false.
     */
    @SerializedName("moreButton")
    @Expose
    private boolean moreButton;
    @SerializedName("PageType")
    @Expose
    private int PageType;
    @SerializedName("SliderType")
    @Expose
    private Integer sliderType;
    @SerializedName("Tags")
    @Expose
    private String tags;
    @SerializedName("Title")
    @Expose
    private String title;
    @SerializedName("TypeProduct")
    @Expose
    private Integer typeProduct;
    @SerializedName("TypeResult")
    @Expose
    private Integer typeResult;
    @SerializedName("TypeSort")
    @Expose
    private Integer typeSort;

    /**
     * Returns BoxId, which is 0 when the key was absent and nothing called setBoxId.
     */
    public int getBoxid() {
        return BoxId;
    }

    public Integer getCatId() {
        return catId;
    }

    public int getCity() {
        return city;
    }

    public Integer getCountItem() {
        return countItem;
    }

    public String getDate() {
        return date;
    }

    public String getHtmlView() {
        return HtmlView;
    }

    public Integer getId() {
        return id;
    }

    public int getObjectType() {
        return ObjectType;
    }

    public int getPageType() {
        return PageType;
    }

    public Integer getSliderType() {
        return sliderType;
    }

    public String getTags() {
        return tags;
    }

    public String getTitle() {
        return title;
    }

    public Integer getTypeProduct() {
        return typeProduct;
    }

    public Integer getTypeResult() {
        return typeResult;
    }

    public Integer getTypeSort() {
        return typeSort;
    }

    /**
     * Returns false both when the JSON said false and when the key was missing.
     */
    public boolean getmoreButton() {
        return moreButton;
    }
    /**
     * Parses the text with Integer.parseInt, so "12" stores 12 and "-3" stores -3. Null, an empty
     * string, surrounding spaces or a value outside the int range throw NumberFormatException and
     * leave BoxId unchanged.
     */
    public void setBoxId(String boxId) {
        this.BoxId = Integer.parseInt(boxId);
    }

    public void setCatId(Integer catId) {
        this.catId = catId;
    }

    public void setCity(int city) {
        this.city = city;
    }

    public void setCountItem(Integer countItem) {
        this.countItem = countItem;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setHtmlView(String htmlView) {
        HtmlView = htmlView;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setObjectType(int objectType) {
        this.ObjectType = objectType;
    }

    public void setPageType(int pageType) {
        this.PageType = pageType;
    }

    public void setSliderType(Integer sliderType) {
        this.sliderType = sliderType;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTypeProduct(Integer typeProduct) {
        this.typeProduct = typeProduct;
    }

    public void setTypeResult(Integer typeResult) {
        this.typeResult = typeResult;
    }

    public void setTypeSort(Integer typeSort) {
        this.typeSort = typeSort;
    }

    public void setmoreButton(boolean moreButton) {
        this.moreButton = moreButton;
    }
}
