/*
 * Reply read by Gson with Price, AddedPrice and errorCode as boxed integers and no
 * errorDescription. A missing key yields null, so unboxing for arithmetic throws
 * NullPointerException unless it is checked first.
 */
package com.prinelix.mihmansho.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResponseDefault {
    @SerializedName("Price")
    @Expose
    private Integer price;
    @SerializedName("AddedPrice")
    @Expose
    private Integer addedPrice;
    @SerializedName("errorCode")
    @Expose
    private Integer errorCode;

    public Integer getPrice() {
        return price;
    }

    public Integer getAddedPrice() {
        return addedPrice;
    }

    public Integer getErrorCode() {
        return errorCode;
    }
}
