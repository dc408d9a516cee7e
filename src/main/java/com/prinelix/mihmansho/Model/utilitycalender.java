/*
 * Holds a year and a month as strings, with no JSON mapping.
 */
package com.prinelix.mihmansho.Model;

public class utilitycalender {
    private String month;
    private String year;

    /**
     * Takes the year first and the month second, so swapped arguments still compile and are stored
     * reversed.
     */
    public utilitycalender(String year, String month) {
        this.month = month;
        this.year = year;
    }

    public String getmonth() {
        return month;
    }
    public void setmonth(String month) {
        this.month = month;
    }

    public String getyear() {
        return year;
    }
    public void setyear(String year) {
        this.year = year;
    }
}
