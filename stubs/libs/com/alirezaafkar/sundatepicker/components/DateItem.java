// Stand-in for library SunDatePicker (com.alirezaafkar.sundatepicker): not served by any reachable registry.
package com.alirezaafkar.sundatepicker.components;

import com.sardari.daterangepicker.utils.PersianCalendar;

import java.util.Calendar;

/** A Persian date (month 1..12), today's until set. */
public class DateItem {
    private int year, month, day;

    public DateItem() {
        PersianCalendar today = new PersianCalendar();
        setDate(today.getPersianYear(), today.getPersianMonth() + 1, today.getPersianDay());
    }

    public void setDate(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    public Calendar getCalendar() {
        return PersianCalendar.getGregorianCalendar(year, month, day);
    }
}
