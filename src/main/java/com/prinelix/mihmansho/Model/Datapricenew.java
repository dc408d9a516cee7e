/*
 * Pairs a product id with a list of SpecificDay entries; the Gson annotations bind the singular
 * JSON key "SpecificDay" to the plural field specificDays.
 */
package com.prinelix.mihmansho.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Datapricenew {

    @SerializedName("ProductId")
    @Expose
    private Integer productId;
    /**
     * Null until set or deserialized, and a JSON object without a "SpecificDay" key leaves it
     * null, so check before looping.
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
    public List<SpecificDay> getSpecificDays() {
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
    public void setSpecificDays(List<SpecificDay> specificDays) {
        this.specificDays = specificDays;
    }

}
