/*
 * Plain holder of a date string and a tick flag that setTick can flip after construction.
 */
package com.prinelix.mihmansho.Model;

public class markreadymodel {
    private boolean tick;
    private String date;

    /**
     * Takes the date first and the flag second, the reverse of the order the fields are declared
     * in.
     */
    public markreadymodel(String date,boolean tick){
        this.tick=tick;
        this.date=date;
    }
    public String getDate() {
        return date;
    }

    public boolean isTick() {
        return tick;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setTick(boolean tick) {
        this.tick = tick;
    }
}
