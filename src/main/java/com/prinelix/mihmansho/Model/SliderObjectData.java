/*
 * Holds one slider block read by Gson: a title, ListObject entries read from the key ListObject,
 * and an ObjectType number; the methods are plain accessors.
 */
package com.prinelix.mihmansho.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SliderObjectData {

    @Expose
    @SerializedName("Title")
    private String Title;
    /**
     * Written with the full java.util.List name because the file imports no List; the field stays
     * null when the ListObject key is absent.
     */
    @Expose
    @SerializedName("ListObject")
    private java.util.List<ListObject> list = null;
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

    public java.util.List<ListObject> getList() {
        return list;
    }

    public void setList(java.util.List<ListObject> list) {
        this.list = list;
    }
}
