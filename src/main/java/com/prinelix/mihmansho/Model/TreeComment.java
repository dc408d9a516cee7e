/*
 * Holds one comment entry as Gson maps it from JSON: its text, date, rate, author fields, product
 * references, lists of positive and weak points, a ParentId value and a nested list read from the
 * key nodes. The nested entries are deserialised as Node objects, not as TreeComment. The
 * accessors only return and replace field references, with no copying, so changes to a returned
 * list show up in this object.
 */
package com.prinelix.mihmansho.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TreeComment {

    /**
     * Advice is an Integer wrapper, so a missing key leaves it null, and unboxing it then throws.
     */
    @SerializedName("Advice")
    @Expose
    private Integer advice;
    @SerializedName("Body")
    @Expose
    private String body;
    @SerializedName("Date")
    @Expose
    private String date;
    @SerializedName("Id")
    @Expose
    private Integer id;
    /**
     * This key is the lowercase nodes, unlike the capitalised keys around it, and Gson matches
     * keys case-sensitively. The list stays null when the key is absent.
     */
    @SerializedName("nodes")
    @Expose
    private List<Node> nodes = null;
    @SerializedName("ParentId")
    @Expose
    private Integer parentId;
    /**
     * PositivePoints and WeekPoints are lists of plain strings. Each one stays null rather than
     * empty when its key is missing.
     */
    @SerializedName("PositivePoints")
    @Expose
    private List<String> PositivePoints = null;
    @SerializedName("ProductId")
    @Expose
    private Integer productId;
    @SerializedName("ProductName")
    @Expose
    private String ProductName;
    /**
     * Rate is held as a string, not a number, so numeric use needs parsing by the caller;
     * Integer.parseInt or Double.parseDouble throws NumberFormatException on non-numeric text.
     */
    @SerializedName("Rate")
    @Expose
    private String Rate;
    @SerializedName("TypeProduct")
    @Expose
    private Integer typeProduct;
    @SerializedName("UserId")
    @Expose
    private Integer userId;
    /**
     * UserImage and UserOfName are stored exactly as received, with no URL check or trimming here.
     */
    @SerializedName("UserImage")
    @Expose
    private String userImage;
    @SerializedName("UserOfName")
    @Expose
    private String userOfName;
    @SerializedName("WeekPoints")
    @Expose
    private List<String> WeekPoints = null;

    public Integer getAdvice() {
        return advice;
    }

    public String getBody() {
        return body;
    }

    public String getDate() {
        return date;
    }

    public Integer getId() {
        return id;
    }

    public List<Node> getNodes() {
        return nodes;
    }

    public Integer getParentId() {
        return parentId;
    }

    public List<String> getPositivePoints() {
        return PositivePoints;
    }

    public Integer getProductId() {
        return productId;
    }

    public String getProductName() {
        return ProductName;
    }

    public String getRate() {
        return Rate;
    }

    public Integer getTypeProduct() {
        return typeProduct;
    }

    public Integer getUserId() {
        return userId;
    }

    public String getUserImage() {
        return userImage;
    }

    public String getUserOfName() {
        return userOfName;
    }

    public List<String> getWeekPoints() {
        return WeekPoints;
    }

    public void setAdvice(Integer advice) {
        this.advice = advice;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setNodes(List<Node> nodes) {
        this.nodes = nodes;
    }

    public void setParentId(Integer parentId) {
        this.parentId = parentId;
    }

    public void setPositivePoints(List<String> positivePoints) {
        PositivePoints = positivePoints;
    }

    public void setProductId(Integer productId) {
        this.productId = productId;
    }

    public void setProductName(String productName) {
        ProductName = productName;
    }

    public void setRate(String rate) {
        Rate = rate;
    }

    public void setTypeProduct(Integer typeProduct) {
        this.typeProduct = typeProduct;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public void setUserImage(String userImage) {
        this.userImage = userImage;
    }

    public void setUserOfName(String userOfName) {
        this.userOfName = userOfName;
    }

    public void setWeekPoints(List<String> weekPoints) {
        WeekPoints = weekPoints;
    }
}
