/*
 * Holds one travelogue entry as Gson maps it from JSON: title, description and body text, three
 * counters, two dates kept as strings, author identifiers, a status code and a list of Gallerywall
 * items. The getters and setters only return and replace field references; nothing here derives or
 * validates a value. Integer and Boolean fields are wrappers, so a missing key leaves them null.
 */
package com.prinelix.mihmansho.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Travelogue {
    @SerializedName("Body")
    @Expose
    private String body;
    /**
     * CommentCount, Count and CountVisited are each read from their own key. None of them is
     * computed from the others or from the gallery list.
     */
    @SerializedName("CommentCount")
    @Expose
    private Integer commentCount;
    @SerializedName("Count")
    @Expose
    private Integer count;
    @SerializedName("CountVisited")
    @Expose
    private Integer countVisited;
    /**
     * Date and DateInsert are separate keys, both stored as unparsed strings.
     */
    @SerializedName("Date")
    @Expose
    private String date;
    @SerializedName("DateInsert")
    @Expose
    private String dateInsert;
    @SerializedName("Description")
    @Expose
    private String description;
    /**
     * This starts as null and stays null when the Gallery key is absent, so iterating it without a
     * check throws NullPointerException; an empty JSON array gives an empty list instead.
     */
    @SerializedName("Gallery")
    @Expose
    private List<Gallerywall> gallery = null;
    @SerializedName("Id")
    @Expose
    private Integer id;
    /**
     * This is null when the key is absent, so guard it before unboxing it to boolean.
     */
    @SerializedName("ShowComment")
    @Expose
    private Boolean showComment;
    @SerializedName("Status")
    @Expose
    private Integer status;
    @SerializedName("Title")
    @Expose
    private String title;
    @SerializedName("UserId")
    @Expose
    private Integer userId;
    /**
     * Because this is typed as Object, Gson stores whatever the JSON holds: a String for text, a
     * Double for a number, a map for an object, a list for an array, or null. Callers must check
     * the runtime type before casting.
     */
    @SerializedName("UserInsertName")
    @Expose
    private Object userInsertName;

    public String getBody() {
        return body;
    }

    public Integer getCommentCount() {
        return commentCount;
    }

    public Integer getCount() {
        return count;
    }

    public Integer getCountVisited() {
        return countVisited;
    }

    public String getDate() {
        return date;
    }

    public String getDateInsert() {
        return dateInsert;
    }

    public String getDescription() {
        return description;
    }

    public List<Gallerywall> getGallery() {
        return gallery;
    }

    public Integer getId() {
        return id;
    }

    public Boolean getShowComment() {
        return showComment;
    }

    public Integer getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public Integer getUserId() {
        return userId;
    }

    public Object getUserInsertName() {
        return userInsertName;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setCommentCount(Integer commentCount) {
        this.commentCount = commentCount;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public void setCountVisited(Integer countVisited) {
        this.countVisited = countVisited;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDateInsert(String dateInsert) {
        this.dateInsert = dateInsert;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setGallery(List<Gallerywall> gallery) {
        this.gallery = gallery;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setShowComment(Boolean showComment) {
        this.showComment = showComment;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public void setUserInsertName(Object userInsertName) {
        this.userInsertName = userInsertName;
    }
}
