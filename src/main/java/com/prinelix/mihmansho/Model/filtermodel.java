/*
 * Gson-mapped pair of an Integer read from "Key" and a String read from "Value".
 * UserrequestCurrent holds lists of these as its cancel request items, and either field is null
 * when its key is missing.
 */
package com.prinelix.mihmansho.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class filtermodel {
    @SerializedName("Key")
    @Expose
    private Integer key;
    @SerializedName("Value")
    @Expose
    private String Value;

    public Integer getKey() {
        return key;
    }

    public String getValue() {
        return Value;
    }

    public void setKey(Integer key) {
        this.key = key;
    }

    public void setValue(String value) {
        Value = value;
    }
}
