package com.prinelix.mihmansho.event;

/**
 * One boolean flag, stored in a field named id and read back through getrefresh.
 */
public class refreshhomes {
    private boolean id;

    public refreshhomes(boolean id) {
        this.id = id;
    }

    public boolean getrefresh(){ return id;}
}
