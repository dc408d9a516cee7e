/*
 * Holds the settings of one list or slider section read from JSON by Gson: category, item count,
 * slider type, sort, product type and result type, plus City, Date and Tags. Those three are typed
 * Object, so their runtime class follows the JSON value instead of a fixed type. Callers must
 * check that class before casting. The other fields are Integer or String and read as null when
 * absent.
 */
package com.prinelix.mihmansho.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Listinput {
    @SerializedName("CatId")
    @Expose
    private Integer catId;
    /**
     * With Gson's default settings, an Object field receives a String for a JSON string, a Double
     * for a JSON number (so 5 becomes 5.0), a Boolean, a List or a Map, or null. A direct cast to
     * Integer therefore fails on numbers.
     */
    @SerializedName("City")
    @Expose
    private Object city;
    @SerializedName("CountItem")
    @Expose
    private Integer countItem;
    /**
     * Same Object rules as City. A date written as text arrives as a String, and nothing here
     * parses it.
     */
    @SerializedName("Date")
    @Expose
    private Object date;
    @SerializedName("Id")
    @Expose
    private Integer id;
    @SerializedName("SliderType")
    @Expose
    private Integer sliderType;
    /**
     * Same Object rules as City. A JSON array such as [1, 2] arrives as a List of Doubles, not
     * Integers.
     */
    @SerializedName("Tags")
    @Expose
    private Object tags;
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

    public Integer getCatId() {
        return catId;
    }

    public Object getCity() {
        return city;
    }

    public Integer getCountItem() {
        return countItem;
    }

    public Object getDate() {
        return date;
    }

    public Integer getId() {
        return id;
    }

    public Integer getSliderType() {
        return sliderType;
    }

    public Object getTags() {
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

    public void setCatId(Integer catId) {
        this.catId = catId;
    }

    public void setCity(Object city) {
        this.city = city;
    }

    public void setCountItem(Integer countItem) {
        this.countItem = countItem;
    }

    public void setDate(Object date) {
        this.date = date;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setSliderType(Integer sliderType) {
        this.sliderType = sliderType;
    }

    public void setTags(Object tags) {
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

}
