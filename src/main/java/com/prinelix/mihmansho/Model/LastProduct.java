/*
 * Product entry holding an id, a type code, a name and an image URL, with getters only.
 */
package com.prinelix.mihmansho.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LastProduct {
    @SerializedName("Id")
    @Expose
    private Integer id;
    /**
     * TypeProduct uses the same key as in HomeResult and ListFavorite and is null when absent.
     */
    @SerializedName("TypeProduct")
    @Expose
    private Integer typeProduct;
    @SerializedName("Name")
    @Expose
    private String name;
    @SerializedName("ImageUrl")
    @Expose
    private String imageUrl;

    public Integer getId() {
        return id;
    }

    public Integer getTypeProduct() {
        return typeProduct;
    }

    public String getName() {
        return name;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
