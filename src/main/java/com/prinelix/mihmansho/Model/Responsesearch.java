/*
 * Holds one page of a search reply. It carries the echoed keyword, the page number, separate
 * has-next-page flags for homes and tours, home, tour and host-user result lists, and an error
 * code with its text. Because homes and tours have separate next-page flags, one list can report
 * more pages while the other reports none. Gson maps each key in @SerializedName to its field, and
 * every method is a plain accessor.
 */
package com.prinelix.mihmansho.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Responsesearch {
    @SerializedName("SearchKeyword")
    @Expose
    private String searchKeyword;
    /**
     * Null when the key is absent, and unboxing it in a condition then throws
     * NullPointerException; hasNextPageTour and pageNumber behave the same way.
     */
    @SerializedName("hasNextPageHome")
    @Expose
    private Boolean hasNextPageHome;
    @SerializedName("PageNumber")
    @Expose
    private Integer pageNumber;
    @SerializedName("hasNextPageTour")
    @Expose
    private Boolean hasNextPageTour;
    @SerializedName("HomeResult")
    @Expose
    private List<HomeResult> homeResult = null;
    /**
     * TourResult items use the same HomeResult type as the home list, so both result lists share
     * one element shape.
     */
    @SerializedName("TourResult")
    @Expose
    private List<HomeResult> tourResult = null;
    /**
     * Like the other lists, this stays null rather than empty when its key is missing from the
     * reply.
     */
    @SerializedName("HostUserResult")
    @Expose
    private List<HostUserResult> hostUserResult = null;
    @SerializedName("errorCode")
    @Expose
    private Integer errorCode;
    @SerializedName("errorDescription")
    @Expose
    private String errorDescription;

    public String getSearchKeyword() {
        return searchKeyword;
    }

    public void setSearchKeyword(String searchKeyword) {
        this.searchKeyword = searchKeyword;
    }

    public Boolean getHasNextPageHome() {
        return hasNextPageHome;
    }

    public void setHasNextPageHome(Boolean hasNextPageHome) {
        this.hasNextPageHome = hasNextPageHome;
    }

    public Integer getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(Integer pageNumber) {
        this.pageNumber = pageNumber;
    }

    public Boolean getHasNextPageTour() {
        return hasNextPageTour;
    }

    public void setHasNextPageTour(Boolean hasNextPageTour) {
        this.hasNextPageTour = hasNextPageTour;
    }

    public List<HomeResult> getHomeResult() {
        return homeResult;
    }

    public void setHomeResult(List<HomeResult> homeResult) {
        this.homeResult = homeResult;
    }

    public List<HomeResult> getTourResult() {
        return tourResult;
    }

    public void setTourResult(List<HomeResult> tourResult) {
        this.tourResult = tourResult;
    }

    public List<HostUserResult> getHostUserResult() {
        return hostUserResult;
    }

    public void setHostUserResult(List<HostUserResult> hostUserResult) {
        this.hostUserResult = hostUserResult;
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
