/*
 * Pairs a date string with the list of calendar entries for it, both filled by Gson from the date
 * and CalendarData keys.
 */
package com.prinelix.mihmansho.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class nextmonthitem {
    @SerializedName("date")
    @Expose
    private String date;

    /**
     * Null, not empty, when CalendarData is missing from the reply.
     */
    @SerializedName("CalendarData")
    @Expose
    private List<CalendarDatum> calendarData = null;

    public List<CalendarDatum> getCalendarData() {
        return calendarData;
    }

    public void setCalendarData(List<CalendarDatum> calendarData) {
        this.calendarData = calendarData;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

}
