/*
 * Wraps one boolean flag fixed at construction and read through getcheck.
 */
package com.prinelix.mihmansho.event;

public class showlist {

    private boolean check;

    public showlist(boolean check) {
        this.check = check;
    }

    public boolean getcheck() {
        return check;
    }

}
