/*
 * Holds one state entry read by Gson: an id and a name under SourceStateId and SourceStateName,
 * the same two keys SourceCity carries alongside its city fields.
 */
package com.prinelix.mihmansho.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SourceState {
    @SerializedName("SourceStateId")
    @Expose
    private Integer sourceStateId;
    @SerializedName("SourceStateName")
    @Expose
    private String sourceStateName;

    public Integer getSourceStateId() {
        return sourceStateId;
    }

    public void setSourceStateId(Integer sourceStateId) {
        this.sourceStateId = sourceStateId;
    }

    public String getSourceStateName() {
        return sourceStateName;
    }

    public void setSourceStateName(String sourceStateName) {
        this.sourceStateName = sourceStateName;
    }

}
