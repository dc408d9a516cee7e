/*
 * Collects tour search values set through setters, which Gson writes under the @SerializedName
 * keys. They cover city, state and source city, a date range, price bounds, paging, tag ids,
 * search text, sort and result type, category, area, duration, a specific value and a car type. No
 * field has an initializer, so with Gson's default settings a fresh instance serializes to an
 * empty object, and each setter given a non-null value adds one key. Many keys match those of
 * Modelinputfilterhome, but the two classes share no type, so a change to one is not reflected in
 * the other.
 */
package com.prinelix.mihmansho.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Modelinputfiltertour {
    @SerializedName("City")
    @Expose
    private Integer City;

    @SerializedName("EndDate")
    @Expose
    private String EndDate;
    /**
     * MinPrice and MaxPrice are stored independently; nothing here enforces MinPrice <= MaxPrice
     * or rejects negative values.
     */
    @SerializedName("MaxPrice")
    @Expose
    private Integer MaxPrice;
    @SerializedName("MinPrice")
    @Expose
    private Integer MinPrice;
    /**
     * Paging has no defaults, so PageNumber and PageSize are absent from the output until their
     * setters are called.
     */
    @SerializedName("PageNumber")
    @Expose
    private Integer PageNumber;
    @SerializedName("PageSize")
    @Expose
    private Integer PageSize;

    @SerializedName("StartDate")
    @Expose
    private String StartDate;
    /**
     * setTag keeps the caller's ArrayList itself, so editing that list later changes the tags this
     * object serializes.
     */
    @SerializedName("Tag")
    @Expose
    private ArrayList<Integer> Tag;


    @SerializedName("TypeResult")
    @Expose
    private Integer TypeResult;
    @SerializedName("Search")
    @Expose
    private String Search;
    @SerializedName("State")
    @Expose
    private Integer State;
    @SerializedName("TypeSort")
    @Expose
    private Integer TypeSort;




    @SerializedName("CategoryId")
    @Expose
    private Integer CategoryId;

    @SerializedName("Area")
    @Expose
    private String Area;

    /**
     * Duration, SourceCity and TypeCar appear here but not in Modelinputfilterhome.
     */
    @SerializedName("Duration")
    @Expose
    private Integer Duration;
    @SerializedName("Specific")
    @Expose
    private Integer Specific;
    @SerializedName("SourceCity")
    @Expose
    private Integer SourceCity;
    @SerializedName("TypeCar")
    @Expose
    private Integer TypeCar;

    /**
     * tagtitle carries no Gson annotations. It is dropped only when Gson is built with
     * excludeFieldsWithoutExposeAnnotation; otherwise it is written under the key tagtitle once
     * set.
     */
    private String tagtitle;

    public String getArea() {
        return Area;
    }

    public Integer getCategoryId() {
        return CategoryId;
    }

    public Integer getCity() {
        return City;
    }

    public Integer getDuration() {
        return Duration;
    }

    public String getEndDate() {
        return EndDate;
    }

    public Integer getMaxPrice() {
        return MaxPrice;
    }

    public Integer getMinPrice() {
        return MinPrice;
    }

    public Integer getPageNumber() {
        return PageNumber;
    }

    public Integer getPageSize() {
        return PageSize;
    }

    public String getSearch() {
        return Search;
    }

    public Integer getSourceCity() {
        return SourceCity;
    }

    public Integer getSpecific() {
        return Specific;
    }

    public String getStartDate() {
        return StartDate;
    }

    public Integer getState() {
        return State;
    }

    public ArrayList<Integer> getTag() {
        return Tag;
    }

    public String getTagtitle() {
        return tagtitle;
    }

    public Integer getTypeCar() {
        return TypeCar;
    }

    public Integer getTypeResult() {
        return TypeResult;
    }

    public Integer getTypeSort() {
        return TypeSort;
    }

    public void setArea(String area) {
        Area = area;
    }

    public void setCategoryId(Integer categoryId) {
        CategoryId = categoryId;
    }

    public void setCity(Integer city) {
        City = city;
    }

    public void setDuration(Integer duration) {
        Duration = duration;
    }

    public void setEndDate(String endDate) {
        EndDate = endDate;
    }

    public void setMaxPrice(Integer maxPrice) {
        MaxPrice = maxPrice;
    }

    public void setMinPrice(Integer minPrice) {
        MinPrice = minPrice;
    }

    public void setPageNumber(Integer pageNumber) {
        PageNumber = pageNumber;
    }

    public void setPageSize(Integer pageSize) {
        PageSize = pageSize;
    }

    public void setSearch(String search) {
        Search = search;
    }

    public void setSourceCity(Integer sourceCity) {
        SourceCity = sourceCity;
    }

    public void setSpecific(Integer specific) {
        Specific = specific;
    }

    public void setStartDate(String startDate) {
        StartDate = startDate;
    }

    public void setState(Integer state) {
        State = state;
    }

    public void setTag(ArrayList<Integer> tag) {
        Tag = tag;
    }

    public void setTagtitle(String tagtitle) {
        this.tagtitle = tagtitle;
    }

    public void setTypeCar(Integer typeCar) {
        TypeCar = typeCar;
    }

    public void setTypeResult(Integer typeResult) {
        TypeResult = typeResult;
    }

    public void setTypeSort(Integer typeSort) {
        TypeSort = typeSort;
    }
}
