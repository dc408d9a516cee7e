/*
 * Plain mutable holder, not mapped by Gson, for one room's adult, child and infant counts, a text
 * label, a tick flag and a room id. The constructor sets every field, and any setter can change a
 * field later.
 */
package com.prinelix.mihmansho.Model;

public class roommodel {
    private int adult;
    private int child;
    private int infant;
    private String otagh;
    /**
     * Read through getTick, not isTick.
     */
    private boolean tick;
    private int roomid;

    /**
     * Performs no checks, so negative counts or a null otagh are stored as given.
     */
    public roommodel(int adult, int child, int infant, String otagh, boolean tick, int roomid) {
        this.adult = adult;
        this.child = child;
        this.infant = infant;
        this.otagh = otagh;
        this.tick = tick;
        this.roomid = roomid;
    }

    public int getAdult() {
        return adult;
    }

    public int getChild() {
        return child;
    }

    public int getInfant() {
        return infant;
    }

    public String getOtagh() {
        return otagh;
    }

    public boolean getTick() {
        return tick;
    }

    public int getRoomid() {
        return roomid;
    }

    public void setAdult(int adult) {
        this.adult = adult;
    }

    public void setChild(int child) {
        this.child = child;
    }

    public void setInfant(int infant) {
        this.infant = infant;
    }

    public void setOtagh(String otagh) {
        this.otagh = otagh;
    }

    public void setTick(boolean tick) {
        this.tick = tick;
    }

    public void setRoomid(int roomid) {
        this.roomid = roomid;
    }
}
