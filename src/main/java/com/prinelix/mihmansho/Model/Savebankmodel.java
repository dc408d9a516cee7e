/*
 * Reply read by Gson with a list of integer Ids plus errorCode and errorDescription. The elements
 * are boxed Integers, so a JSON null inside the array becomes a null element in the list.
 */
package com.prinelix.mihmansho.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Savebankmodel {
    @SerializedName("Ids")
    @Expose
    private List<Integer> ids = null;
    @SerializedName("errorCode")
    @Expose
    private Integer errorCode;
    @SerializedName("errorDescription")
    @Expose
    private String errorDescription;

    public List<Integer> getIds() {
        return ids;
    }

    public Integer getErrorCode() {
        return errorCode;
    }

    public String getErrorDescription() {
        return errorDescription;
    }
}
