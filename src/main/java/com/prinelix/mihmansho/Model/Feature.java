/*
 * Wraps a single string read from and written to the JSON key "NameAttribute", with no other
 * logic.
 */
package com.prinelix.mihmansho.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Feature {

    @SerializedName("NameAttribute")
    @Expose
    private String nameAttribute;

    public String getNameAttribute() {
        return nameAttribute;
    }

    public void setNameAttribute(String nameAttribute) {
        this.nameAttribute = nameAttribute;
    }

}
