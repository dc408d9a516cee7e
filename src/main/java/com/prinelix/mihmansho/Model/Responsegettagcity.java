/*
 * Gson reply with an errorCode and a list under "List" whose elements are List__ from the filters
 * subpackage. That type is named by its full path because it is not imported.
 */
package com.prinelix.mihmansho.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Responsegettagcity {
    @SerializedName("List")
    @Expose
    private List<com.prinelix.mihmansho.Model.filters.List__> list = null;
    @SerializedName("errorCode")
    @Expose
    private Integer errorCode;

    public List<com.prinelix.mihmansho.Model.filters.List__> getList() {
        return list;
    }

    public Integer getErrorCode() {
        return errorCode;
    }
}
