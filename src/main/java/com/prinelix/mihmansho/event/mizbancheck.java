/*
 * Holds one boolean, named message, set once and returned by getMessage.
 */
package com.prinelix.mihmansho.event;

public class mizbancheck {
    boolean message;
    public mizbancheck(boolean message) {
        this.message = message;
    }
    public boolean getMessage() {
        return message;
    }
}
