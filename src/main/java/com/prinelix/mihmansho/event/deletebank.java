/*
 * Holds an id and a position, set once in the constructor and read through getid and getposition.
 */
package com.prinelix.mihmansho.event;

public class deletebank {
    private int id;
    private int position;
    public deletebank(int id, int position) {
        this.id = id;
        this.position = position;
    }

    public int getid() { return id; }
    public int getposition() { return position; }
}
