/*
 * Holds one coupon entry from JSON (name, id, remaining count and text) plus a select flag that
 * has no declared JSON key.
 */
package com.prinelix.mihmansho.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserCopoun {

    @SerializedName("CopounName")
    @Expose
    private String CopounName;
    @SerializedName("Id")
    @Expose
    private Integer Id;
    @SerializedName("Remain")
    @Expose
    private Integer Remain;
    @SerializedName("Text")
    @Expose
    private String Text;

    public String getCopounName() {
        return CopounName;
    }

    public Integer getId() {
        return Id;
    }

    public Integer getRemain() {
        return Remain;
    }

    public boolean getSelect() {
        return select;
    }

    private boolean select=false;

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getText() {
        return Text;
    }

    public void setCopounName(String copounName) {
        CopounName = copounName;
    }

    public void setId(Integer id) {
        Id = id;
    }

    public void setRemain(Integer remain) {
        Remain = remain;
    }

    public void setText(String text) {
        Text = text;
    }

}
