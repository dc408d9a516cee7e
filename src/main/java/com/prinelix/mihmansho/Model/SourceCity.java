/*
 * Holds one city choice as decoded by Gson: the city's id and name together with the id and name
 * of its state, under keys prefixed Source. The accessors do no checks, so a caller cannot rely on
 * the state fields being filled whenever the city fields are. Both ids are boxed Integers that are
 * null when their key is absent.
 */
package com.prinelix.mihmansho.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SourceCity {
    @SerializedName("SourceStateId")
    @Expose
    private Integer sourceStateId;
    @SerializedName("SourceStateName")
    @Expose
    private String sourceStateName;
    /**
     * Unboxing this id into an int while it is null throws NullPointerException.
     */
    @SerializedName("SourceCityId")
    @Expose
    private Integer sourceCityId;
    @SerializedName("SourceCityName")
    @Expose
    private String sourceCityName;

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

    public Integer getSourceCityId() {
        return sourceCityId;
    }

    public void setSourceCityId(Integer sourceCityId) {
        this.sourceCityId = sourceCityId;
    }

    public String getSourceCityName() {
        return sourceCityName;
    }

    public void setSourceCityName(String sourceCityName) {
        this.sourceCityName = sourceCityName;
    }

}
