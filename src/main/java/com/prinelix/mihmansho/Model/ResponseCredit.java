/*
 * Gson model of a response carrying an error code and text, a button label, and a list of
 * ListPriceCredit under the CreditList key.
 */
package com.prinelix.mihmansho.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseCredit {
    @SerializedName("AddCreditButtonText")
    @Expose
    private String addCreditButtonText;
    @SerializedName("errorCode")
    @Expose
    private Integer errorCode;
    @SerializedName("errorDescription")
    @Expose
    private String errorDescription;
    /**
     * The field name differs from its JSON key CreditList, so renaming the field is harmless but
     * changing the annotation breaks the mapping; the list is null when the key is absent.
     */
    @SerializedName("CreditList")
    @Expose
    private List<ListPriceCredit> listPriceCredit = null;

    public String getAddCreditButtonText() {
        return addCreditButtonText;
    }

    public Integer getErrorCode() {
        return errorCode;
    }

    public String getErrorDescription() {
        return errorDescription;
    }

    public List<ListPriceCredit> getListPriceCredit() {
        return listPriceCredit;
    }

    public void setAddCreditButtonText(String addCreditButtonText) {
        this.addCreditButtonText = addCreditButtonText;
    }

    public void setErrorCode(Integer errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorDescription(String errorDescription) {
        this.errorDescription = errorDescription;
    }

    public void setListPriceCredit(List<ListPriceCredit> listPriceCredit) {
        this.listPriceCredit = listPriceCredit;
    }
}
