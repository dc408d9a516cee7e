/*
 * Gson model holding two nested objects, one under BankMellat and one under BankParsian; either
 * stays null if its key is missing, and the accessors just read and replace the references.
 */
package com.prinelix.mihmansho.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentBanks {
    @SerializedName("BankMellat")
    @Expose
    private BankMellat bankMellat;
    @SerializedName("BankParsian")
    @Expose
    private BankParsian bankParsian;

    public BankMellat getBankMellat() {
        return bankMellat;
    }

    public BankParsian getBankParsian() {
        return bankParsian;
    }

    public void setBankMellat(BankMellat bankMellat) {
        this.bankMellat = bankMellat;
    }

    public void setBankParsian(BankParsian bankParsian) {
        this.bankParsian = bankParsian;
    }
}
