/*
 * Holds a menu response from JSON: two menu lists, an error code and text, four counts, two URL
 * strings, a user type code and a reference flag. Gson fills each field by its @SerializedName
 * key, and the accessors pass values through without checks or defaults.
 */
package com.prinelix.mihmansho.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Getexteramenu {

    /**
     * This key is snake case, "bottom_menu", unlike the other keys, and Gson needs it spelled
     * exactly that way.
     */
    @SerializedName("bottom_menu")
    @Expose
    private List<BottomMenu> bottomMenu = null;
    @SerializedName("errorCode")
    @Expose
    private Integer errorCode;
    @SerializedName("errorDescription")
    @Expose
    private String errorDescription;
    /**
     * The only primitive field here: a missing or null "IsShowReference" leaves it false, while
     * the boxed fields read null. Serialization always writes it, even when false.
     */
    @SerializedName("IsShowReference")
    @Expose
    private boolean IsShowReference;
    @SerializedName("menu")
    @Expose
    private List<Menu> menu = null;
    /**
     * The counts are boxed, so each may be null when absent; adding them as ints without a null
     * check throws NullPointerException.
     */
    @SerializedName("MessageCount")
    @Expose
    private Integer messageCount;
    @SerializedName("ReciveRequestCount")
    @Expose
    private Integer reciveRequestCount;
    @SerializedName("RequestCount")
    @Expose
    private Integer requestCount;
    @SerializedName("SendRequestCount")
    @Expose
    private Integer sendRequestCount;
    @SerializedName("UrlChat")
    @Expose
    private String UrlChat;
    @SerializedName("UrlContact")
    @Expose
    private String UrlContact;
    @SerializedName("UserType")
    @Expose
    private Integer UserType;

    public List<BottomMenu> getBottomMenu() {
        return bottomMenu;
    }

    public Integer getErrorCode() {
        return errorCode;
    }

    public String getErrorDescription() {
        return errorDescription;
    }

    public List<Menu> getMenu() {
        return menu;
    }

    public Integer getMessageCount() {
        return messageCount;
    }

    public Integer getReciveRequestCount() {
        return reciveRequestCount;
    }

    public Integer getRequestCount() {
        return requestCount;
    }

    public Integer getSendRequestCount() {
        return sendRequestCount;
    }

    public String getUrlChat() {
        return UrlChat;
    }

    public String getUrlContact() {
        return UrlContact;
    }

    public Integer getUserType() {
        return UserType;
    }

    public boolean isShowReference() {
        return IsShowReference;
    }

    public void setBottomMenu(List<BottomMenu> bottomMenu) {
        this.bottomMenu = bottomMenu;
    }

    public void setErrorCode(Integer errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorDescription(String errorDescription) {
        this.errorDescription = errorDescription;
    }

    public void setMenu(List<Menu> menu) {
        this.menu = menu;
    }

    public void setMessageCount(Integer messageCount) {
        this.messageCount = messageCount;
    }

    public void setReciveRequestCount(Integer reciveRequestCount) {
        this.reciveRequestCount = reciveRequestCount;
    }

    public void setRequestCount(Integer requestCount) {
        this.requestCount = requestCount;
    }

    public void setSendRequestCount(Integer sendRequestCount) {
        this.sendRequestCount = sendRequestCount;
    }

    /**
     * Sets the field mapped from "IsShowReference"; like isShowReference, its name drops the Is of
     * the field.
     */
    public void setShowReference(boolean ShowReference) {
        this.IsShowReference = ShowReference;
    }

    public void setUrlChat(String UrlChat) {
        this.UrlChat = UrlChat;
    }

    public void setUrlContact(String UrlContact) {
        this.UrlContact = UrlContact;
    }

    public void setUserType(Integer UserType) {
        this.UserType = UserType;
    }

}
