/*
 * Wraps a Details object with an errorCode; each is null when its key is missing from the JSON.
 */
package com.prinelix.mihmansho.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Tourdetail {
    @SerializedName("Details")
    @Expose
    private Details details;
    @SerializedName("errorCode")
    @Expose
    private Integer errorCode;

    public Details getDetails() {
        return details;
    }

    public Integer getErrorCode() {
        return errorCode;
    }
}
