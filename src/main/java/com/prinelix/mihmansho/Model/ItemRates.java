/*
 * Holds one rating row from JSON: a Title and its Rate, both strings. Rate is not parsed here, so
 * numeric use needs parsing by the caller.
 */
package com.prinelix.mihmansho.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ItemRates {
    @SerializedName("Rate")
    @Expose
    private String Rate;
    @SerializedName("Title")
    @Expose
    private String Title;

    public String getRate() {
        return Rate;
    }

    public String getTitle() {
        return Title;
    }

    public void setRate(String rate) {
        Rate = rate;
    }

    public void setTitle(String title) {
        Title = title;
    }
}
