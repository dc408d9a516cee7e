/*
 * Holds one payment option that Gson reads from JSON. It carries active, default and selected
 * flags, an icon string and an integer payer value, and only the selected flag can change after
 * parsing.
 */
package com.prinelix.mihmansho.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BankParsian {
    @SerializedName("Active")
    @Expose
    private Boolean active;
    @SerializedName("Default")
    @Expose
    private Boolean _default;
    @SerializedName("Icon")
    @Expose
    private String icon;
    @SerializedName("Payer")
    @Expose
    private Integer payer;
    @SerializedName("Selected")
    @Expose
    private Boolean selected;

    public Boolean getActive() {
        return active;
    }

    public Boolean getDefault() {
        return _default;
    }

    public String getIcon() {
        return icon;
    }

    public Integer getPayer() {
        return payer;
    }

    public Boolean getSelected() {
        return selected;
    }

    /**
     * This is the only setter; the other flags stay as the server sent them.
     */
    public void setSelected(Boolean selected) {
        this.selected = selected;
    }
}
