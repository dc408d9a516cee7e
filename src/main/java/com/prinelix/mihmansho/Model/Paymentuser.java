package com.prinelix.mihmansho.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Paged reply parsed by Gson into a list of ListPayment items, a HasPageNext flag and the
 * errorCode and errorDescription pair. The list and the flag are both null when their keys are
 * missing, so callers must check them before iterating or unboxing.
 */
public class Paymentuser {
    @SerializedName("ListPayment")
    @Expose
    private List<ListPayment> listPayment = null;
    @SerializedName("HasPageNext")
    @Expose
    private Boolean hasPageNext;
    @SerializedName("errorCode")
    @Expose
    private Integer errorCode;
    @SerializedName("errorDescription")
    @Expose
    private String errorDescription;

    public List<ListPayment> getListPayment() {
        return listPayment;
    }

    public Boolean getHasPageNext() {
        return hasPageNext;
    }

    public Integer getErrorCode() {
        return errorCode;
    }

    public String getErrorDescription() {
        return errorDescription;
    }
}
