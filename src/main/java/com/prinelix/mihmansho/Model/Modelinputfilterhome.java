/*
 * Collects search filter values set through setters, which Gson writes under the @SerializedName
 * keys. They cover guest and room counts, a date range, price bounds, paging, attribute and tag id
 * lists, Lat/Lng, city and region, search text, sort and result type, price class, area and
 * category. Only four fields start non-null: IsReserveReady is false, Lat and Lng are empty
 * strings, and RegionId is 0, so a fresh instance already writes those keys. Every other field
 * stays null until set, and Gson's default settings omit null fields, so an unset filter is left
 * out of the output rather than written as null.
 */
package com.prinelix.mihmansho.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Modelinputfilterhome {
    /**
     * The key CountGuest maps to the lower-case field countguest, whose accessors are
     * getCountguest and setCountguest, not getCountGuest.
     */
    @SerializedName("CountGuest")
    @Expose
    private Integer countguest;
    @SerializedName("CountRoom")
    @Expose
    private Integer CountRoom;
    @SerializedName("EndDate")
    @Expose
    private String EndDate;
    /**
     * The ArrayList setters store the caller's list itself, so changing that list after the call
     * also changes what this object serializes.
     */
    @SerializedName("FilterAttribute")
    @Expose
    private ArrayList<Integer> FilterAttribute;
    @SerializedName("IsLastSecond")
    @Expose
    private Boolean IsLastSecond;
    @SerializedName("MaxPrice")
    @Expose
    private Integer MaxPrice;
    @SerializedName("MinPrice")
    @Expose
    private Integer MinPrice;
    /**
     * PageNumber and PageSize have no default or bounds check here; both stay null until set.
     */
    @SerializedName("PageNumber")
    @Expose
    private Integer PageNumber;
    @SerializedName("PageSize")
    @Expose
    private Integer PageSize;
    @SerializedName("Specific")
    @Expose
    private Integer Specific;
    @SerializedName("SpecificString")
    @Expose
    private String SpecificString;
    @SerializedName("StartDate")
    @Expose
    private String StartDate;
    @SerializedName("Tag")
    @Expose
    private ArrayList<Integer> Tag;


    /**
     * The field IsReserveReady is written under the key IsReadyReserve, with the words swapped,
     * and is reached through getReserveReady and setReserveReady. Because of the false
     * initializer, the key is written even if no setter runs. Passing null to the setter drops the
     * key from default Gson output.
     */
    @SerializedName("IsReadyReserve")
    @Expose
    private Boolean IsReserveReady = false;
    @SerializedName("City")
    @Expose
    private Integer City;
    /**
     * Coordinates are held as strings, not numbers, so this class does no numeric formatting or
     * range checking of Lat and Lng.
     */
    @SerializedName("Lat")
    @Expose
    private String Lat="";
    @SerializedName("Lng")
    @Expose
    private String Lng="";

    @SerializedName("RegionId")
    @Expose
    private Integer RegionId=0;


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

    /**
     * The key priceClass differs in case from the field priceclass and its accessors getPriceclass
     * and setPriceclass.
     */
    @SerializedName("priceClass")
    @Expose
    private Integer priceclass;


    @SerializedName("Area")
    @Expose
    private String Area;
    @SerializedName("CategoryId")
    @Expose
    private Integer CategoryId;


    private String tagtitle=null;


    public String getArea() {
        return Area;
    }

    public Integer getCategoryId() {
        return CategoryId;
    }

    public Integer getCity() {
        return City;
    }

    public Integer getCountRoom() {
        return CountRoom;
    }

    public Integer getCountguest() {
        return countguest;
    }

    public String getEndDate() {
        return EndDate;
    }

    public ArrayList<Integer> getFilterAttribute() {
        return FilterAttribute;
    }

    public Boolean getLastSecond() {
        return IsLastSecond;
    }

    public String getLat() {
        return Lat;
    }

    public String getLng() {
        return Lng;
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

    public Integer getPriceclass() {
        return priceclass;
    }

    public Integer getRegionId() {
        return RegionId;
    }

    public Boolean getReserveReady() {
        return IsReserveReady;
    }

    public String getSearch() {
        return Search;
    }

    public Integer getSpecific() {
        return Specific;
    }

    public String getSpecificString() {
        return SpecificString;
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

    public void setCountRoom(Integer countRoom) {
        CountRoom = countRoom;
    }

    public void setCountguest(Integer countguest) {
        this.countguest = countguest;
    }

    public void setEndDate(String endDate) {
        EndDate = endDate;
    }

    public void setFilterAttribute(ArrayList<Integer> filterAttribute) {
        FilterAttribute = filterAttribute;
    }

    public void setLastSecond(Boolean lastSecond) {
        IsLastSecond = lastSecond;
    }

    public void setLat(String lat) {
        Lat = lat;
    }

    public void setLng(String lng) {
        Lng = lng;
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

    public void setPriceclass(Integer priceclass) {
        this.priceclass = priceclass;
    }

    public void setRegionId(Integer regionId) {
        RegionId = regionId;
    }

    public void setReserveReady(Boolean reserveReady) {
        IsReserveReady = reserveReady;
    }

    public void setSearch(String search) {
        Search = search;
    }

    public void setSpecific(Integer specific) {
        Specific = specific;
    }

    public void setSpecificString(String specificString) {
        SpecificString = specificString;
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

    public void setTypeResult(Integer typeResult) {
        TypeResult = typeResult;
    }

    public void setTypeSort(Integer typeSort) {
        TypeSort = typeSort;
    }
}
