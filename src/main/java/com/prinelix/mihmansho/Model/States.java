/*
 * Holds a response carrying a list of State entries under the JSON key "States", plus an error
 * code and description. Gson fills the fields, and the class offers getters only.
 */
package com.prinelix.mihmansho.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class States {
    @SerializedName("States")
    @Expose
    private List<State> states = null;
    @SerializedName("errorCode")
    @Expose
    private Integer errorCode;
    @SerializedName("errorDescription")
    @Expose
    private String errorDescription;

    public List<State> getStates() {
        return states;
    }

    public Integer getErrorCode() {
        return errorCode;
    }

    public String getErrorDescription() {
        return errorDescription;
    }
}
