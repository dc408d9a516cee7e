/*
 * Holds one boolean, set in the constructor and returned by getcalopencomment, with no setter.
 */
package com.prinelix.mihmansho.event;

public class calopencomment {
    private boolean open;

    public calopencomment(boolean open) {
        this.open = open;
    }

    public boolean getcalopencomment(){ return open;}
}
