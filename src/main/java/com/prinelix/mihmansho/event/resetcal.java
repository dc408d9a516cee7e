/*
 * Holds one int position, set at construction and returned by getPos.
 */
package com.prinelix.mihmansho.event;

public class resetcal {
    int position;
    public resetcal(int position) {
        this.position = position;
    }

    public int getPos() {
        return position;
    }
}
