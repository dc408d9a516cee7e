/*
 * Wraps one group of day entries under the JSON key data. The list stays null when that key is
 * missing, so callers must check it before use.
 */
package com.prinelix.mihmansho.Model.CountMonth;

import com.prinelix.mihmansho.Model.CalendarDatum;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Result {

    @SerializedName("data")
    @Expose
    private List<CalendarDatum> data = null;

    public List<CalendarDatum> getData() {
        return data;
    }

    public void setData(List<CalendarDatum> data) {
        this.data = data;
    }

}
