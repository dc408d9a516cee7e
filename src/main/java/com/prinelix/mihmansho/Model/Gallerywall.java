/*
 * Holds a single image path read from the ImagePath key, with a getter and no setter.
 */
package com.prinelix.mihmansho.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Gallerywall {
    @SerializedName("ImagePath")
    @Expose
    private String imagePath;

    public String getImagePath() {
        return imagePath;
    }
}
