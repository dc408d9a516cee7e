/*
 * Wraps a server response that carries a list of BankAccountList entries, an error code and an
 * error description, all filled in by Gson.
 */
package com.prinelix.mihmansho.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Bankaccountmodel {
    /**
     * The list stays null, not empty, when the response has no BankAccountList key, so callers
     * must check it before iterating.
     */
    @SerializedName("BankAccountList")
    @Expose
    private List<BankAccountList> bankAccountList = null;
    @SerializedName("errorCode")
    @Expose
    private Integer errorCode;
    @SerializedName("errorDescription")
    @Expose
    private String errorDescription;

    public List<BankAccountList> getBankAccountList() {
        return bankAccountList;
    }

    public Integer getErrorCode() {
        return errorCode;
    }

    public String getErrorDescription() {
        return errorDescription;
    }
}
