/*
 * Gson model of one bank account entry, mapped from the JSON keys Id, Type, TypeName, BankName,
 * AccountName and AccountNumber. typeName has only a getter, while the other fields also have
 * setters, so an entry can be built or edited in code.
 */
package com.prinelix.mihmansho.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BankAccountList {
    @SerializedName("Id")
    @Expose
    private Integer id;
    @SerializedName("Type")
    @Expose
    private Integer type;
    @SerializedName("TypeName")
    @Expose
    private String typeName;
    @SerializedName("BankName")
    @Expose
    private String bankName;
    @SerializedName("AccountName")
    @Expose
    private String accountName;
    @SerializedName("AccountNumber")
    @Expose
    private String accountNumber;

    public Integer getId() {
        return id;
    }

    public Integer getType() {
        return type;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getBankName() {
        return bankName;
    }

    public String getAccountName() {
        return accountName;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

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
