/*
 * Gson-mapped response holding a list of datee elements under "CategoryList", a list of
 * filtermodel elements under "Filters", and an error code with its description. The getters return
 * and the setters store the list references themselves, so a caller that mutates a returned list
 * changes this object's content.
 */
package com.prinelix.mihmansho.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Categorymanagement {
    /**
     * Null until Gson fills it or setCategoryList is called; a missing "CategoryList" key leaves
     * it null.
     */
    @SerializedName("CategoryList")
    @Expose

    private List<datee> categoryList = null;
    @SerializedName("Filters")
    @Expose
    private List<filtermodel> filtermodels = null;
    @SerializedName("errorCode")
    @Expose
    private Integer errorCode;
    @SerializedName("errorDescription")
    @Expose
    private String errorDescription;

    public List<datee> getCategoryList() {
        return categoryList;
    }

    public void setCategoryList(List<datee> categories) {
        this.categoryList = categories;
    }

    public List<filtermodel> getFiltermodels() {
        return filtermodels;
    }

    public void setFiltermodels(List<filtermodel> filtermodels) {
        this.filtermodels = filtermodels;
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
