/*
 * Gson-mapped response carrying an error code, its description and a string read from the "html"
 * key. The class only stores that string as received; nothing here parses, escapes or checks it,
 * so whatever the server sends reaches the caller of getHtml unchanged.
 */
package com.prinelix.mihmansho.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class getsearch {
    @SerializedName("errorCode")
    @Expose
    private Integer errorCode;
    @SerializedName("errorDescription")
    @Expose
    private String errorDescription;
    @SerializedName("html")
    @Expose
    private String html;

    public Integer getErrorCode() {
        return errorCode;
    }

    public String getErrorDescription() {
        return errorDescription;
    }

    public String getHtml() {
        return html;
    }

    public void setErrorCode(Integer errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorDescription(String errorDescription) {
        this.errorDescription = errorDescription;
    }

    public void setHtml(String html) {
        this.html = html;
    }
}
