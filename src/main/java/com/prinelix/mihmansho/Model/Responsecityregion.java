/*
 * Holds one decoded server reply that groups search matches by kind. For homes it carries tags,
 * cities, regions and locations; for tours it carries tags, cities and regions; it also carries
 * home and tour result lists, the echoed search keyword, and an error code with its text. Gson
 * fills each field from the JSON key named in its @SerializedName annotation, so the key fixes the
 * wire format, not the Java name. @Expose only matters when the Gson instance excludes unannotated
 * fields. The class has no logic: every method plainly reads or replaces its own field.
 */
package com.prinelix.mihmansho.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Responsecityregion {
    /**
     * Each list starts as null and stays null when its key is absent from the reply, so callers
     * must check for null before iterating, not only for an empty list.
     */
    @SerializedName("TagHome")
    @Expose
    private List<TagHome> tagHome = null;
    @SerializedName("SearchKeyword")
    @Expose
    private String searchKeyword;
    @SerializedName("CityHome")
    @Expose
    private List<CityHome> cityHome = null;
    @SerializedName("RegionHome")
    @Expose
    private List<RegionHome> regionHome = null;
    @SerializedName("LocationHome")
    @Expose
    private List<LocationHome> locationHome = null;
    @SerializedName("HomeResult")
    @Expose
    private List<HomeResult> homeResult = null;
    /**
     * The tour lists reuse the home element types: TagTour holds TagHome items, CityTour holds
     * CityHome items, RegionTour holds RegionHome items and TourResult holds HomeResult items.
     */
    @SerializedName("TagTour")
    @Expose
    private List<TagHome> tagTour = null;
    /**
     * The key CityTour is read into a field and accessors named tourHome, not cityTour, so search
     * for the key when tracing where tour cities come from.
     */
    @SerializedName("CityTour")
    @Expose
    private List<CityHome> tourHome = null;
    @SerializedName("RegionTour")
    @Expose
    private List<RegionHome> regionTour = null;
    @SerializedName("TourResult")
    @Expose
    private List<HomeResult> tourResult = null;
    /**
     * Boxed Integer that is null when the key is missing; unboxing it, as in a comparison with an
     * int, then throws NullPointerException.
     */
    @SerializedName("errorCode")
    @Expose
    private Integer errorCode;
    @SerializedName("errorDescription")
    @Expose
    private String errorDescription;

    public List<TagHome> getTagHome() {
        return tagHome;
    }

    public void setTagHome(List<TagHome> tagHome) {
        this.tagHome = tagHome;
    }

    public String getSearchKeyword() {
        return searchKeyword;
    }

    public void setSearchKeyword(String searchKeyword) {
        this.searchKeyword = searchKeyword;
    }

    public List<CityHome> getCityHome() {
        return cityHome;
    }

    public void setCityHome(List<CityHome> cityHome) {
        this.cityHome = cityHome;
    }

    public List<RegionHome> getRegionHome() {
        return regionHome;
    }

    public void setRegionHome(List<RegionHome> regionHome) {
        this.regionHome = regionHome;
    }

    public List<LocationHome> getLocationHome() {
        return locationHome;
    }

    public void setLocationHome(List<LocationHome> locationHome) {
        this.locationHome = locationHome;
    }

    public List<HomeResult> getHomeResult() {
        return homeResult;
    }

    public void setHomeResult(List<HomeResult> homeResult) {
        this.homeResult = homeResult;
    }

    public List<TagHome> getTagTour() {
        return tagTour;
    }

    public void setTagTour(List<TagHome> tagTour) {
        this.tagTour = tagTour;
    }

    public List<CityHome> getTourHome() {
        return tourHome;
    }

    public void setTourHome(List<CityHome> tourHome) {
        this.tourHome = tourHome;
    }

    public List<RegionHome> getRegionTour() {
        return regionTour;
    }

    public void setRegionTour(List<RegionHome> regionTour) {
        this.regionTour = regionTour;
    }

    public List<HomeResult> getTourResult() {
        return tourResult;
    }

    public void setTourResult(List<HomeResult> tourResult) {
        this.tourResult = tourResult;
    }

    public Integer getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(Integer errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorDescription() {
        return errorDescription;
    }

    public void setErrorDescription(String errorDescription) {
        this.errorDescription = errorDescription;
    }

}
