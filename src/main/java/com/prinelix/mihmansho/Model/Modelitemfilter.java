/*
 * Represents one filter item parsed by Gson, with a name, image, id, type and delete flag, plus a
 * Select flag that has no Gson annotations.
 */
package com.prinelix.mihmansho.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Modelitemfilter {
    @SerializedName("Name")
    @Expose
    private String Name;
    @SerializedName("Image")
    @Expose
    private String Image;
    @SerializedName("Id")
    @Expose
    private Integer Id;
    @SerializedName("Type")
    @Expose
    private Integer Type;
    @SerializedName("Delete")
    @Expose
    private Boolean Delete;

    /**
     * This initializer runs after Delete is declared, so it sets both Delete and Select to false.
     * An item parsed from JSON without a Delete key therefore reads false for both, not null.
     */
    private Boolean Select = Delete = false;

    public Boolean getDelete() {
        return Delete;
    }

    public Integer getId() {
        return Id;
    }

    public String getImage() {
        return Image;
    }

    public String getName() {
        return Name;
    }

    public Boolean getSelect() {
        return Select;
    }

    public Integer getType() {
        return Type;
    }

    public void setDelete(Boolean delete) {
        Delete = delete;
    }

    public void setId(Integer id) {
        Id = id;
    }

    public void setImage(String image) {
        Image = image;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setSelect(Boolean select) {
        Select = select;
    }

    public void setType(Integer type) {
        Type = type;
    }
}
