/*
 * Gson model for one JSON object with a description, a Boolean IsLaw flag that may be null, a name
 * attribute and a list under Sub that stays null when the key is absent; the accessors only read
 * and replace the fields.
 */
package com.prinelix.mihmansho.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OwnerLaw  {

    @SerializedName("Description")
    @Expose
    private String Description;
    @SerializedName("IsLaw")
    @Expose
    private Boolean isLaw;
    @SerializedName("NameAttribute")
    @Expose
    private String nameAttribute;
    @SerializedName("Sub")
    @Expose
    private List<com.prinelix.mihmansho.Model.Sub> sub = null;

    public String getDescription() {
        return Description;
    }

    public Boolean getIsLaw() {
        return isLaw;
    }

    public String getNameAttribute() {
        return nameAttribute;
    }

    public List<com.prinelix.mihmansho.Model.Sub> getSub() {
        return sub;
    }

    /**
     * Assignment without this works only because the parameter differs in case from the field
     * Description; giving both the same name would make the setter assign the parameter to itself.
     */
    public void setDescription(String description) {
        Description = description;
    }

    public void setIsLaw(Boolean isLaw) {
        this.isLaw = isLaw;
    }

    public void setNameAttribute(String nameAttribute) {
        this.nameAttribute = nameAttribute;
    }

    public void setSub(List<com.prinelix.mihmansho.Model.Sub> sub) {
        this.sub = sub;
    }

}
