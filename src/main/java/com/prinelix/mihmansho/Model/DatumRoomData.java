/*
 * Carries one titled block of room data from JSON: a title string, a list of description strings
 * and a list of ImageRoomData items under the keys "Title", "Description" and "Image".
 */
package com.prinelix.mihmansho.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DatumRoomData {
    /**
     * Description arrives as a JSON array with one string per element; a missing key leaves this
     * null rather than an empty list.
     */
    @SerializedName("Description")
    @Expose
    private List<String> description;
    @SerializedName("Image")
    @Expose
    private List<ImageRoomData> image;
    @SerializedName("Title")
    @Expose
    private String title;

    /**
     * 
     * @return
     *     The description
     */
    public List<String> getDescription() {
        return description;
    }

    /**
     * 
     * @return
     *     The image
     */
    public List<ImageRoomData> getImage() {
        return image;
    }

    /**
     * 
     * @return
     *     The title
     */
    public String getTitle() {
        return title;
    }

    /**
     * 
     * @param description
     *     The Description
     */
    public void setDescription(List<String> description) {
        this.description = description;
    }

    /**
     * 
     * @param image
     *     The Image
     */
    public void setImage(List<ImageRoomData> image) {
        // Stores the given list reference, so the caller and this object share the same list.
        this.image = image;
    }

    /**
     * 
     * @param title
     *     The Title
     */
    public void setTitle(String title) {
        this.title = title;
    }

}
