/*
 * Wraps one page of a request listing response. Gson fills the ListRequest items, the paging data,
 * an error code and description, the filters, the cancel-request items, a cancel-terms value, and
 * the product type with its name. The getters return the stored lists themselves and the setters
 * replace references, with no copying or validation. The lists start as null and stay null when
 * their keys are missing, so check them before iterating.
 */
package com.prinelix.mihmansho.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Userrequest {

    /**
     * Cancel-request items are deserialised as filtermodel objects, while Filters uses the
     * separate Filter class. The two lists are filled from different keys and have no link to each
     * other here.
     */
    @SerializedName("CancelRequestItems")
    @Expose
    private List<filtermodel> CancelRequestItems = null;
    /**
     * CancelTermsAndCondition is an Integer wrapper, so it is null when its key is absent, and
     * unboxing it to int then throws.
     */
    @SerializedName("CancelTermsAndCondition")
    @Expose
    private Integer CancelTermsAndCondition;
    @SerializedName("errorCode")
    @Expose
    private Integer errorCode;
    @SerializedName("errorDescription")
    @Expose
    private String errorDescription;
    @SerializedName("Filters")
    @Expose
    private List<Filter> filters = null;
    /**
     * hasPageNext, pageNumber and pageSize come straight from the response, and nothing here
     * computes the next page from them. hasPageNext is null, not false, when its key is missing.
     */
    @SerializedName("hasPageNext")
    @Expose
    private Boolean hasPageNext;
    @SerializedName("ListRequest")
    @Expose
    private List<ListRequest> listRequest = null;
    @SerializedName("PageNumber")
    @Expose
    private Integer pageNumber;
    @SerializedName("PageSize")
    @Expose
    private Integer pageSize;
    /**
     * Type and TypeProduct are separate integer keys, and TypeProductName is a string sent
     * alongside them. None of them is checked against the others.
     */
    @SerializedName("Type")
    @Expose
    private Integer type;
    @SerializedName("TypeProduct")
    @Expose
    private Integer typeProduct;
    @SerializedName("TypeProductName")
    @Expose
    private String typeProductName;

    public List<filtermodel> getCancelRequestItems() {
        return CancelRequestItems;
    }

    public Integer getCancelTermsAndCondition() {
        return CancelTermsAndCondition;
    }

    public Integer getErrorCode() {
        return errorCode;
    }

    public String getErrorDescription() {
        return errorDescription;
    }

    public List<Filter> getFilters() {
        return filters;
    }

    public Boolean getHasPageNext() {
        return hasPageNext;
    }

    public List<ListRequest> getListRequest() {
        return listRequest;
    }

    public Integer getPageNumber() {
        return pageNumber;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public Integer getType() {
        return type;
    }

    public Integer getTypeProduct() {
        return typeProduct;
    }

    public String getTypeProductName() {
        return typeProductName;
    }

    public void setCancelRequestItems(List<filtermodel> cancelRequestItems) {
        CancelRequestItems = cancelRequestItems;
    }

    public void setCancelTermsAndCondition(Integer cancelTermsAndCondition) {
        CancelTermsAndCondition = cancelTermsAndCondition;
    }

    public void setErrorCode(Integer errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorDescription(String errorDescription) {
        this.errorDescription = errorDescription;
    }

    public void setFilters(List<Filter> filters) {
        this.filters = filters;
    }

    public void setHasPageNext(Boolean hasPageNext) {
        this.hasPageNext = hasPageNext;
    }

    public void setListRequest(List<ListRequest> listRequest) {
        this.listRequest = listRequest;
    }

    public void setPageNumber(Integer pageNumber) {
        this.pageNumber = pageNumber;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setTypeProduct(Integer typeProduct) {
        this.typeProduct = typeProduct;
    }

    public void setTypeProductName(String typeProductName) {
        this.typeProductName = typeProductName;
    }
}
