package com.prinelix.mihmansho.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Datapricenew {

    @SerializedName("ProductId")
    @Expose
    private Integer productId;
    /**
     * The accessors are named getSubProducts and setSubProducts but read and write this
     * SpecificDay list. Gson binds by field, so the "SpecificDay" key still fills it.
     */
    @SerializedName("SpecificDay")
    @Expose
    private List<SpecificDay> specificDays = null;

    /**
     * 
     * @return
     *     The productId
     */
    public Integer getProductId() {
        return productId;
    }

    /**
     * 
     * @return
     *     The specificDays
     */
    public List<SpecificDay> getSubProducts() {
        return specificDays;
    }

    /**
     * 
     * @param productId
     *     The ProductId
     */
    public void setProductId(Integer productId) {
        this.productId = productId;
    }

    /**
     * 
     * @param specificDays
     *     The SpecificDay
     */
    public void setSubProducts(List<SpecificDay> specificDays) {
        this.specificDays = specificDays;
    }

}
