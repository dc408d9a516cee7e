/*
 * Carries a boxed Boolean message; unboxing a null value throws NullPointerException.
 */
package com.prinelix.mihmansho.event;

public class refreshcalendar {
    private Boolean message;
    public refreshcalendar(Boolean message) {
        this.message = message;
    }
    public Boolean getMessage() {
        return message;
    }
}
