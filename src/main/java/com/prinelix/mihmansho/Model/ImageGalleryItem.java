/*
 * Holds one gallery entry read from JSON by Gson: only the ImagePath string, which is null when
 * the key is absent.
 */
package com.prinelix.mihmansho.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ImageGalleryItem {
    @SerializedName("ImagePath")
    @Expose
    private String ImagePath;

    public String getImagePath() {
        return ImagePath;
    }

    public void setImagePath(String imagePath) {
        ImagePath = imagePath;
    }
}
