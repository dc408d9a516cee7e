package com.prinelix.mihmansho.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for a category record. The PascalCase keys must match the JSON exactly, while the
 * Java field names can change.
 */
public class Datecat {
    /**
     * Active, MainPage and TypePage stay null when their key is absent. Using getActive() directly
     * as an if condition then throws NullPointerException.
     */
    @SerializedName("Active")
    @Expose
    private Boolean active;
    @SerializedName("AdvImage")
    @Expose
    private Object advImage;
    /**
     * Color, Description, EnglishName, Image, AdvImage, ParentName, TypeHtml and UserInsertName
     * are untyped. A JSON string arrives as a String, an object as a map and null as null, so
     * check the runtime type before casting.
     */
    @SerializedName("Color")
    @Expose
    private Object color;
    @SerializedName("Description")
    @Expose
    private Object description;
    @SerializedName("EnglishName")
    @Expose
    private Object englishName;
    @SerializedName("GalleryAttribute")
    @Expose
    private Integer galleryAttribute;
    @SerializedName("GroupAttribute")
    @Expose
    private Integer groupAttribute;
    /**
     * Id is typed Integer, unlike ParentId, so the two do not compare directly with equals.
     */
    @SerializedName("Id")
    @Expose
    private Integer id;
    @SerializedName("Image")
    @Expose
    private Object image;
    /**
     * Level, like the attribute and UserInsert fields, is an Integer. A fractional JSON value
     * makes the whole parse fail rather than round.
     */
    @SerializedName("Level")
    @Expose
    private Integer level;
    @SerializedName("MainAttribute")
    @Expose
    private Integer mainAttribute;
    @SerializedName("MainPage")
    @Expose
    private Boolean mainPage;
    @SerializedName("Name")
    @Expose
    private String name;
    /**
     * ParentId is Object, so Gson turns a numeric value into a Double. A parent id of 7 reads back
     * as 7.0, and equals against an Integer id of 7 returns false, so compare numeric values
     * instead.
     */
    @SerializedName("ParentId")
    @Expose
    private Object parentId;
    @SerializedName("ParentName")
    @Expose
    private Object parentName;
    @SerializedName("TypeHtml")
    @Expose
    private Object typeHtml;
    @SerializedName("TypePage")
    @Expose
    private Boolean typePage;
    @SerializedName("UserInsert")
    @Expose
    private Integer userInsert;
    @SerializedName("UserInsertName")
    @Expose
    private Object userInsertName;

    /**
     * 
     * @return
     *     The active
     */
    public Boolean getActive() {
        return active;
    }

    /**
     * 
     * @return
     *     The advImage
     */
    public Object getAdvImage() {
        return advImage;
    }

    /**
     * 
     * @return
     *     The color
     */
    public Object getColor() {
        return color;
    }

    /**
     * 
     * @return
     *     The description
     */
    public Object getDescription() {
        return description;
    }

    /**
     * 
     * @return
     *     The englishName
     */
    public Object getEnglishName() {
        return englishName;
    }

    /**
     * 
     * @return
     *     The galleryAttribute
     */
    public Integer getGalleryAttribute() {
        return galleryAttribute;
    }

    /**
     * 
     * @return
     *     The groupAttribute
     */
    public Integer getGroupAttribute() {
        return groupAttribute;
    }

    /**
     * 
     * @return
     *     The id
     */
    public Integer getId() {
        return id;
    }

    /**
     * 
     * @return
     *     The image
     */
    public Object getImage() {
        return image;
    }

    /**
     * 
     * @return
     *     The level
     */
    public Integer getLevel() {
        return level;
    }

    /**
     * 
     * @return
     *     The mainAttribute
     */
    public Integer getMainAttribute() {
        return mainAttribute;
    }

    /**
     * 
     * @return
     *     The mainPage
     */
    public Boolean getMainPage() {
        return mainPage;
    }

    /**
     * 
     * @return
     *     The name
     */
    public String getName() {
        return name;
    }

    /**
     * 
     * @return
     *     The parentId
     */
    public Object getParentId() {
        return parentId;
    }

    /**
     * 
     * @return
     *     The parentName
     */
    public Object getParentName() {
        return parentName;
    }

    /**
     * 
     * @return
     *     The typeHtml
     */
    public Object getTypeHtml() {
        return typeHtml;
    }

    /**
     * 
     * @return
     *     The typePage
     */
    public Boolean getTypePage() {
        return typePage;
    }

    /**
     * 
     * @return
     *     The userInsert
     */
    public Integer getUserInsert() {
        return userInsert;
    }

    /**
     * 
     * @return
     *     The userInsertName
     */
    public Object getUserInsertName() {
        return userInsertName;
    }

    /**
     * 
     * @param active
     *     The Active
     */
    public void setActive(Boolean active) {
        this.active = active;
    }

    /**
     * 
     * @param advImage
     *     The AdvImage
     */
    public void setAdvImage(Object advImage) {
        this.advImage = advImage;
    }

    /**
     * 
     * @param color
     *     The Color
     */
    public void setColor(Object color) {
        this.color = color;
    }

    /**
     * 
     * @param description
     *     The Description
     */
    public void setDescription(Object description) {
        this.description = description;
    }

    /**
     * 
     * @param englishName
     *     The EnglishName
     */
    public void setEnglishName(Object englishName) {
        this.englishName = englishName;
    }

    /**
     * 
     * @param galleryAttribute
     *     The GalleryAttribute
     */
    public void setGalleryAttribute(Integer galleryAttribute) {
        this.galleryAttribute = galleryAttribute;
    }

    /**
     * 
     * @param groupAttribute
     *     The GroupAttribute
     */
    public void setGroupAttribute(Integer groupAttribute) {
        this.groupAttribute = groupAttribute;
    }

    /**
     * 
     * @param id
     *     The Id
     */
    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * 
     * @param image
     *     The Image
     */
    public void setImage(Object image) {
        this.image = image;
    }

    /**
     * 
     * @param level
     *     The Level
     */
    public void setLevel(Integer level) {
        this.level = level;
    }

    /**
     * 
     * @param mainAttribute
     *     The MainAttribute
     */
    public void setMainAttribute(Integer mainAttribute) {
        this.mainAttribute = mainAttribute;
    }

    /**
     * 
     * @param mainPage
     *     The MainPage
     */
    public void setMainPage(Boolean mainPage) {
        this.mainPage = mainPage;
    }

    /**
     * 
     * @param name
     *     The Name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * 
     * @param parentId
     *     The ParentId
     */
    public void setParentId(Object parentId) {
        this.parentId = parentId;
    }

    /**
     * 
     * @param parentName
     *     The ParentName
     */
    public void setParentName(Object parentName) {
        this.parentName = parentName;
    }

    /**
     * 
     * @param typeHtml
     *     The TypeHtml
     */
    public void setTypeHtml(Object typeHtml) {
        this.typeHtml = typeHtml;
    }

    /**
     * 
     * @param typePage
     *     The TypePage
     */
    public void setTypePage(Boolean typePage) {
        this.typePage = typePage;
    }

    /**
     * 
     * @param userInsert
     *     The UserInsert
     */
    public void setUserInsert(Integer userInsert) {
        this.userInsert = userInsert;
    }

    /**
     * 
     * @param userInsertName
     *     The UserInsertName
     */
    public void setUserInsertName(Object userInsertName) {
        this.userInsertName = userInsertName;
    }

}
