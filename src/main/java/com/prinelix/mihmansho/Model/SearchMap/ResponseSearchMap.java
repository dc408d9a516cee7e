/*
 * Gson reply holding a list of Result entries under "Result" and an errorCode. The list is null
 * when that key is absent.
 */
package com.prinelix.mihmansho.Model.SearchMap;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseSearchMap {
    @SerializedName("Result")
    @Expose
    private List<Result> result = null;
    @SerializedName("errorCode")
    @Expose
    private Integer errorCode;

    public List<Result> getResult() {
        return result;
    }

    public Integer getErrorCode() {
        return errorCode;
    }
}
