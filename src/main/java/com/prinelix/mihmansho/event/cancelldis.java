/*
 * Holds one boolean state, fixed at construction and returned by getstate.
 */
package com.prinelix.mihmansho.event;

public class cancelldis {
    private boolean state;

    public cancelldis(boolean state) {
        this.state = state;
    }

    public boolean getstate(){ return state;}
}
