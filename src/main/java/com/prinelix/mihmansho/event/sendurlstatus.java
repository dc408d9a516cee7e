/*
 * Pairs a URL string with an int type, both fixed at construction and read through its two
 * getters.
 */
package com.prinelix.mihmansho.event;

public class sendurlstatus {
    private String url;
    private int type;
    public sendurlstatus(String url, int type) {
        this.url = url;
        this.type = type;
    }

    public String getUrl() {
        return url;
    }
    public int getType() {
        return type;
    }
}
