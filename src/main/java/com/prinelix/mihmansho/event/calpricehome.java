/*
 * Holds one int id, fixed at construction and returned by getcalpricehome.
 */
package com.prinelix.mihmansho.event;

public class calpricehome {
    private int id;

    public calpricehome(int id) {
        this.id = id;
    }

    public int getcalpricehome(){ return id;}
}
