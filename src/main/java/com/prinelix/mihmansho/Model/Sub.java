/*
 * Holds one titled group of Attribute entries decoded by Gson from the keys Title and Attributes;
 * the attribute list is null, not empty, when its key is missing, and the methods are plain
 * accessors.
 */
package com.prinelix.mihmansho.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Sub {
    @SerializedName("Attributes")
    @Expose
    private List<Attribute> attributes = null;
    @SerializedName("Title")
    @Expose
    private String title;

    public List<Attribute> getAttributes() {
        return attributes;
    }

    public void setAttributes(List<Attribute> attributes) {
        this.attributes = attributes;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
