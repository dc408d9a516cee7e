/*
 * Holds one Key/Value pair read by Gson: an int key and a string value.
 */
package com.prinelix.mihmansho.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ItemTypeProducts {
    /**
     * A primitive int, so a missing Key reads as 0 rather than null.
     */
    @SerializedName("Key")
    @Expose
    private int Key;
    @SerializedName("Value")
    @Expose
    private String Value;

    public int getKey() {
        return Key;
    }

    public String getValue() {
        return Value;
    }

    public void setKey(int key) {
        Key = key;
    }

    public void setValue(String value) {
        Value = value;
    }
}
