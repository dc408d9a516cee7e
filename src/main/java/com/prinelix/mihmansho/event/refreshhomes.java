package com.prinelix.mihmansho.event;

/**
 * One boolean flag, read back through getrefresh.
 */
public class refreshhomes {
    private boolean refresh;

    public refreshhomes(boolean refresh) {
        this.refresh = refresh;
    }

    public boolean getrefresh(){ return refresh;}
}
