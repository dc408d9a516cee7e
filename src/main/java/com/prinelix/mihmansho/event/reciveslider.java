/*
 * Holds a boxed Boolean, possibly null, that getMessage returns as given.
 */
package com.prinelix.mihmansho.event;

public class reciveslider {
    private Boolean message;
    public reciveslider(Boolean message) {
        this.message = message;
    }
    public Boolean getMessage() {
        return message;
    }
}
