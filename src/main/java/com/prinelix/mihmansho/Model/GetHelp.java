/*
 * Help response holding an HTML string and an error code, with no error description field.
 */
package com.prinelix.mihmansho.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetHelp {
    @SerializedName("Html")
    @Expose
    private String html;
    @SerializedName("errorCode")
    @Expose
    private Integer errorCode;

    public String getHtml() {
        return html;
    }

    public Integer getErrorCode() {
        return errorCode;
    }
}
