/*
 * Carries one calendar day's settings: day, year and month strings, a price and a pricekhas
 * string, an int status, and reserve and defaultt flags. All are passed to the single constructor
 * and read back through getters.
 */
package com.prinelix.mihmansho.event;

public class sendcelender {
    private String day;
    private String price,pricekhas,year,month;
    /**
     * status is a plain int, and no range check is applied to it here.
     */
    private int status;
    private boolean defaultt;
    private boolean reserve;
    private int positionparent;
    private boolean end;
    private int position;

    public int getPosition() {
        return position;
    }
    public int getPositionparent() {
        return positionparent;
    }
    public String getPrice() {
        return price;
    }
    public String getPricekhas() {
        return pricekhas;
    }

    public int getStatus() {
        return status;
    }

    public String getYear() {
        return year;
    }
    public String getMonth() {
        return month;
    }

    public String getday(){ return day;}
    public boolean getdefaultt(){ return defaultt;}
    public boolean getreserve(){ return reserve;}
    /**
     * Parameter order is reserve, day, price, year, month, status, defaultt, pricekhas. The
     * adjacent String parameters let a swapped argument compile without error, for example passing
     * year where price belongs.
     */
    public sendcelender(boolean reserve, String day, String price, String year, String month, int status, boolean defaultt, String pricekhas) {
        this.reserve = reserve;
        this.end = end;
        this.day = day;
        this.year = year;
        this.month = month;
        this.positionparent = positionparent;
        this.price = price;
        this.pricekhas = pricekhas;
        this.status = status;
        this.defaultt = defaultt;
    }
}
