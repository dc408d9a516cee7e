/*
 * Gson wrapper holding only a list of BankParsian items under "ListBank". The list is null when
 * that key is absent.
 */
package com.prinelix.mihmansho.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Payerbanklist {
    @SerializedName("ListBank")
    @Expose
    private List<BankParsian> listBank = null;

    public List<BankParsian> getListBank() {
        return listBank;
    }
}
