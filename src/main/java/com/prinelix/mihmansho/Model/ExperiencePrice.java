/*
 * Wraps a single Price value from JSON; getPrice returns null when the key is absent.
 */
package com.prinelix.mihmansho.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ExperiencePrice {
    @SerializedName("Price")
    @Expose
    private Integer price;

    public Integer getPrice() {
        return price;
    }
}
