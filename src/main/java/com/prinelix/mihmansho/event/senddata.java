/*
 * Pairs a start string with an end string, both kept as given and returned by getStart and getEnd.
 */
package com.prinelix.mihmansho.event;

public class senddata {
    String start;
    String end;
    public senddata(String start,String end) {
        this.start = start;
        this.end = end;
    }

    public String getEnd() {
        return end;
    }

    public String getStart() {
        return start;
    }
}
