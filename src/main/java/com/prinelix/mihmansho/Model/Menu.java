/*
 * Gson parses one entry into display fields (Name, Icon, Color, Badge, Bold), three integer codes
 * (Type, TypeAction, TypeProduct) and two content fields (Link, HtmlView). The object is read-only
 * after parsing, and since every field is boxed or a String, an absent key gives null.
 */
package com.prinelix.mihmansho.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Menu {
    @SerializedName("Name")
    @Expose
    private String name;
    @SerializedName("Icon")
    @Expose
    private String icon;
    @SerializedName("Color")
    @Expose
    private String color;
    @SerializedName("Badge")
    @Expose
    private String badge;
    @SerializedName("Bold")
    @Expose
    private Boolean bold;
    /**
     * This class passes the three integer codes through unchanged and attaches no meaning or range
     * to them. Callers must check for null before unboxing any of them.
     */
    @SerializedName("Type")
    @Expose
    private Integer type;
    @SerializedName("TypeAction")
    @Expose
    private Integer typeAction;
    @SerializedName("TypeProduct")
    @Expose
    private Integer typeProduct;
    @SerializedName("Link")
    @Expose
    private String link;
    @SerializedName("HtmlView")
    @Expose
    private String htmlView;

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getColor() {
        return color;
    }

    public String getBadge() {
        return badge;
    }

    public Boolean getBold() {
        return bold;
    }

    public Integer getType() {
        return type;
    }

    public Integer getTypeAction() {
        return typeAction;
    }

    public Integer getTypeProduct() {
        return typeProduct;
    }

    public String getLink() {
        return link;
    }

    public String getHtmlView() {
        return htmlView;
    }
}
