/*
 * Gson-mapped response object holding a page of request entries, the filters and cancel items that
 * come with them, paging state, and an error code with its description. Gson fills each field from
 * the JSON key named in its @SerializedName annotation, not from the Java field name. Renaming a
 * field therefore leaves the wire format unchanged, while editing an annotation string breaks the
 * mapping. Every field is a reference type, so any key missing from the JSON leaves that field
 * null, and callers must null-check before unboxing or iterating.
 */
package com.prinelix.mihmansho.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserrequestCurrent {
    /**
     * Elements are filtermodel pairs of an Integer Key and a String Value. The explicit null
     * initializer matches what a missing key leaves behind.
     */
    @SerializedName("CancelRequestItems")
    @Expose
    private List<filtermodel> CancelRequestItems = null;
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
    private List<Filter> Filters = null;
    /**
     * Boxed Boolean, so a response without "hasPageNext" yields null here, and an unchecked if
     * (getHasPageNext()) would throw NullPointerException.
     */
    @SerializedName("hasPageNext")
    @Expose
    private Boolean hasPageNext;
    /**
     * The field shares its name with its element type ListRequest. The generic argument still
     * resolves to the type because it sits in a type position.
     */
    @SerializedName("ListRequest")
    @Expose
    private List<ListRequest> ListRequest = null;
    /**
     * The JSON key is capitalised "PageNumber" while the Java field is lower camel case; only the
     * annotation links them, and the same holds for PageSize, Type and TypeProduct below.
     */
    @SerializedName("PageNumber")
    @Expose
    private Integer pageNumber;
    @SerializedName("PageSize")
    @Expose
    private Integer pageSize;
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
        return Filters;
    }

    public Boolean getHasPageNext() {
        return hasPageNext;
    }

    public List<ListRequest> getListRequest() {
        return ListRequest;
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
        Filters = filters;
    }

    public void setHasPageNext(Boolean hasPageNext) {
        this.hasPageNext = hasPageNext;
    }

    public void setListRequest(List<ListRequest> listRequest) {
        ListRequest = listRequest;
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
