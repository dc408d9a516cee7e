/*
 * Gson-mapped response that carries an error code, its description and, under the "result" key, a
 * list of listresult home page entries. The Java field is named list while the key is "result", so
 * only the annotation links them. A response without "result" leaves getList returning null rather
 * than an empty list.
 */
package com.prinelix.mihmansho.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class modelgethomepageitem {
    @SerializedName("errorCode")
    @Expose
    private Integer errorCode;
    @SerializedName("errorDescription")
    @Expose
    private String errorDescription;
    @SerializedName("result")
    @Expose
    private List<listresult> list = null;

    public Integer getErrorCode() {
        return errorCode;
    }

    public String getErrorDescription() {
        return errorDescription;
    }

    public List<listresult> getList() {
        return list;
    }

    public void setErrorCode(Integer errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorDescription(String errorDescription) {
        this.errorDescription = errorDescription;
    }

    public void setList(List<listresult> list) {
        this.list = list;
    }
}
