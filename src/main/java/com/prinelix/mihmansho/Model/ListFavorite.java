/*
 * Favorite entry with its own Id and a separate ProductId, plus the product's name, image and type
 * code.
 */
package com.prinelix.mihmansho.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ListFavorite {
    /**
     * Id and ProductId come from separate keys, and nothing here ties one to the other.
     */
    @SerializedName("Id")
    @Expose
    private Integer id;
    @SerializedName("ProductId")
    @Expose
    private Integer productId;
    @SerializedName("ProductName")
    @Expose
    private String productName;
    @SerializedName("ProductImage")
    @Expose
    private String productImage;
    @SerializedName("TypeProduct")
    @Expose
    private Integer typeProduct;

    public Integer getId() {
        return id;
    }

    public Integer getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductImage() {
        return productImage;
    }

    public Integer getTypeProduct() {
        return typeProduct;
    }
}
