/*
 * Bundles one calendar day's price data with the Android views that display it: year, month and
 * day strings, a price and a pricekhas string, a checkkhas flag, one RelativeLayout and three
 * TextViews. The constructor stores every argument, and the getters return them, so a receiver can
 * both read the values and update those views directly.
 */
package com.prinelix.mihmansho.event;

import android.widget.RelativeLayout;
import android.widget.TextView;

public class custom_price {
    String year;
    String month;
    String day;
    /**
     * Date parts and prices are kept as strings, so no parsing or range check happens here.
     */
    String price;
    String pricekhas;
    boolean checkkhas;
    RelativeLayout rellstatus;
    TextView textviewprice, textviewaddedprice,utilprice;
    /**
     * Argument order is year, month, day, price, then checkkhas before pricekhas, then the layout
     * and the TextViews in price, added price, util price order. Adjacent Strings and TextViews
     * share a type, so a swapped argument compiles without error.
     */
    public custom_price(String year, String month, String day, String price, boolean checkkhas, String pricekhas, RelativeLayout rellstatus, TextView textviewprice, TextView textviewaddedprice, TextView utilprice) {
        this.price = price;
        this.year = year;
        this.month = month;
        this.day = day;
        this.pricekhas = pricekhas;
        this.rellstatus = rellstatus;
        this.checkkhas = checkkhas;
        this.textviewaddedprice = textviewaddedprice;
        this.textviewprice = textviewprice;
        this.utilprice = utilprice;
    }

    public String getDay() {
        return day;
    }

    public String getMonth() {
        return month;
    }

    public String getPrice() {
        return price;
    }

    public String getPricekhas() {
        return pricekhas;
    }

    public RelativeLayout getRellstatus() {
        return rellstatus;
    }

    public TextView getTextviewaddedprice() {
        return textviewaddedprice;
    }

    public TextView getTextviewprice() {
        return textviewprice;
    }

    public TextView getUtilprice() {
        return utilprice;
    }

    public String getYear() {
        return year;
    }

    public boolean getcheckkhas(){ return checkkhas;}
}
