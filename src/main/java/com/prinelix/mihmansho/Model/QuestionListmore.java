/*
 * Gson model of one page of results: paging values plus a list of TreeComment read from the
 * TreeQuestions key.
 */
package com.prinelix.mihmansho.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class QuestionListmore {
    /**
     * hasPageNext is a boxed Boolean, so testing it directly in a condition throws
     * NullPointerException when the key was absent.
     */
    @SerializedName("hasPageNext")
    @Expose
    private Boolean hasPageNext;
    @SerializedName("PageNumber")
    @Expose
    private Integer pageNumber;
    @SerializedName("PageSize")
    @Expose
    private Integer pageSize;
    /**
     * The field name differs from its JSON key TreeQuestions, so only the annotation decides the
     * mapping; the list stays null if the key is missing.
     */
    @SerializedName("TreeQuestions")
    @Expose
    private List<TreeComment> treeComments = null;

    public Boolean getHasPageNext() {
        return hasPageNext;
    }

    public Integer getPageNumber() {
        return pageNumber;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public List<TreeComment> getTreeComments() {
        return treeComments;
    }

    public void setHasPageNext(Boolean hasPageNext) {
        this.hasPageNext = hasPageNext;
    }

    public void setPageNumber(Integer pageNumber) {
        this.pageNumber = pageNumber;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setTreeComments(List<TreeComment> treeComments) {
        this.treeComments = treeComments;
    }
}
