/*
 * A tag option read by Gson, with tag id, name, image string and a price id. Selected is its only
 * field that code can change after parsing.
 */
package com.prinelix.mihmansho.Model.filters;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class List__ {
    @SerializedName("TagId")
    @Expose
    private Integer tagId;
    @SerializedName("TagName")
    @Expose
    private String tagName;
    @SerializedName("TagImage")
    @Expose
    private String tagImage;
    /**
     * PriceId sits beside TagId in the same option; this class does not relate the two.
     */
    @SerializedName("PriceId")
    @Expose
    private Integer priceId;
    @SerializedName("Selected")
    @Expose
    private Boolean selected;

    public Integer getTagId() {
        return tagId;
    }

    public String getTagName() {
        return tagName;
    }

    public String getTagImage() {
        return tagImage;
    }

    public Integer getPriceId() {
        return priceId;
    }

    public Boolean getSelected() {
        return selected;
    }

    /**
     * Changes only the local copy; nothing here sends it back.
     */
    public void setSelected(Boolean selected) {
        this.selected = selected;
    }
}
