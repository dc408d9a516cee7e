/*
 * Gson-mapped pair of private fields: an Integer filled from the JSON key "monrh" and a String
 * filled from "errorDescription".
 */
package com.prinelix.mihmansho.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class model_month {
    @SerializedName("monrh")
    @Expose
    private Integer month;
    @SerializedName("errorDescription")
    @Expose
    private String errorDescription;
}
