/*
 * Paged Gson reply holding a HasPageNext flag and a list of TreeComment items. It has no error
 * fields, and both values are null when absent.
 */
package com.prinelix.mihmansho.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Responsegetcomment {
    @SerializedName("HasPageNext")
    @Expose
    private Boolean hasPageNext;
    @SerializedName("TreeComments")
    @Expose
    private List<TreeComment> treeComments = null;

    public Boolean getHasPageNext() {
        return hasPageNext;
    }

    public List<TreeComment> getTreeComments() {
        return treeComments;
    }
}
