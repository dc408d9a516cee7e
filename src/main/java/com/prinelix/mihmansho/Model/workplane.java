/*
 * Holds a Day string and a Description string, which Gson reads from the Day and Description keys.
 */
package com.prinelix.mihmansho.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class workplane {
    /**
     * Day is text here, unlike the Integer day in the calendar entries, so compare it as a string.
     */
    @SerializedName("Day")
    @Expose
    private String Day;

    public String getDay() {
        return Day;
    }

    public void setDay(String Day) {
        this.Day= Day;
    }

    @SerializedName("Description")
    @Expose
    private String Description;

    public String getDescription() {
        return Description;
    }

    public void setDescription(String Description) {
        this.Description= Description;
    }
}
