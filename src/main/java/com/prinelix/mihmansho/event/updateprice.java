/*
 * Carries a price with check-in and check-out values as strings plus an integer guest count, all
 * set by the constructor and read through getters.
 */
package com.prinelix.mihmansho.event;

public class updateprice {
    private String price;
    String checkIn;
    String checkOut;
    /**
     * The countguest parameter is stored in the countGuest field, which is declared further down.
     */
    public updateprice(String price, String checkIn, String checkOut, int countguest) {
        this.price = price;
        this.checkIn = checkIn;
        this.checkOut = checkOut;
        this.countGuest = countguest;
    }

    public String getCheckIn() {
        return checkIn;
    }

    public String getCheckOut() {
        return checkOut;
    }

    int countGuest;
    public int getCountGuest() {
        return countGuest;
    }

    public String getprice() {
        return price;
    }
}
