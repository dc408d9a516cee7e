package com.prinelix.mihmansho.event;

/**
 * Holds one boolean, read through getnoredirect.
 */
public class noredirect {
    private boolean noRedirect;

    public noredirect(boolean noRedirect) {
        this.noRedirect = noRedirect;
    }

    public boolean getnoredirect(){ return noRedirect;}
}
