/*
 * Outgoing payload for a bank account; callers fill it through setters and Gson turns the fields
 * into JSON keys.
 */
package com.prinelix.mihmansho.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The class has no getters, so its values are read only by reflection during serialization. Any
 * field left unset stays null, and Gson leaves it out unless null serialization is enabled.
 */
public class Banksendmodel {
    @SerializedName("Id")
    @Expose
    private Integer id;
    @SerializedName("Type")
    @Expose
    private Integer type;
    @SerializedName("BankName")
    @Expose
    private String bankName;
    @SerializedName("AccountName")
    @Expose
    private String accountName;
    @SerializedName("AccountNumber")
    @Expose
    private String accountNumber;

    public void setId(Integer id) {
        this.id = id;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }
}
