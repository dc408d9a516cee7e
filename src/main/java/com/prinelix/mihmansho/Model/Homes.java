/*
 * Holds one page of a product listing read from JSON by Gson. Alongside the page it carries an
 * error code and description, check-in and check-out strings, day and guest counts, a description
 * and a list of integer tags. The list of ListProducth items comes with PageNumber, PageSize and
 * hasPageNext as its paging values. The getters and setters only read and write the fields.
 */
package com.prinelix.mihmansho.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Homes {
    /**
     * Gson matches key names case-sensitively, so errorCode and errorDescription must arrive in
     * lower camel case, while the other keys start with a capital.
     */
    @SerializedName("errorCode")
    @Expose
    private Integer errorCode;
    @SerializedName("errorDescription")
    @Expose
    private String errorDescription;
    /**
     * CheckIn and CheckOut are kept as raw strings, and nothing here parses or validates them.
     */
    @SerializedName("CheckIn")
    @Expose
    private String CheckIn;

    /**
     * Returns the stored list itself, not a copy, so a caller that edits it changes this object's
     * tags.
     */
    public ArrayList<Integer> getTag() {
        return Tag;
    }

    public void setTag(ArrayList<Integer> tag) {
        Tag = tag;
    }

    @SerializedName("Tag")
    @Expose
    private ArrayList<Integer>Tag;
    @SerializedName("CheckOut")
    @Expose
    private String CheckOut;
    @SerializedName("CountDay")
    @Expose
    private Integer  CountDay;
    @SerializedName("CountGuest")
    @Expose
    private Integer CountGuest;
    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    @SerializedName("Description")
    @Expose
    private String Description;


    public String getCheckIn() {
        return CheckIn;
    }

    public String getCheckOut() {
        return CheckOut;
    }

    public Integer getCountDay() {
        return CountDay;
    }

    public Integer getCountGuest() {
        return CountGuest;
    }

    @SerializedName("hasPageNext")
    @Expose
    private Boolean hasPageNext;
    @SerializedName("PageNumber")
    @Expose
    private Integer pageNumber;
    @SerializedName("PageSize")
    @Expose
    private Integer pageSize;
    /**
     * Null when ListProduct is missing from the JSON, while an empty JSON array yields an empty
     * list.
     */
    @SerializedName("ListProduct")
    @Expose
    private List<ListProducth> listProduct = null;

    public Integer getErrorCode() {
        return errorCode;
    }

    public String getErrorDescription() {
        return errorDescription;
    }

    public Boolean getHasPageNext() {
        return hasPageNext;
    }

    public List<ListProducth> getListProduct() {
        return listProduct;
    }

    public Integer getPageNumber() {
        return pageNumber;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setCheckIn(String checkIn) {
        CheckIn = checkIn;
    }

    public void setCheckOut(String checkOut) {
        CheckOut = checkOut;
    }

    public void setCountDay(Integer countDay) {
        CountDay = countDay;
    }

    public void setCountGuest(Integer countGuest) {
        CountGuest = countGuest;
    }

    public void setErrorCode(Integer errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorDescription(String errorDescription) {
        this.errorDescription = errorDescription;
    }

    public void setHasPageNext(Boolean hasPageNext) {
        this.hasPageNext = hasPageNext;
    }

    public void setListProduct(List<ListProducth> listProduct) {
        this.listProduct = listProduct;
    }

    public void setPageNumber(Integer pageNumber) {
        this.pageNumber = pageNumber;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }
}
