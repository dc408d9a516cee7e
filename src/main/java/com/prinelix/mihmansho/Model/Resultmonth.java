/*
 * Holds three lists of CalendarDatum entries under the keys FirstMonth, SecondMonth and
 * ThirdMonth, read by Gson as the Result object of Responsethreemonth; each method reads or
 * replaces one list.
 */
package com.prinelix.mihmansho.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Resultmonth {
    /**
     * Each list is null, not empty, when its key is absent, so each of the three must be checked
     * on its own.
     */
    @Expose
    @SerializedName("FirstMonth")
    private List<CalendarDatum> firstMonth = null;
    @Expose
    @SerializedName("SecondMonth")
    private List<CalendarDatum> secondMonth = null;
    @Expose
    @SerializedName("ThirdMonth")
    private List<CalendarDatum> thirdMonth = null;

    public List<CalendarDatum> getFirstMonth() {
        return firstMonth;
    }

    public void setFirstMonth(List<CalendarDatum> firstMonth) {
        this.firstMonth = firstMonth;
    }

    public List<CalendarDatum> getSecondMonth() {
        return secondMonth;
    }

    public void setSecondMonth(List<CalendarDatum> secondMonth) {
        this.secondMonth = secondMonth;
    }

    public List<CalendarDatum> getThirdMonth() {
        return thirdMonth;
    }

    public void setThirdMonth(List<CalendarDatum> thirdMonth) {
        this.thirdMonth = thirdMonth;
    }

}
