/*
 * Holds one Boolean given to the constructor and offers no setter.
 */
package com.prinelix.mihmansho.Model;

public class ReciveMainGson {
    private Boolean message;

    public ReciveMainGson(Boolean message) {
        this.message = message;
    }

    public Boolean getMessage() {
        return message;
    }
}
