/*
 * Pairs an Integer status and a text string under the JSON keys "Status" and "Text", set and read
 * without checks.
 */
package com.prinelix.mihmansho.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FilterRequest {

    /**
     * Boxed, so it may be null, and a default Gson leaves it out of the output when it is.
     */
    @SerializedName("Status")
    @Expose
    private Integer Status;
    @SerializedName("Text")
    @Expose
    private String Text;

    public Integer getStatus() {
        return Status;
    }

    public String getText() {
        return Text;
    }

    public void setStatus(Integer Status) {
        this.Status = Status;
    }

    public void setText(String Text) {
        this.Text = Text;
    }

}
