/*
 * Bundles a user id, a request id and a product id into one object. The constructor sets all three
 * in that order, and the getters return them unchanged.
 */
package com.prinelix.mihmansho.event;

public class checkchat {
    private int userid;
    private int requestid;
    private int productid;
    public checkchat(int userid, int requestid, int productid) {
        this.userid = userid;
        this.requestid = requestid;
        this.productid = productid;
    }

    public int getProductid() {
        return productid;
    }

    public int getRequestid() {
        return requestid;
    }

    public int getUserid() {
        return userid;
    }
}
