/*
 * Holds one uploaded-image entry read from JSON by Gson: an id, the image address under the key
 * "Image_Url", and a status code with its text. The accessors only read and write the fields, and
 * the wrapper types leave any missing key as null.
 */
package com.prinelix.mihmansho.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ListUploadImage {

    @SerializedName("Id")
    @Expose
    private Integer Id;
    /**
     * The underscore in "Image_Url" is part of the key and must stay, since Gson matches the key
     * exactly.
     */
    @SerializedName("Image_Url")
    @Expose
    private String Image_Url;
    @SerializedName("Status")
    @Expose
    private Integer Status;
    @SerializedName("StatusText")
    @Expose
    private String StatusText;

    public Integer getId() {
        return Id;
    }

    public String getImage_Url() {
        return Image_Url;
    }

    public Integer getStatus() {
        return Status;
    }

    public String getStatusText() {
        return StatusText;
    }

    public void setId(Integer id) {
        Id = id;
    }

    public void setImage_Url(String image_Url) {
        Image_Url = image_Url;
    }

    public void setStatus(Integer status) {
        Status = status;
    }

    public void setStatusText(String statusText) {
        StatusText = statusText;
    }
}
