/*
 * Room list response that maps the LisRoom key to a list of LisRoom objects; it has an error
 * description but no error code.
 */
package com.prinelix.mihmansho.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Getroom {
    /**
     * The key is written LisRoom and must match the JSON exactly, or the list stays null.
     */
    @SerializedName("LisRoom")
    @Expose
    private List<LisRoom> lisRoom = null;
    @SerializedName("errorDescription")
    @Expose
    private String errorDescription;

    public List<LisRoom> getLisRoom() {
        return lisRoom;
    }

    public String getErrorDescription() {
        return errorDescription;
    }
}
