/*
 * Reply wrapper read by Gson, holding a list of ListProductmizban items under "ListProduct" plus
 * errorCode and errorDescription. The list getter returns null, not an empty list, when the key is
 * missing.
 */
package com.prinelix.mihmansho.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Mizban {
    @SerializedName("ListProduct")
    @Expose
    private List<ListProductmizban> listProduct = null;
    @SerializedName("errorCode")
    @Expose
    private Integer errorCode;
    @SerializedName("errorDescription")
    @Expose
    private String errorDescription;

    public List<ListProductmizban> getListProduct() {
        return listProduct;
    }

    public Integer getErrorCode() {
        return errorCode;
    }

    public String getErrorDescription() {
        return errorDescription;
    }
}
