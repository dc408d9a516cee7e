package com.prinelix.mihmansho.event;

/**
 * Carries a boolean flag, which getcheck returns.
 */
public class checkimge {
    private boolean check;

    public checkimge(boolean check) {
        this.check = check;
    }

    public boolean getcheck(){ return check;}
}
