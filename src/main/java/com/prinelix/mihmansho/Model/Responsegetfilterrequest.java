/*
 * Holds the decoded reply that describes a filter screen. It carries a search box placeholder,
 * product-type and date-type choices as filtermodel lists, the filter definitions, flags for
 * whether the date and search boxes show, a default tab number, and an error code with its text.
 * Gson fills fields from the keys in @SerializedName, so field names can be renamed without
 * changing what is read, but the key strings must match the reply exactly. Every method is a plain
 * accessor.
 */
package com.prinelix.mihmansho.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Responsegetfilterrequest {
    /**
     * The key string SearchPalceHolder must stay spelled exactly as the reply sends it; any other
     * spelling makes Gson leave this field null.
     */
    @SerializedName("SearchPalceHolder")
    @Expose
    private String SearchPalceHolder;
    @SerializedName("TypeProducts")
    @Expose
    private List<filtermodel> TypeProducts = null;
    @SerializedName("Filters")
    @Expose
    private List<FilterRequest> filters = null;
    /**
     * These boxed Boolean flags are null when their key is missing, and using one directly in an
     * if statement unboxes it and throws NullPointerException.
     */
    @SerializedName("ShowTextBoxDate")
    @Expose
    private Boolean ShowTextBoxDate;
    @SerializedName("ShowTextBoxSearch")
    @Expose
    private Boolean ShowTextBoxSearch;
    @SerializedName("DefaultStatusTab")
    @Expose
    private Integer DefaultStatusTab;
    /**
     * Like TypeProducts, this is a filtermodel list, and it stays null rather than empty when its
     * key is absent.
     */
    @SerializedName("TypeDate")
    @Expose
    private List<filtermodel> TypeDate = null;
    @SerializedName("errorCode")
    @Expose
    private Integer errorCode;
    @SerializedName("errorDescription")
    @Expose
    private String errorDescription;

    public String getSearchPalceHolder() {
        return SearchPalceHolder;
    }

    public void setSearchPalceHolder(String searchPalceHolder) {
        SearchPalceHolder = searchPalceHolder;
    }

    public List<filtermodel> getTypeProducts() {
        return TypeProducts;
    }

    public void setTypeProducts(List<filtermodel> typeProducts) {
        TypeProducts = typeProducts;
    }

    public List<FilterRequest> getFilters() {
        return filters;
    }

    public void setFilters(List<FilterRequest> filters) {
        this.filters = filters;
    }

    public Boolean getShowTextBoxDate() {
        return ShowTextBoxDate;
    }

    public void setShowTextBoxDate(Boolean showTextBoxDate) {
        ShowTextBoxDate = showTextBoxDate;
    }

    public Boolean getShowTextBoxSearch() {
        return ShowTextBoxSearch;
    }

    public void setShowTextBoxSearch(Boolean showTextBoxSearch) {
        ShowTextBoxSearch = showTextBoxSearch;
    }

    public Integer getDefaultStatusTab() {
        return DefaultStatusTab;
    }

    public void setDefaultStatusTab(Integer defaultStatusTab) {
        DefaultStatusTab = defaultStatusTab;
    }

    public List<filtermodel> getTypeDate() {
        return TypeDate;
    }

    public void setTypeDate(List<filtermodel> typeDate) {
        TypeDate = typeDate;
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
