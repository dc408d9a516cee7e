/*
 * Describes one bottom-menu entry that arrives as JSON: an id, a name, two icon strings, three
 * integer type codes, a link and an HTML string. No field has a setter, so every value stays as
 * Gson filled it.
 */
package com.prinelix.mihmansho.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BottomMenu {
    @SerializedName("Id")
    @Expose
    private Integer id;
    @SerializedName("Name")
    @Expose
    private String name;
    @SerializedName("Icon")
    @Expose
    private String icon;
    /**
     * The key is written Iconactive, with a lowercase a; the annotation must match the JSON
     * exactly or the field stays null.
     */
    @SerializedName("Iconactive")
    @Expose
    private String iconactive;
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

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getIconactive() {
        return iconactive;
    }

    /**
     * Type, TypeAction and TypeProduct are boxed Integers, so a missing key returns null, and
     * unboxing that into an int throws NullPointerException.
     */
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
