/*
 * Gson reply with a Show flag and an errorCode. Both are boxed, so check each for null before
 * unboxing it.
 */
package com.prinelix.mihmansho.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ShowCommentResponse {
    @SerializedName("Show")
    @Expose
    private Boolean show;
    @SerializedName("errorCode")
    @Expose
    private Integer errorCode;

    public Boolean getShow() {
        return show;
    }

    public Integer getErrorCode() {
        return errorCode;
    }
}
