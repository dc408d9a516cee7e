/*
 * Pairs an integer count with an icon string, read from the JSON keys Count and Icon.
 */
package com.prinelix.mihmansho.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ImageRoomData {
    @SerializedName("Count")
    @Expose
    private Integer count;
    @SerializedName("Icon")
    @Expose
    private String icon;

    public Integer getCount() {
        return count;
    }

    public String getIcon() {
        return icon;
    }
}
