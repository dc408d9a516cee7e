/*
 * Carries three strings read from JSON under the keys "Icon", "Text" and "Url", each with a plain
 * getter and setter.
 */
package com.prinelix.mihmansho.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Externalmodel {

    @SerializedName("Icon")
    @Expose
    private String Icon;
    @SerializedName("Text")
    @Expose
    private String Text;
    @SerializedName("Url")
    @Expose
    private String Url;

    public String getIcon() {
        return Icon;
    }

    public String getText() {
        return Text;
    }

    public String getUrl() {
        return Url;
    }

    public void setIcon(String Icon) {
        this.Icon = Icon;
    }

    public void setText(String Text) {
        this.Text = Text;
    }

    public void setUrl(String Url) {
        this.Url = Url;
    }

}
