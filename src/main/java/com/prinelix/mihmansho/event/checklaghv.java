package com.prinelix.mihmansho.event;

/**
 * Pairs a boolean, read through getcheck, with a product id read through getid.
 */
public class checklaghv {
    private boolean id;
    private int idproduct;

    public checklaghv(boolean id, int idproduct) {
        this.id = id;
        this.idproduct = idproduct;
    }

    public boolean getcheck(){ return id;}
    public int getid(){ return idproduct;}
}
