/*
 * Gson model mapping a JSON object with errorCode and errorDescription plus PayerBank, PgwSite,
 * RefId and RequestId onto fields exposed through plain getters and setters.
 */
package com.prinelix.mihmansho.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Payment {
    /**
     * errorCode and errorDescription use the same JSON keys as in ResponseCredit and
     * ResponseMahale; errorCode is a boxed Integer that is null when the key is absent, so
     * comparing it with an int unboxes and throws.
     */
    @SerializedName("errorCode")
    @Expose
    private Integer errorCode;
    @SerializedName("errorDescription")
    @Expose
    private String errorDescription;
    @SerializedName("PayerBank")
    @Expose
    private Integer payerBank;
    @SerializedName("PgwSite")
    @Expose
    private String pgwSite;
    /**
     * RefId is held as text and passes through unchanged, while PayerBank and RequestId are parsed
     * into Integer and must fit the int range.
     */
    @SerializedName("RefId")
    @Expose
    private String refId;
    @SerializedName("RequestId")
    @Expose
    private Integer requestId;

    public Integer getErrorCode() {
        return errorCode;
    }

    public String getErrorDescription() {
        return errorDescription;
    }

    public Integer getPayerBank() {
        return payerBank;
    }

    public String getPgwSite() {
        return pgwSite;
    }

    public String getRefId() {
        return refId;
    }

    public Integer getRequestId() {
        return requestId;
    }

    public void setErrorCode(Integer errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorDescription(String errorDescription) {
        this.errorDescription = errorDescription;
    }

    public void setPayerBank(Integer payerBank) {
        this.payerBank = payerBank;
    }

    public void setPgwSite(String pgwSite) {
        this.pgwSite = pgwSite;
    }

    public void setRefId(String refId) {
        this.refId = refId;
    }

    public void setRequestId(Integer requestId) {
        this.requestId = requestId;
    }
}
