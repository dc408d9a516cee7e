/*
 * Holds one slider block read by Gson: a title, a list of Listtopslider items under the key List,
 * and an ObjectType number; the methods are plain accessors.
 */
package com.prinelix.mihmansho.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SliderImageData {

    @Expose
    @SerializedName("Title")
    private String Title;
    /**
     * The JSON key is List, and the list is null, not empty, when that key is missing.
     */
    @Expose
    @SerializedName("List")
    private List<Listtopslider> list = null;
    @Expose
    @SerializedName("ObjectType")
    private Integer ObjectType;

    public Integer getObjectType() {
        return ObjectType;
    }

    public void setObjectType(Integer objectType) {
        ObjectType = objectType;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        this.Title = title;
    }

    public List<Listtopslider> getList() {
        return list;
    }

    public void setList(List<Listtopslider> list) {
        this.list = list;
    }
}
