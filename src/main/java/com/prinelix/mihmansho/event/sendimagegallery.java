/*
 * Holds a public, reassignable position field that getPosition reads back.
 */
package com.prinelix.mihmansho.event;

public class sendimagegallery {
    public int position;
    public sendimagegallery(int position) {
        this.position = position;
    }
    public int getPosition() {
        return position;
    }
}
