/*
 * Guest record with name, father name and national id as strings and a Boolean gender, all
 * read-only once parsed.
 */
package com.prinelix.mihmansho.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GuestDetails {
    @SerializedName("Name")
    @Expose
    private String name;
    @SerializedName("FatherName")
    @Expose
    private String fatherName;
    @SerializedName("NationalId")
    @Expose
    private String nationalId;
    /**
     * This class gives no meaning to true or false here, and null means the key was absent.
     */
    @SerializedName("Gender")
    @Expose
    private Boolean gender;

    public String getName() {
        return name;
    }

    public String getFatherName() {
        return fatherName;
    }

    public String getNationalId() {
        return nationalId;
    }

    public Boolean getGender() {
        return gender;
    }
}
