/*
 * Gson wrapper pairing a Title string with a list of Gallery2 items under "Gallery". The list is
 * null when that key is absent.
 */
package com.prinelix.mihmansho.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseGallery {
    @SerializedName("Title")
    @Expose
    private String title;
    @SerializedName("Gallery")
    @Expose
    private List<Gallery2> gallery = null;

    public String getTitle() {
        return title;
    }

    public List<Gallery2> getGallery() {
        return gallery;
    }
}
