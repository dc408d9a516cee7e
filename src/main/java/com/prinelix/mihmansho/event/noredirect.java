package com.prinelix.mihmansho.event;

/**
 * Holds one boolean, stored in a field named id and read through getnoredirect.
 */
public class noredirect {
    private boolean id;

    public noredirect(boolean id) {
        this.id = id;
    }

    public boolean getnoredirect(){ return id;}
}
