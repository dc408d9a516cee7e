/*
 * Carries the same Title, TypeProduct, moreButton and ListProduct keys as ProductSlider, plus
 * CatId, City, State, Area, Tags, TagsId, Lat and Lng. Every field except TypeProduct, moreButton
 * and ListProduct has a setter, so callers can fill or change those values after Gson parsing or
 * on an instance they build themselves. City and State are integers here, while Area, Tags and the
 * coordinates are strings.
 */
package com.prinelix.mihmansho.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class SliderProductData {
    @SerializedName("Title")
    @Expose
    private String title;
    @SerializedName("TypeProduct")
    @Expose
    private Integer typeProduct;
    @SerializedName("moreButton")
    @Expose
    private Boolean moreButton;
    @SerializedName("ListProduct")
    @Expose
    private List<ListProductslider> listProduct = null;
    @SerializedName("CatId")
    @Expose
    private Integer catId;
    @SerializedName("City")
    @Expose
    private Integer city;
    @SerializedName("State")
    @Expose
    private Integer state;
    @SerializedName("Area")
    @Expose
    private String area;
    /**
     * Tags is a single string kept apart from TagsId. Nothing here keeps the two in step, so
     * setting one leaves the other unchanged.
     */
    @SerializedName("Tags")
    @Expose
    private String tags;
    /**
     * The field is declared as ArrayList rather than List, so Gson creates an ArrayList and
     * setTagsId accepts only an ArrayList. The setter stores the caller's list itself, so later
     * changes to that list show through getTagsId.
     */
    @SerializedName("TagsId")
    @Expose
    private ArrayList<Integer> tagsId;
    @SerializedName("Lat")
    @Expose
    private String lat;
    @SerializedName("Lng")
    @Expose
    private String lng;

    public String getTitle() {
        return title;
    }

    public Integer getTypeProduct() {
        return typeProduct;
    }

    public Boolean getmoreButton() {
        return moreButton;
    }

    public List<ListProductslider> getListProduct() {
        return listProduct;
    }

    public Integer getCatId() {
        return catId;
    }

    public Integer getCity() {
        return city;
    }

    public Integer getState() {
        return state;
    }

    public String getArea() {
        return area;
    }

    public String getTags() {
        return tags;
    }

    public ArrayList<Integer> getTagsId() {
        return tagsId;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCatId(Integer catId) {
        this.catId = catId;
    }

    public void setCity(Integer city) {
        this.city = city;
    }

    public void setState(Integer state) {
        this.state = state;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public void setTagsId(ArrayList<Integer> tagsId) {
        this.tagsId = tagsId;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }
}
