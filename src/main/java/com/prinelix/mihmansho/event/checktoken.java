package com.prinelix.mihmansho.event;

/**
 * Holds one boolean, which getcheck returns unchanged.
 */
public class checktoken {
    private boolean check;

    public checktoken(boolean check) {
        this.check = check;
    }

    public boolean getcheck(){ return check;}
}
