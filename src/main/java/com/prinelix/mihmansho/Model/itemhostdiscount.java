/*
 * Gson-mapped item with a show flag, a title, an integer type and a string value, each read from
 * the JSON key in its annotation. Gson fills fields directly, so the accessor names getShow and
 * setShow, which drop the "Is" of the field, have no effect on the mapping.
 */
package com.prinelix.mihmansho.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class itemhostdiscount {
    /**
     * Boxed Boolean that is null when "IsShow" is absent, so if (item.getShow()) needs a null
     * check first.
     */
    @SerializedName("IsShow")
    @Expose
    private Boolean IsShow;
    @SerializedName("Title")
    @Expose
    private String Title;
    @SerializedName("Type")
    @Expose
    private Integer Type;
    @SerializedName("Value")
    @Expose
    private String Value;

    public Boolean getShow() {
        return IsShow;
    }

    public String getTitle() {
        return Title;
    }

    public Integer getType() {
        return Type;
    }

    public String getValue() {
        return Value;
    }

    public void setShow(Boolean show) {
        IsShow = show;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public void setType(Integer type) {
        Type = type;
    }

    public void setValue(String value) {
        Value = value;
    }
}
