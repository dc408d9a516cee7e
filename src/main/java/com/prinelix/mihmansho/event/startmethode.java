/*
 * Holds one boolean fixed at construction and returned by getcheck, with no setter.
 */
package com.prinelix.mihmansho.event;

public class startmethode {

    private boolean check;

    public startmethode(boolean check) {
        this.check = check;
    }

    public boolean getcheck() {
        return check;
    }

}
