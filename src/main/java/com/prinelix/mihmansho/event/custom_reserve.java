/*
 * Collects one calendar cell's reservation context: an int reserve value, year, month and day
 * strings, two RelativeLayouts and a TextView, a CalendarDatum model item, a list of Integer
 * values and the cell position. All fields are package-private and set once by the constructor,
 * and the getters return them as stored.
 */
package com.prinelix.mihmansho.event;

import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prinelix.mihmansho.Model.CalendarDatum;

import java.util.ArrayList;

public class custom_reserve {
    int reserve;
    String year;
    String month;
    String day;
    RelativeLayout rellmain, rellstatus;
    TextView check;
    CalendarDatum item;
    /**
     * The list reference is stored rather than copied, so changes made through getReserveslist are
     * seen by every holder of the same list.
     */
    ArrayList<Integer> reserveslist;
    int position;

    /**
     * rellstatus comes before rellmain in the parameters, the reverse of the field order. Both are
     * RelativeLayouts, so swapping them compiles silently.
     */
    public custom_reserve(int reserve, String year, String month, String day, RelativeLayout rellstatus, RelativeLayout rellmain, TextView check, CalendarDatum item, ArrayList<Integer> reserveslist, int position) {
        this.reserve = reserve;
        this.year = year;
        this.month = month;
        this.day = day;
        this.rellmain = rellmain;
        this.rellstatus = rellstatus;
        this.check = check;
        this.item = item;
        this.reserveslist = reserveslist;
        this.position = position;
    }

    public String getDay() {
        return day;
    }

    public CalendarDatum getItem() {
        return item;
    }

    public String getMonth() {
        return month;
    }

    public int getPosition() {
        return position;
    }

    public RelativeLayout getRellmain() {
        return rellmain;
    }

    public RelativeLayout getRellstatus() {
        return rellstatus;
    }

    public ArrayList<Integer> getReserveslist() {
        return reserveslist;
    }

    public String getYear() {
        return year;
    }

    public TextView getcheck() {
        return check;
    }

    public int getreserve() {
        return reserve;
    }
}
