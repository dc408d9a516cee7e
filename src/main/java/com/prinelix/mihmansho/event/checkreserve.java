package com.prinelix.mihmansho.event;

/**
 * Same shape as checklaghv: a boolean from getcheck and a product id from getid.
 */
public class checkreserve {
    private boolean id;
    private int idproduct;

    public checkreserve(boolean id, int idproduct) {
        this.id = id;
        this.idproduct = idproduct;
    }

    public boolean getcheck(){ return id;}
    public int getid(){ return idproduct;}
}
