package com.prinelix.mihmansho.event;

/**
 * The constructor parameter is named message, but it is stored in progressdownload.
 */
public class progressdownload {
    boolean progressdownload;
    public progressdownload(boolean message) {
        this.progressdownload = message;
    }

    public boolean getProgressdownload() {
        return progressdownload;
    }
}
