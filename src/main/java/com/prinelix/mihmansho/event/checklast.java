/*
 * Carries a last flag, a position and an item, all set once by the constructor and read through
 * getlast, getPos and getItem.
 */
package com.prinelix.mihmansho.event;

import com.prinelix.mihmansho.Model.List;

public class checklast {
    private boolean last;
    int position;
    /**
     * The item type is the app's Model.List, not java.util.List.
     */
    List item;
    public checklast(boolean last, int position, List item) {
        this.last = last;
        this.position = position;
        this.item = item;
    }

    public List getItem() {
        return item;
    }

    public int getPos() {
        return position;
    }

    public boolean getlast(){ return last;}
}
