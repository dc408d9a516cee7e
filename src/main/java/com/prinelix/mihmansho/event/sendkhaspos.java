package com.prinelix.mihmansho.event;

/**
 * Start and end flags plus a position; getstart reads the field named id.
 */
public class sendkhaspos {
    private boolean id;
    private boolean end;
    private int position;
    private int positionparent;
    public sendkhaspos(boolean id, boolean end, int position) {
        this.id = id;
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
    public boolean getstart(){ return id;}
}
