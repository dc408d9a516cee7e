/*
 * Gson-mapped record of an active flag, a default flag, an icon, a name and an integer under the
 * key "Payer". Every field is a boxed type, so a key missing from the JSON leaves its getter
 * returning null rather than false or 0.
 */
package com.prinelix.mihmansho.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BankMellat {
    @SerializedName("Active")
    @Expose
    private Boolean active;


    public Boolean getActive() {
        return active;
    }

    public void setActive(Boolean active) {
        this.active = active;
    }

    @SerializedName("Default")
    @Expose
    private Boolean _default;
    @SerializedName("Icon")
    @Expose
    private String icon;
    @SerializedName("Name")
    @Expose
    private String name;
    @SerializedName("Payer")
    @Expose
    private Integer payer;

    public Boolean getDefault() {
        return _default;
    }

    public void setDefault(Boolean _default) {
        this._default = _default;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getPayer() {
        return payer;
    }

    public void setPayer(Integer payer) {
        this.payer = payer;
    }

}
