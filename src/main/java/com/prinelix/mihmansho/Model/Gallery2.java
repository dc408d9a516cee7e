/*
 * Image record keyed by Id, with an ImageUrl string and a Boolean Status; unlike Gallery, it reads
 * ImageUrl rather than ImagePath.
 */
package com.prinelix.mihmansho.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Gallery2 {
    @SerializedName("Id")
    @Expose
    private Integer id;
    @SerializedName("ImageUrl")
    @Expose
    private String imageUrl;
    /**
     * Status here is a Boolean, not the Integer used by Filter.
     */
    @SerializedName("Status")
    @Expose
    private Boolean status;

    public Integer getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public Boolean getStatus() {
        return status;
    }
}
