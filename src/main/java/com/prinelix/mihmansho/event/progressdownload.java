package com.prinelix.mihmansho.event;

/**
 * Carries one flag, stored in progressdownload and returned by getProgressdownload.
 */
public class progressdownload {
    boolean progressdownload;
    public progressdownload(boolean progressdownload) {
        this.progressdownload = progressdownload;
    }

    public boolean getProgressdownload() {
        return progressdownload;
    }
}
