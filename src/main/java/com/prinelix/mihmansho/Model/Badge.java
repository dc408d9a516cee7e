/*
 * Holds three string attributes read from JSON by Gson, each field bound to a capitalized key
 * through @SerializedName, with plain getters and setters and no logic between them.
 */
package com.prinelix.mihmansho.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Badge {

    /**
     * Color values stay raw strings here; nothing in the class parses or checks their format.
     */
    @SerializedName("Background")
    @Expose
    private String Background;
    @SerializedName("TextColor")
    @Expose
    private String TextColor;
    @SerializedName("Title")
    @Expose
    private String Title;

    public String getBackground() {
        return Background;
    }

    public String getTextColor() {
        return TextColor;
    }

    public String getTitle() {
        return Title;
    }

    public void setBackground(String background) {
        Background = background;
    }

    public void setTextColor(String textColor) {
        TextColor = textColor;
    }

    public void setTitle(String title) {
        Title = title;
    }
}
