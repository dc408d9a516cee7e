package com.prinelix.mihmansho.event;

/**
 * Carries start and end flags with a parent position; getstart reads the field named id.
 */
public class sendchangeprice  {
    private boolean id;
    private boolean end;
    private int position;
    private int positionparent;
    public sendchangeprice(boolean id, boolean end, int positionparent) {
        this.id = id;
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
    public boolean getstart(){ return id;}
}
