/*
 * The constructor takes start, end and position in that order, and getstart, getend and
 * getPosition read them back. There are no setters, so these values stay as constructed.
 */
package com.prinelix.mihmansho.event;

/**
 * Start and end flags plus a position.
 */
public class sendkhaspos {
    private boolean start;
    private boolean end;
    private int position;
    private int positionparent;
    public sendkhaspos(boolean start, boolean end, int position) {
        this.start = start;
        this.end = end;
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
    public int getPositionparent() {
        return positionparent;
    }

    public boolean getend(){ return end;}
    public boolean getstart(){ return start;}
}
