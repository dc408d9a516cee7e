/*
 * Gson-mapped response that bundles certificates, comment lists in flat and tree form, host and
 * user info, recent products and travelogues, plus two flags and an error code. Gson matches each
 * JSON key through @SerializedName, and several keys differ from the field names, so the
 * annotation strings rather than the Java names define the wire contract. Nothing is computed
 * here: each getter returns the stored reference and each setter replaces it, so a list handed out
 * is the same object the response holds and changes to it show through. Absent keys leave fields
 * null, including the lists that are not explicitly initialised.
 */
package com.prinelix.mihmansho.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Wall {
    @SerializedName("Certificates")
    @Expose
    private List<Certificate> certificates = null;
    /**
     * Filled from the "TreeUserComments" key, so searching the JSON for a key named after this
     * field finds nothing.
     */
    @SerializedName("TreeUserComments")
    @Expose
    private CommentListmore commentListmore;
    @SerializedName("CommentPreProduct")
    @Expose
    private String CommentPreProduct;
    @SerializedName("CommentsCount")
    @Expose
    private Integer commentsCount;
    /**
     * Read from "CommentStyle"; the lowercase s in the Java name has no effect on the mapping.
     */
    @SerializedName("CommentStyle")
    @Expose
    private Integer commentstyle;
    @SerializedName("errorCode")
    @Expose
    private Integer errorCode;
    @SerializedName("errorDescription")
    @Expose
    private String errorDescription;
    /**
     * Both hostComments and userComments hold CommentList elements, while the "TreeHostComments"
     * key holds TreeComment elements instead.
     */
    @SerializedName("HostComments")
    @Expose
    private List<CommentList> hostComments;
    /**
     * The field is named after its own type. The getter and setter write the type fully qualified,
     * which refers to the same class.
     */
    @SerializedName("HostInfo")
    @Expose
    private HostInfo HostInfo;
    /**
     * Boxed Booleans like this one and sendCommentForThisUser are null when their key is missing,
     * so unboxing them without a check throws NullPointerException.
     */
    @SerializedName("IsMyWall")
    @Expose
    private Boolean isMyWall;
    @SerializedName("LastProducts")
    @Expose
    private List<LastProduct> lastProducts = null;
    @SerializedName("SendCommentForThisUser")
    @Expose
    private Boolean sendCommentForThisUser;
    @SerializedName("Travelogues")
    @Expose
    private List<Travelogue> travelogues = null;
    /**
     * Mapped from "TreeHostComments". It has no explicit null initializer, unlike certificates or
     * lastProducts, but an absent key still leaves it null.
     */
    @SerializedName("TreeHostComments")
    @Expose
    private List<TreeComment> TreehostComments;
    @SerializedName("UserComments")
    @Expose
    private List<CommentList> userComments;
    @SerializedName("UserInfo")
    @Expose
    private UserInfo userInfo;

    public List<Certificate> getCertificates() {
        return certificates;
    }

    public CommentListmore getCommentListmore() {
        return commentListmore;
    }

    public String getCommentPreProduct() {
        return CommentPreProduct;
    }

    public Integer getCommentsCount() {
        return commentsCount;
    }

    public Integer getCommentstyle() {
        return commentstyle;
    }

    public Integer getErrorCode() {
        return errorCode;
    }

    public String getErrorDescription() {
        return errorDescription;
    }

    public List<CommentList> getHostComments() {
        return hostComments;
    }

    public com.prinelix.mihmansho.Model.HostInfo getHostInfo() {
        return HostInfo;
    }

    public Boolean getIsMyWall() {
        return isMyWall;
    }

    public List<LastProduct> getLastProducts() {
        return lastProducts;
    }

    public Boolean getSendCommentForThisUser() {
        return sendCommentForThisUser;
    }

    public List<Travelogue> getTravelogues() {
        return travelogues;
    }

    public List<TreeComment> getTreehostComments() {
        return TreehostComments;
    }

    public List<CommentList> getUserComments() {
        return userComments;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setCertificates(List<Certificate> certificates) {
        this.certificates = certificates;
    }

    public void setCommentListmore(CommentListmore commentListmore) {
        this.commentListmore = commentListmore;
    }

    public void setCommentPreProduct(String commentPreProduct) {
        CommentPreProduct = commentPreProduct;
    }

    public void setCommentsCount(Integer commentsCount) {
        this.commentsCount = commentsCount;
    }

    public void setCommentstyle(Integer commentstyle) {
        this.commentstyle = commentstyle;
    }

    public void setErrorCode(Integer errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorDescription(String errorDescription) {
        this.errorDescription = errorDescription;
    }

    public void setHostComments(List<CommentList> hostComments) {
        this.hostComments = hostComments;
    }

    public void setHostInfo(com.prinelix.mihmansho.Model.HostInfo hostInfo) {
        HostInfo = hostInfo;
    }

    public void setIsMyWall(Boolean isMyWall) {
        this.isMyWall = isMyWall;
    }

    public void setLastProducts(List<LastProduct> lastProducts) {
        this.lastProducts = lastProducts;
    }

    public void setSendCommentForThisUser(Boolean sendCommentForThisUser) {
        this.sendCommentForThisUser = sendCommentForThisUser;
    }

    public void setTravelogues(List<Travelogue> travelogues) {
        this.travelogues = travelogues;
    }

    public void setTreehostComments(List<TreeComment> treehostComments) {
        TreehostComments = treehostComments;
    }

    public void setUserComments(List<CommentList> userComments) {
        this.userComments = userComments;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }
}
