/*
 * Pairs a date string with a reserve flag, both set by the constructor. The fields are public and
 * carry no JSON mapping.
 */
package com.prinelix.mihmansho.Model;

public class reserve2d
{
    public String date;
    public boolean reserve;

    public reserve2d(String date, boolean reserve) {
        this.date = date;
        this.reserve = reserve;
    }
    public String getdate() {
        return date;
    }
    public boolean getreserve(){
        return reserve;
    }
}
