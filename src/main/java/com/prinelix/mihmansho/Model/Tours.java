/*
 * Wraps one page of a product listing response. Gson fills the ListProduct items together with
 * paging data (page number, page size and the hasPageNext flag), an error code with its
 * description, a description text and a list of integer tags. The getters return the stored lists
 * themselves, so a caller that changes a returned list also changes this object; the setters
 * replace the reference. hasPageNext is a Boolean, so it is null rather than false when its key is
 * absent.
 */
package com.prinelix.mihmansho.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Tours {

    /**
     * The field is declared as ArrayList rather than List, so Gson builds an ArrayList for the Tag
     * array, and setTag accepts only that type.
     */
    @SerializedName("Tag")
    @Expose
    private ArrayList<Integer> Tag;
    @SerializedName("Description")
    @Expose
    private String Description;
    @SerializedName("errorCode")
    @Expose
    private Integer errorCode;
    @SerializedName("errorDescription")
    @Expose
    private String errorDescription;
    @SerializedName("hasPageNext")
    @Expose
    private Boolean hasPageNext;
    @SerializedName("ListProduct")
    @Expose
    private List<ListProduct> listProduct = null;
    @SerializedName("PageNumber")
    @Expose
    private Integer pageNumber;
    @SerializedName("PageSize")
    @Expose
    private Integer pageSize;

    public String getDescription() {
        return Description;
    }

    public Integer getErrorCode() {
        return errorCode;
    }

    public String getErrorDescription() {
        return errorDescription;
    }

    public Boolean getHasPageNext() {
        return hasPageNext;
    }

    public List<ListProduct> getListProduct() {
        return listProduct;
    }

    public Integer getPageNumber() {
        return pageNumber;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public ArrayList<Integer> getTag() {
        return Tag;
    }

    public void setDescription(String description) {
        Description = description;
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

    public void setListProduct(List<ListProduct> listProduct) {
        this.listProduct = listProduct;
    }

    public void setPageNumber(Integer pageNumber) {
        this.pageNumber = pageNumber;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setTag(ArrayList<Integer> tag) {
        Tag = tag;
    }
}
