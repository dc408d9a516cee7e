/*
 * Pairs a reserve flag with a product id; getcheck returns the reserve flag and getid the id.
 */
package com.prinelix.mihmansho.event;

public class checkreserve {
    private boolean reserve;
    private int idproduct;

    public checkreserve(boolean reserve, int idproduct) {
        this.reserve = reserve;
        this.idproduct = idproduct;
    }

    public boolean getcheck(){ return reserve;}
    public int getid(){ return idproduct;}
}
