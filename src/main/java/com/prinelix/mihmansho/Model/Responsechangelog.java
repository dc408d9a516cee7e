/*
 * Gson reply with a Title, a list of filtermodel items under the key "Result" and an errorCode. It
 * has no errorDescription field, so Gson ignores that key if the reply contains it.
 */
package com.prinelix.mihmansho.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Responsechangelog {
    @SerializedName("Title")
    @Expose
    private String title;
    @SerializedName("Result")
    @Expose
    private List<filtermodel> result = null;
    @SerializedName("errorCode")
    @Expose
    private Integer errorCode;

    public String getTitle() {
        return title;
    }

    public List<filtermodel> getResult() {
        return result;
    }

    public Integer getErrorCode() {
        return errorCode;
    }
}
