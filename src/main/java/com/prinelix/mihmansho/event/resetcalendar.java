/*
 * Holds one boolean, stored as last and returned by getcalendar.
 */
package com.prinelix.mihmansho.event;

public class resetcalendar {
    private boolean last;
    public resetcalendar(boolean last) {
        this.last = last;
    }

    public boolean getcalendar(){ return last;}
}
