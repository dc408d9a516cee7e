/*
 * One uploaded document entry: an integer id and a document type given as a string, both set only
 * by Gson.
 */
package com.prinelix.mihmansho.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Doclist {
    @SerializedName("Id")
    @Expose
    private Integer id;
    @SerializedName("DocumentType")
    @Expose
    private String documentType;

    public Integer getId() {
        return id;
    }

    public String getDocumentType() {
        return documentType;
    }
}
