/*
 * Holds one product id and its list of SubProductp entries; the Gson annotations bind them to the
 * JSON keys "ProductId" and "SubProducts", and the accessors only read and write the fields.
 */
package com.prinelix.mihmansho.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Datap {

    @SerializedName("ProductId")
    @Expose
    private Integer productId;
    /**
     * Stays null until a setter or deserialization supplies a list, so callers that iterate it
     * must check for null first.
     */
    @SerializedName("SubProducts")
    @Expose
    private List<SubProductp> subProducts = null;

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
     *     The subProducts
     */
    public List<SubProductp> getSubProducts() {
        return subProducts;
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
     * @param subProducts
     *     The SubProducts
     */
    public void setSubProducts(List<SubProductp> subProducts) {
        this.subProducts = subProducts;
    }

}
