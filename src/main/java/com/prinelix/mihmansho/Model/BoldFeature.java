/*
 * Gson-mapped feature entry with description, icon, id and title. The fields are declared after
 * the accessors, but binding goes by the @SerializedName keys, so their position has no effect.
 */
package com.prinelix.mihmansho.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BoldFeature {
    @SerializedName("Description")
    @Expose
    private String Description;
    @SerializedName("Icon")
    @Expose
    private String Icon;

    public String getDescription() {
        return Description;
    }

    public String getIcon() {
        return Icon;
    }

    public int getId() {
        return Id;
    }

    public String getTitle() {
        return Title;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public void setIcon(String icon) {
        Icon = icon;
    }

    public void setId(int id) {
        Id = id;
    }

    public void setTitle(String title) {
        Title = title;
    }

    /**
     * Primitive int, unlike the boxed fields in the sibling models: a missing "Id" key leaves 0,
     * never null.
     */
    @SerializedName("Id")
    @Expose
    private int Id;
    @SerializedName("Title")
    @Expose
    private String Title;

}
