/*
 * Values are fixed at construction in the order start, end, positionparent and read back through
 * getstart, getend and getPositionparent. There are no setters.
 */
package com.prinelix.mihmansho.event;

/**
 * Carries start and end flags with a parent position.
 */
public class sendchangeprice  {
    private boolean start;
    private boolean end;
    private int position;
    private int positionparent;
    public sendchangeprice(boolean start, boolean end, int positionparent) {
        this.start = start;
        this.end = end;
        this.positionparent = positionparent;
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
