/*
 * Bundles several pieces of state into one object: the chosen City, a checkfloat flag, an edit
 * string, the input and filter models, a product list, a list of filter items and a description.
 * Its Gson annotations let the whole bundle be written to JSON and read back using the keys given
 * in @SerializedName. The methods are plain accessors with no checks, so any field may be null.
 */
package com.prinelix.mihmansho.Model;

import com.prinelix.mihmansho.Model.filters.Modelfilters;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SaveState {
    @SerializedName("city")
    @Expose
    private City city;
    @SerializedName("checkfloat")
    @Expose
    private Boolean checkfloat;
    @SerializedName("edit")
    @Expose
    private String edit;
    @SerializedName("modelinputfilterhome")
    @Expose
    private Modelinputfilterhome modelinputfilterhome;
    /**
     * Modelfilters is imported from the filters subpackage, while the other non-JDK field types
     * need no import and so belong to this package.
     */
    @Expose
    @SerializedName("modelfilters")
    private Modelfilters modelfilters;
    /**
     * These two lists have no explicit initialiser, but as object fields they still start null
     * until set or read from JSON.
     */
    @Expose
    @SerializedName("listhome")
    private List<ListProducth> listhome;
    @Expose
    @SerializedName("listitemfilter")
    private List<Modelitemfilter> listitemfilter;

    /**
     * Its key is capitalised, unlike every other key in this class, so JSON written elsewhere must
     * use Description for this value.
     */
    @Expose
    @SerializedName("Description")
    private String Description;

    public Boolean getCheckfloat() {
        return checkfloat;
    }

    public void setCheckfloat(Boolean checkfloat) {
        this.checkfloat = checkfloat;
    }

    public City getCity() {
        return city;
    }

    public void setCity(City city) {
        this.city = city;
    }

    public String getEdit() {
        return edit;
    }

    public void setEdit(String edit) {
        this.edit = edit;
    }

    public Modelinputfilterhome getModelinputfilterhome() {
        return modelinputfilterhome;
    }

    public void setModelinputfilterhome(Modelinputfilterhome modelinputfilterhome) {
        this.modelinputfilterhome = modelinputfilterhome;
    }

    public Modelfilters getModelfilters() {
        return modelfilters;
    }

    public void setModelfilters(Modelfilters modelfilters) {
        this.modelfilters = modelfilters;
    }

    public List<ListProducth> getListhome() {
        return listhome;
    }

    public void setListhome(List<ListProducth> listhome) {
        this.listhome = listhome;
    }

    public List<Modelitemfilter> getListitemfilter() {
        return listitemfilter;
    }

    public void setListitemfilter(List<Modelitemfilter> listitemfilter) {
        this.listitemfilter = listitemfilter;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }
}
