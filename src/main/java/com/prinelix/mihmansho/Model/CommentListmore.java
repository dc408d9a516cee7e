/*
 * One page of comments as parsed by Gson: the TreeComment list plus the page size, page number and
 * a flag for a following page. Paging values are stored as received, and the class does not check
 * that the list length matches pageSize.
 */
package com.prinelix.mihmansho.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CommentListmore {
    @SerializedName("TreeComments")
    @Expose
    private List<TreeComment> treeComments = null;
    @SerializedName("PageSize")
    @Expose
    private Integer pageSize;
    @SerializedName("PageNumber")
    @Expose
    private Integer pageNumber;
    /**
     * The key is lowercase "hasPageNext", unlike its neighbours; a missing key gives null, which
     * is not false, and unboxing it throws NullPointerException.
     */
    @SerializedName("hasPageNext")
    @Expose
    private Boolean hasPageNext;

    public List<TreeComment> getTreeComments() {
        return treeComments;
    }

    public void setTreeComments(List<TreeComment> treeComments) {
        this.treeComments = treeComments;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public Integer getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(Integer pageNumber) {
        this.pageNumber = pageNumber;
    }

    public Boolean getHasPageNext() {
        return hasPageNext;
    }

    public void setHasPageNext(Boolean hasPageNext) {
        this.hasPageNext = hasPageNext;
    }

}
