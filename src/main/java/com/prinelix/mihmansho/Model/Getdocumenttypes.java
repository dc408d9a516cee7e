/*
 * Response listing DocumentTypeList entries together with an error code and description.
 */
package com.prinelix.mihmansho.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Getdocumenttypes {
    /**
     * The element type has the same name as the JSON key; the list is null, not empty, when the
     * key is absent.
     */
    @SerializedName("DocumentTypeList")
    @Expose
    private List<DocumentTypeList> documentTypeList = null;
    @SerializedName("errorCode")
    @Expose
    private Integer errorCode;
    @SerializedName("errorDescription")
    @Expose
    private String errorDescription;

    public List<DocumentTypeList> getDocumentTypeList() {
        return documentTypeList;
    }

    public Integer getErrorCode() {
        return errorCode;
    }

    public String getErrorDescription() {
        return errorDescription;
    }
}
