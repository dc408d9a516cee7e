/*
 * Gson mapping of a titled group with a TypeProduct code, a moreButton flag and a list of
 * ListProductslider items, exposed through getters only.
 */
package com.prinelix.mihmansho.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProductSlider {
    @SerializedName("Title")
    @Expose
    private String title;
    @SerializedName("TypeProduct")
    @Expose
    private Integer typeProduct;
    /**
     * Unlike the other keys, this JSON key is lower-camel "moreButton", and its getter is spelled
     * getmoreButton. Both must stay as written for the mapping to work and for callers to find the
     * getter.
     */
    @SerializedName("moreButton")
    @Expose
    private Boolean moreButton;
    @SerializedName("ListProduct")
    @Expose
    private List<ListProductslider> listProduct = null;

    public String getTitle() {
        return title;
    }

    public Integer getTypeProduct() {
        return typeProduct;
    }

    public Boolean getmoreButton() {
        return moreButton;
    }

    public List<ListProductslider> getListProduct() {
        return listProduct;
    }
}
