/*
 * Same shape as Datap: a product id plus a SubProductp list under the keys "ProductId" and
 * "SubProducts", so one JSON object binds to either class.
 */
package com.prinelix.mihmansho.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Dataprice {

    @SerializedName("ProductId")
    @Expose
    private Integer productId;
    @SerializedName("SubProducts")
    @Expose
    private List<SubProductp> subProducts;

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
        // Keeps the caller's list itself rather than a copy, so later changes to that list show
        // through getSubProducts.
        this.subProducts = subProducts;
    }

}
