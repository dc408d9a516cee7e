/*
 * One gallery image: its path and a description string, filled from the JSON keys ImagePath and
 * ImageDesc.
 */
package com.prinelix.mihmansho.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Gallery {
    @SerializedName("ImagePath")
    @Expose
    private String imagePath;
    @SerializedName("ImageDesc")
    @Expose
    private String imageDesc;

    public String getImagePath() {
        return imagePath;
    }

    public String getImageDesc() {
        return imageDesc;
    }
}
