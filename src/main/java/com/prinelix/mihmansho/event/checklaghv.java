/*
 * Pairs a boolean check flag with a product id; getcheck and getid return the constructor's
 * values.
 */
package com.prinelix.mihmansho.event;

public class checklaghv {
    private boolean check;
    private int idproduct;

    public checklaghv(boolean check, int idproduct) {
        this.check = check;
        this.idproduct = idproduct;
    }

    public boolean getcheck(){ return check;}
    public int getid(){ return idproduct;}
}
