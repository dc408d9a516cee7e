/*
 * Read-only record filled by Gson, with a list of tag ids beside a single tag string, a text and a
 * coordinate pair.
 */
package com.prinelix.mihmansho.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class TagHome {
    @SerializedName("TagId")
    @Expose
    private ArrayList<Integer> tagId;
    @SerializedName("Tag")
    @Expose
    private String tag;
    @SerializedName("Text")
    @Expose
    private String text;
    /**
     * Lat and Lng arrive as strings, so callers must parse them to get numbers.
     */
    @SerializedName("Lat")
    @Expose
    private String lat;
    @SerializedName("Lng")
    @Expose
    private String lng;

    public ArrayList<Integer> getTagId() {
        return tagId;
    }

    public String getTag() {
        return tag;
    }

    public String getText() {
        return text;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }
}
