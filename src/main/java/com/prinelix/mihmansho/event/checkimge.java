package com.prinelix.mihmansho.event;

/**
 * The field named id holds a boolean, which getcheck returns.
 */
public class checkimge {
    private boolean id;

    public checkimge(boolean id) {
        this.id = id;
    }

    public boolean getcheck(){ return id;}
}
