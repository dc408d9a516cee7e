/*
 * Document status response: a list of Doclist entries, four Boolean flags (VerifyAddress,
 * VerifyCodeMeli, VerifyEmail, VerifyMobile), and the error code and description. All values are
 * read-only after Gson fills them.
 */
package com.prinelix.mihmansho.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Getdocuments {
    /**
     * DocumentList stays null when the key is absent, so check it before iterating.
     */
    @SerializedName("DocumentList")
    @Expose
    private List<Doclist> documentList = null;
    /**
     * Each verify flag is a boxed Boolean with three possible states: true, false, or null when
     * the server left it out.
     */
    @SerializedName("VerifyAddress")
    @Expose
    private Boolean verifyAddress;
    @SerializedName("VerifyCodeMeli")
    @Expose
    private Boolean verifyCodeMeli;
    @SerializedName("VerifyEmail")
    @Expose
    private Boolean verifyEmail;
    @SerializedName("VerifyMobile")
    @Expose
    private Boolean verifyMobile;
    @SerializedName("errorCode")
    @Expose
    private Integer errorCode;
    @SerializedName("errorDescription")
    @Expose
    private String errorDescription;

    /**
     * Returns the same list reference Gson built, not a copy.
     */
    public List<Doclist> getDocumentList() {
        return documentList;
    }

    public Boolean getVerifyAddress() {
        return verifyAddress;
    }

    public Boolean getVerifyCodeMeli() {
        return verifyCodeMeli;
    }

    public Boolean getVerifyEmail() {
        return verifyEmail;
    }

    public Boolean getVerifyMobile() {
        return verifyMobile;
    }

    public Integer getErrorCode() {
        return errorCode;
    }

    public String getErrorDescription() {
        return errorDescription;
    }
}
