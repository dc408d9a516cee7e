/*
 * Holds one element of the list that Mizban reads from the JSON key "ListProduct". Gson fills the
 * Id, Name, CityName and Image values, and each one is exposed only through a getter, with no
 * setters.
 */
package com.prinelix.mihmansho.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ListProductmizban {
    @SerializedName("Id")
    @Expose
    private Integer id;
    @SerializedName("Name")
    @Expose
    private String name;
    @SerializedName("CityName")
    @Expose
    private String cityName;
    @SerializedName("Image")
    @Expose
    private String image;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCityName() {
        return cityName;
    }

    public String getImage() {
        return image;
    }
}
