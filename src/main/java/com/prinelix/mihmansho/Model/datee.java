/*
 * Gson-mapped record with an id, a parent id and a level, names in two forms, image references,
 * several integer attribute codes, page flags and the inserting user. Gson fills fields by the
 * keys in @SerializedName. Because the fields use wrapper types, a missing key leaves null, and
 * unboxing that value into int or boolean throws NullPointerException. Six fields are declared as
 * Object, so their runtime class depends on the JSON value Gson meets, and callers have to test
 * with instanceof before casting.
 */
package com.prinelix.mihmansho.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class datee {
    @SerializedName("Active")
    @Expose
    private Boolean active;
    @SerializedName("AdvImage")
    @Expose
    private String advImage;
    /**
     * For an Object field Gson picks the Java type from the JSON value: a string gives String,
     * true or false gives Boolean, a number such as 5 gives Double 5.0, an object gives a
     * LinkedTreeMap, an array gives an ArrayList, and JSON null gives null. Casting this field
     * straight to String therefore fails whenever the JSON held a number.
     */
    @SerializedName("Color")
    @Expose
    private Object color;
    @SerializedName("Description")
    @Expose
    private Object description;
    @SerializedName("EnglishName")
    @Expose
    private String englishName;
    @SerializedName("GalleryAttribute")
    @Expose
    private Integer galleryAttribute;
    @SerializedName("GroupAttribute")
    @Expose
    private Integer groupAttribute;
    /**
     * Boxed Integer, so compare two ids with equals rather than ==. Values between -128 and 127
     * come from the Integer cache and happen to match by reference, but two separate Integer
     * objects holding 1000 are not == to each other.
     */
    @SerializedName("Id")
    @Expose
    private Integer id;
    @SerializedName("Image")
    @Expose
    private Object image;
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
    @SerializedName("ParentId")
    @Expose
    private Integer parentId;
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

    public Boolean getActive() {
        return active;
    }

    public String getAdvImage() {
        return advImage;
    }

    public Object getColor() {
        return color;
    }

    public Object getDescription() {
        return description;
    }

    public String getEnglishName() {
        return englishName;
    }

    public Integer getGalleryAttribute() {
        return galleryAttribute;
    }

    public Integer getGroupAttribute() {
        return groupAttribute;
    }

    public Integer getId() {
        return id;
    }

    public Object getImage() {
        return image;
    }

    public Integer getLevel() {
        return level;
    }

    public Integer getMainAttribute() {
        return mainAttribute;
    }

    public Boolean getMainPage() {
        return mainPage;
    }

    public String getName() {
        return name;
    }

    public Integer getParentId() {
        return parentId;
    }

    public Object getParentName() {
        return parentName;
    }

    public Object getTypeHtml() {
        return typeHtml;
    }

    public Boolean getTypePage() {
        return typePage;
    }

    public Integer getUserInsert() {
        return userInsert;
    }

    public Object getUserInsertName() {
        return userInsertName;
    }

    public void setActive(Boolean active) {
        this.active = active;
    }

    public void setAdvImage(String advImage) {
        this.advImage = advImage;
    }

    public void setColor(Object color) {
        this.color = color;
    }

    public void setDescription(Object description) {
        this.description = description;
    }

    public void setEnglishName(String englishName) {
        this.englishName = englishName;
    }

    public void setGalleryAttribute(Integer galleryAttribute) {
        this.galleryAttribute = galleryAttribute;
    }

    public void setGroupAttribute(Integer groupAttribute) {
        this.groupAttribute = groupAttribute;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setImage(Object image) {
        this.image = image;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    public void setMainAttribute(Integer mainAttribute) {
        this.mainAttribute = mainAttribute;
    }

    public void setMainPage(Boolean mainPage) {
        this.mainPage = mainPage;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParentId(Integer parentId) {
        this.parentId = parentId;
    }

    public void setParentName(Object parentName) {
        this.parentName = parentName;
    }

    public void setTypeHtml(Object typeHtml) {
        this.typeHtml = typeHtml;
    }

    public void setTypePage(Boolean typePage) {
        this.typePage = typePage;
    }

    public void setUserInsert(Integer userInsert) {
        this.userInsert = userInsert;
    }

    public void setUserInsertName(Object userInsertName) {
        this.userInsertName = userInsertName;
    }
}
