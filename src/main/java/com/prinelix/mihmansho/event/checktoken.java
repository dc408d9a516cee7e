package com.prinelix.mihmansho.event;

/**
 * Holds one boolean, named id, which getcheck returns unchanged.
 */
public class checktoken {
    private boolean id;

    public checktoken(boolean id) {
        this.id = id;
    }

    public boolean getcheck(){ return id;}
}
