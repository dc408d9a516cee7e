/*
 * Describes one item read from JSON by Gson: a height, an HTML string, a link, a title and two
 * separate integer codes, ObjectType and Type. The accessors only read and write the fields.
 */
package com.prinelix.mihmansho.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HtmlObjectData {
    @SerializedName("Height")
    @Expose
    private Integer height;
    /**
     * The key must be spelled HtmLView exactly, because Gson matches names case-sensitively, so
     * htmlView in the JSON would leave this field null.
     */
    @SerializedName("HtmLView")
    @Expose
    private String htmLView;
    @SerializedName("Link")
    @Expose
    private String link;
    /**
     * ObjectType and Type come from different keys and are stored independently, so setting one
     * never changes the other.
     */
    @SerializedName("ObjectType")
    @Expose
    private Integer ObjectType;
    @SerializedName("Title")
    @Expose
    private String Title;
    @SerializedName("Type")
    @Expose
    private Integer type;

    public Integer getHeight() {
        return height;
    }

    public String getHtmLView() {
        return htmLView;
    }

    public String getLink() {
        return link;
    }

    public Integer getObjectType() {
        return ObjectType;
    }

    public String getTitle() {
        return Title;
    }

    public Integer getType() {
        return type;
    }

    public void setHeight(Integer height) {
        this.height = height;
    }

    public void setHtmLView(String htmLView) {
        this.htmLView = htmLView;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setObjectType(Integer objectType) {
        ObjectType = objectType;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
