/*
 * Holds a profile response: a list of Cityprofile entries, an error code with its description and
 * a nested UserInfo object. Gson fills them through the @SerializedName keys, and plain getters
 * and setters expose them.
 */
package com.prinelix.mihmansho.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Getprofile {

    /**
     * Null, not empty, when "Cities" is absent; the getter returns this list itself.
     */
    @SerializedName("Cities")
    @Expose
    private List<Cityprofile> cities = null;
    @SerializedName("errorCode")
    @Expose
    private Integer errorCode;
    @SerializedName("errorDescription")
    @Expose
    private String errorDescription;
    @SerializedName("UserInfo")
    @Expose
    private UserInfo userInfo;

    public List<Cityprofile> getCities() {
        return cities;
    }

    public Integer getErrorCode() {
        return errorCode;
    }

    public String getErrorDescription() {
        return errorDescription;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setCities(List<Cityprofile> cities) {
        this.cities = cities;
    }

    public void setErrorCode(Integer errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorDescription(String errorDescription) {
        this.errorDescription = errorDescription;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

}
