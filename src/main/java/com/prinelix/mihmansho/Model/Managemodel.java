/*
 * Paged reply read by Gson, holding a list of items, a HasPageNext flag and the errorCode and
 * errorDescription pair, with getters only.
 */
package com.prinelix.mihmansho.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Managemodel {
    @SerializedName("List")
    @Expose
    private List<com.prinelix.mihmansho.Model.List> list = null;
    @SerializedName("HasPageNext")
    @Expose
    private Boolean hasPageNext;
    @SerializedName("errorCode")
    @Expose
    private Integer errorCode;
    @SerializedName("errorDescription")
    @Expose
    private String errorDescription;

    public List<com.prinelix.mihmansho.Model.List> getList() {
        return list;
    }

    public Boolean getHasPageNext() {
        return hasPageNext;
    }

    public Integer getErrorCode() {
        return errorCode;
    }

    public String getErrorDescription() {
        return errorDescription;
    }
}
