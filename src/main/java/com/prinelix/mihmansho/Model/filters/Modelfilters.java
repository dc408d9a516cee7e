/*
 * Is the root object that Gson builds from one filter response, with one field per filter section,
 * two Specific blocks, an Html block and error details. Each section is a separate object keyed by
 * the name in its annotation. Any section missing from the JSON stays null, so callers must check
 * each getter before using it. All fields are @Expose, so they are read even by a Gson that
 * excludes unannotated fields. Nested objects such as the List_ sort options keep their selected
 * flags in memory alone.
 */
package com.prinelix.mihmansho.Model.filters;

import com.prinelix.mihmansho.Model.Html;
import com.prinelix.mihmansho.Model.Specific;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Modelfilters {
    /**
     * The field shares its name with its type. Java allows this, and inside the class the bare
     * name Specific in an expression refers to the field.
     */
    @Expose
    @SerializedName("Specific")
    private Specific Specific;
    /**
     * Is typed Specific like the field above but read from the separate key SpecificString, so the
     * two may hold different data.
     */
    @Expose
    @SerializedName("SpecificString")
    private Specific SpecificString;
    /**
     * The capitalised field name matches its type name. getPrice and setPrice are the way to reach
     * it.
     */
    @Expose
    @SerializedName("Price")
    private Price Price;
    @Expose
    @SerializedName("PriceClass")
    private PriceClass priceClass;
    @Expose
    @SerializedName("Vehicle")
    private Vehicle vehicle;
    @Expose
    @SerializedName("Tags")
    private Tags tags;
    @Expose
    @SerializedName("Distance")
    private Distance distance;
    @Expose
    @SerializedName("Duration")
    private Duration duration;
    @Expose
    @SerializedName("Categories")
    private Categories categories;
    @Expose
    @SerializedName("CountRoom")
    private CountRoom countRoom;
    @Expose
    @SerializedName("CountGuest")
    private CountGuest countGuest;
    @Expose
    @SerializedName("OwnerLaws")
    private OwnerLaws ownerLaws;
    @Expose
    @SerializedName("MainFeatures")
    private MainFeatures mainFeatures;
    @Expose
    @SerializedName("View")
    private View view;
    @Expose
    @SerializedName("Sort")
    private Sort sort;
    /**
     * Html is a class from the parent Model package.
     */
    @Expose
    @SerializedName("Html")
    private Html html;
    /**
     * The keys errorCode and errorDescription start in lower case, unlike the other keys. Gson
     * matches them exactly, so capitalised keys would leave these null.
     */
    @Expose
    @SerializedName("errorCode")
    private Integer errorCode;
    @Expose
    @SerializedName("errorDescription")
    private String errorDescription;

    public Categories getCategories() {
        return categories;
    }

    public CountGuest getCountGuest() {
        return countGuest;
    }

    public CountRoom getCountRoom() {
        return countRoom;
    }

    public Distance getDistance() {
        return distance;
    }

    public Duration getDuration() {
        return duration;
    }

    /**
     * Is boxed and null when the response has no errorCode key, so compare it with equals or check
     * for null before unboxing.
     */
    public Integer getErrorCode() {
        return errorCode;
    }

    public String getErrorDescription() {
        return errorDescription;
    }

    public Html getHtml() {
        return html;
    }

    public MainFeatures getMainFeatures() {
        return mainFeatures;
    }

    public OwnerLaws getOwnerLaws() {
        return ownerLaws;
    }

    /**
     * Returns the field named Price, the uppercase one, which holds the Price key's object.
     */
    public Price getPrice() {
        return Price;
    }

    public PriceClass getPriceClass() {
        return priceClass;
    }

    public Sort getSort() {
        return sort;
    }

    /**
     * Returns the object read from the Specific key, not the one read from SpecificString.
     */
    public Specific getSpecific() {
        return Specific;
    }

    public Specific getSpecificString() {
        return SpecificString;
    }

    public Tags getTags() {
        return tags;
    }

    public Vehicle getVehicle() {
        return vehicle;
    }

    public View getView() {
        return view;
    }

    public void setCategories(Categories categories) {
        this.categories = categories;
    }

    public void setCountGuest(CountGuest countGuest) {
        this.countGuest = countGuest;
    }

    public void setCountRoom(CountRoom countRoom) {
        this.countRoom = countRoom;
    }

    public void setDistance(Distance distance) {
        this.distance = distance;
    }

    public void setDuration(Duration duration) {
        this.duration = duration;
    }

    public void setErrorCode(Integer errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorDescription(String errorDescription) {
        this.errorDescription = errorDescription;
    }

    public void setHtml(Html html) {
        this.html = html;
    }

    public void setMainFeatures(MainFeatures mainFeatures) {
        this.mainFeatures = mainFeatures;
    }

    public void setOwnerLaws(OwnerLaws ownerLaws) {
        this.ownerLaws = ownerLaws;
    }

    public void setPrice(Price price) {
        this.Price = price;
    }

    public void setPriceClass(PriceClass priceClass) {
        this.priceClass = priceClass;
    }

    public void setSort(Sort sort) {
        this.sort = sort;
    }

    /**
     * Writes the field because this.Specific names the member, while the parameter is lowercase.
     */
    public void setSpecific(Specific specific) {
        this.Specific = specific;
    }

    public void setSpecificString(Specific specificString) {
        this.SpecificString = specificString;
    }

    public void setTags(Tags tags) {
        this.tags = tags;
    }

    public void setVehicle(Vehicle vehicle) {
        this.vehicle = vehicle;
    }

    public void setView(View view) {
        this.view = view;
    }
}
