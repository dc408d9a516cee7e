/*
 * Carries one slider entry parsed by Gson: an integer type plus four payload slots, which are a
 * list of top-slider items and three single nested objects. Nothing in this class ties the type
 * value to which slot is filled, so any getter may return null and callers must check before use.
 */
package com.prinelix.mihmansho.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Modelallslider {
    @SerializedName("type")
    @Expose
    private Integer type;
    /**
     * Not every field named list* is a list: only listtop is, while listProductSlider and
     * listModelvarious each hold a single object.
     */
    @SerializedName("Listtopslider")
    @Expose
    private List<Listtopslider> listtop= null;

    @SerializedName("ProductSlider")
    @Expose
    private ProductSlider listProductSlider= null;

    @SerializedName("Modelvarious")
    @Expose
    private Modelvarious listModelvarious= null;

    @SerializedName("Modelweb")
    @Expose
    private Modelweb modelweb= null;

    public Modelvarious getListModelvarious() {
        return listModelvarious;
    }

    public ProductSlider getListProductSlider() {
        return listProductSlider;
    }

    public List<Listtopslider> getListtop() {
        return listtop;
    }

    public Modelweb getModelweb() {
        return modelweb;
    }

    public Integer getType() {
        return type;
    }

    public void setListModelvarious(Modelvarious listModelvarious) {
        this.listModelvarious = listModelvarious;
    }

    public void setListProductSlider(ProductSlider listProductSlider) {
        this.listProductSlider = listProductSlider;
    }

    public void setListtop(List<Listtopslider> listtop) {
        this.listtop = listtop;
    }

    public void setModelweb(Modelweb modelweb) {
        this.modelweb = modelweb;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
