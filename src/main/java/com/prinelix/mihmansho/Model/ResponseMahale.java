/*
 * Gson model of a response with an error code and text, location and region titles, a search
 * keyword, a ShowPopular flag and three lists: Region, PopularRegion and PopularLocation. All
 * values are read from the keys in their annotations and exposed unchanged through getters and
 * setters.
 */
package com.prinelix.mihmansho.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseMahale {
    /**
     * errorCode and errorDescription use the same JSON keys and types as in Payment and
     * ResponseCredit; errorCode is null if the key is absent.
     */
    @SerializedName("errorCode")
    @Expose
    private Integer errorCode;
    @SerializedName("errorDescription")
    @Expose
    private String errorDescription;
    @SerializedName("LocationTitle")
    @Expose
    private String locationTitle;
    @SerializedName("RegionTitle")
    @Expose
    private String regionTitle;
    @SerializedName("SearchKeyword")
    @Expose
    private String searchKeyword;
    /**
     * showPopular is a boxed Boolean; an absent key gives null, and using it directly in a
     * condition unboxes and throws NullPointerException.
     */
    @SerializedName("ShowPopular")
    @Expose
    private Boolean showPopular;
    /**
     * Each list starts as null and stays null when its key is missing or holds JSON null, so
     * callers check before iterating; the getters return these lists themselves, not copies.
     */
    @SerializedName("Region")
    @Expose
    private List<Region> region = null;
    @SerializedName("PopularRegion")
    @Expose
    private List<PopularRegion> popularRegion = null;
    @SerializedName("PopularLocation")
    @Expose
    private List<PopularLocation> popularLocation = null;

    public Integer getErrorCode() {
        return errorCode;
    }

    public String getErrorDescription() {
        return errorDescription;
    }

    public String getLocationTitle() {
        return locationTitle;
    }

    public List<PopularLocation> getPopularLocation() {
        return popularLocation;
    }

    public List<PopularRegion> getPopularRegion() {
        return popularRegion;
    }

    public List<Region> getRegion() {
        return region;
    }

    public String getRegionTitle() {
        return regionTitle;
    }

    public String getSearchKeyword() {
        return searchKeyword;
    }

    public Boolean getShowPopular() {
        return showPopular;
    }

    public void setErrorCode(Integer errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorDescription(String errorDescription) {
        this.errorDescription = errorDescription;
    }

    public void setLocationTitle(String locationTitle) {
        this.locationTitle = locationTitle;
    }

    public void setPopularLocation(List<PopularLocation> popularLocation) {
        this.popularLocation = popularLocation;
    }

    public void setPopularRegion(List<PopularRegion> popularRegion) {
        this.popularRegion = popularRegion;
    }

    public void setRegion(List<Region> region) {
        this.region = region;
    }

    public void setRegionTitle(String regionTitle) {
        this.regionTitle = regionTitle;
    }

    public void setSearchKeyword(String searchKeyword) {
        this.searchKeyword = searchKeyword;
    }

    public void setShowPopular(Boolean showPopular) {
        this.showPopular = showPopular;
    }
}
