/*
 * Holds one int, stored as id and returned by getposition.
 */
package com.prinelix.mihmansho.event;

public class cityposition {
    private int id;

    public cityposition(int id) {
        this.id = id;
    }

    public int getposition(){ return id;}
}
