/*
 * Pairs a request id with its ListRequest model; getcancel returns the id and getListRequest the
 * object, both as given to the constructor.
 */
package com.prinelix.mihmansho.event;

import com.prinelix.mihmansho.Model.ListRequest;

public class sendcancel {
    private int Requestid;
    ListRequest listRequest;
    public sendcancel(int requestId, ListRequest listRequest) {
        Requestid = requestId;
        this.listRequest = listRequest;
    }

    public ListRequest getListRequest() {
        return listRequest;
    }

    public int getcancel(){ return Requestid;}

}
