/*
 * Paged Gson reply holding ListFavorite items under "ListFavorites", a HasPageNext flag and the
 * errorCode and errorDescription pair. All four fields are read-only and are null when their keys
 * are missing.
 */
package com.prinelix.mihmansho.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Responselistfavorite {
    @SerializedName("ListFavorites")
    @Expose
    private List<ListFavorite> listFavorites = null;
    @SerializedName("HasPageNext")
    @Expose
    private Boolean hasPageNext;
    @SerializedName("errorCode")
    @Expose
    private Integer errorCode;
    @SerializedName("errorDescription")
    @Expose
    private String errorDescription;

    public List<ListFavorite> getListFavorites() {
        return listFavorites;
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
