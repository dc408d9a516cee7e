/*
 * Summary of one listing: id, name, category and city names, an Integer price, a type code and an
 * image URL, all filled by Gson.
 */
package com.prinelix.mihmansho.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HomeResult {
    @SerializedName("Id")
    @Expose
    private Integer id;
    @SerializedName("Name")
    @Expose
    private String name;
    @SerializedName("CategoryName")
    @Expose
    private String categoryName;
    @SerializedName("CityName")
    @Expose
    private String cityName;
    /**
     * Price is a boxed Integer: it is null when absent, and a non-integer JSON value makes Gson
     * fail the parse.
     */
    @SerializedName("Price")
    @Expose
    private Integer price;
    /**
     * TypeProduct is a plain number, and this class attaches no meaning to its values.
     */
    @SerializedName("TypeProduct")
    @Expose
    private Integer typeProduct;
    @SerializedName("UrlImage")
    @Expose
    private String urlImage;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getCityName() {
        return cityName;
    }

    public Integer getPrice() {
        return price;
    }

    public Integer getTypeProduct() {
        return typeProduct;
    }

    public String getUrlImage() {
        return urlImage;
    }
}
