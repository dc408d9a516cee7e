/*
 * Carries a product id, a start flag, a people-ok flag with a people count, and an availability
 * flag with an available count, all set by one constructor and read through getters.
 */
package com.prinelix.mihmansho.event;

public class startmethod {
    private boolean startMethod;
    int productId;
    String countPeople;

    public boolean getokpeople() {
        return okpeople;
    }

    private boolean okpeople;

    /**
     * The argument order is productId, startMethod, okpeople, countPeople, Available,
     * countAvailable, so each boolean precedes its count string and callers must follow that
     * order.
     */
    public startmethod(int productId, boolean startMethod, boolean okpeople, String countPeople, boolean Available, String countAvailable) {
        this.productId = productId;
        this.startMethod = startMethod;
        this.countPeople = countPeople;
        this.countAvailable = countAvailable;
        this.okpeople = okpeople;
        this.Available = Available;
    }

    String countAvailable;

    public String getCountPeople() {
        return countPeople;
    }

    public boolean getAvailable() {
        return Available;
    }

    private boolean Available;

    public String getCountAvailable() {
        return countAvailable;
    }

    public int getproductid() {
        return productId;
    }


    public boolean getstartmethod() {
        return startMethod;
    }

}
