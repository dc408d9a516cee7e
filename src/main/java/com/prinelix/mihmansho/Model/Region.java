package com.prinelix.mihmansho.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Region {
    @SerializedName("Text")
    @Expose
    private String text;

    public String getText() {
        return text;
    }
}
