/*
 * Read-only profile record filled by Gson from a user JSON object. It holds identity, contact and
 * social handles, location as both ids and names, image references, verification flags, a nested
 * Credit object and two request flags. There are no setters, so values change only by
 * deserializing a new instance.
 */
package com.prinelix.mihmansho.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserInfo {
    /**
     * Ids are boxed Integers that stay null when absent. Outside the small cached range, ==
     * compares identity, so compare ids with equals.
     */
    @SerializedName("Id")
    @Expose
    private Integer id;
    @SerializedName("UserType")
    @Expose
    private Integer userType;
    @SerializedName("Name")
    @Expose
    private String name;
    @SerializedName("Family")
    @Expose
    private String family;
    @SerializedName("FatherName")
    @Expose
    private String fatherName;
    @SerializedName("CodeMeli")
    @Expose
    private String codeMeli;
    /**
     * Gender is a Boolean, not an enum, and this class does not fix what true or false means. A
     * null value throws NullPointerException when unboxed in a condition.
     */
    @SerializedName("Gender")
    @Expose
    private Boolean gender;
    @SerializedName("IsMarried")
    @Expose
    private Boolean isMarried;
    @SerializedName("Mobile")
    @Expose
    private String mobile;
    @SerializedName("Email")
    @Expose
    private String email;
    @SerializedName("Telegram")
    @Expose
    private String telegram;
    @SerializedName("Instagram")
    @Expose
    private String instagram;
    @SerializedName("Address")
    @Expose
    private String address;
    @SerializedName("ZipCode")
    @Expose
    private String zipCode;
    @SerializedName("RegNumber")
    @Expose
    private String regNumber;
    @SerializedName("AboutMe")
    @Expose
    private String aboutMe;
    /**
     * City and state each come as an id and a name; this class does not cross-check the two.
     */
    @SerializedName("CityId")
    @Expose
    private Integer cityId;
    @SerializedName("CityName")
    @Expose
    private String cityName;
    @SerializedName("StateId")
    @Expose
    private Integer stateId;
    @SerializedName("StateName")
    @Expose
    private String stateName;
    /**
     * The image fields hold the strings as sent, not loaded images.
     */
    @SerializedName("ImageProfile")
    @Expose
    private String imageProfile;
    @SerializedName("ImageWall")
    @Expose
    private String imageWall;
    /**
     * RateProducts is kept as a String, so any numeric use needs parsing.
     */
    @SerializedName("RateProducts")
    @Expose
    private String rateProducts;
    /**
     * These verification flags are boxed and may be null, so unbox them only after a null check.
     */
    @SerializedName("VerifyEmail")
    @Expose
    private Boolean verifyEmail;
    @SerializedName("VerifyAddress")
    @Expose
    private Boolean verifyAddress;
    /**
     * Nested Credit object; null when the key is missing.
     */
    @SerializedName("Credit")
    @Expose
    private Credit credit;
    @SerializedName("CreditAccount")
    @Expose
    private String creditAccount;
    /**
     * SuccessRequest and CancelRequest are separate flags, and nothing here stops both from being
     * true.
     */
    @SerializedName("SuccessRequest")
    @Expose
    private Boolean successRequest;
    @SerializedName("CancelRequest")
    @Expose
    private Boolean cancelRequest;

    public Integer getId() {
        return id;
    }

    public Integer getUserType() {
        return userType;
    }

    public String getName() {
        return name;
    }

    public String getFamily() {
        return family;
    }

    public String getFatherName() {
        return fatherName;
    }

    public String getCodeMeli() {
        return codeMeli;
    }

    public Boolean getGender() {
        return gender;
    }

    public Boolean getIsMarried() {
        return isMarried;
    }

    public String getMobile() {
        return mobile;
    }

    public String getEmail() {
        return email;
    }

    public String getTelegram() {
        return telegram;
    }

    public String getInstagram() {
        return instagram;
    }

    public String getAddress() {
        return address;
    }

    public String getZipCode() {
        return zipCode;
    }

    public String getRegNumber() {
        return regNumber;
    }

    public String getAboutMe() {
        return aboutMe;
    }

    public Integer getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public Integer getStateId() {
        return stateId;
    }

    public String getStateName() {
        return stateName;
    }

    public String getImageProfile() {
        return imageProfile;
    }

    public String getImageWall() {
        return imageWall;
    }

    public String getRateProducts() {
        return rateProducts;
    }

    public Boolean getVerifyEmail() {
        return verifyEmail;
    }

    public Boolean getVerifyAddress() {
        return verifyAddress;
    }

    public Credit getCredit() {
        return credit;
    }

    public String getCreditAccount() {
        return creditAccount;
    }

    public Boolean getSuccessRequest() {
        return successRequest;
    }

    public Boolean getCancelRequest() {
        return cancelRequest;
    }
}
