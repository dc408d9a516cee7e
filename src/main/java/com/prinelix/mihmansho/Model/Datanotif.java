package com.prinelix.mihmansho.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Datanotif {

    /**
     * A non-integral action_type such as 2.5 makes Gson fail the whole parse rather than truncate
     * it.
     */
    @SerializedName("action_type")
    @Expose
    private Integer actionType;
    @SerializedName("city")
    @Expose
    private Object city;
    @SerializedName("icon")
    @Expose
    private String icon;
    @SerializedName("image")
    @Expose
    private Object image;
    /**
     * Boxed, so a missing is_background key leaves null. Unboxing the getter result straight into
     * a boolean then throws NullPointerException.
     */
    @SerializedName("is_background")
    @Expose
    private Boolean isBackground;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Fields typed Object take whatever JSON shape arrives. With Gson's default handling a number
     * becomes a Double, so an order_id of 42 reads back as 42.0. A JSON object becomes a map.
     */
    @SerializedName("order_id")
    @Expose
    private Object orderId;
    @SerializedName("product_id")
    @Expose
    private Object productId;
    @SerializedName("specific_message")
    @Expose
    private Object specificMessage;
    @SerializedName("subproduct_id")
    @Expose
    private Object subproductId;
    /**
     * Kept as the raw JSON string. No date parsing or time-zone handling happens here.
     */
    @SerializedName("timestamp")
    @Expose
    private String timestamp;
    @SerializedName("title")
    @Expose
    private String title;
    /**
     * A missing type_product key leaves null, the same as action_type.
     */
    @SerializedName("type_product")
    @Expose
    private Integer typeProduct;
    @SerializedName("user_id")
    @Expose
    private Object userId;

    /**
     * 
     * @return
     *     The actionType
     */
    public Integer getActionType() {
        return actionType;
    }

    /**
     * 
     * @return
     *     The city
     */
    public Object getCity() {
        return city;
    }

    /**
     * 
     * @return
     *     The icon
     */
    public String getIcon() {
        return icon;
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
     *     The isBackground
     */
    public Boolean getIsBackground() {
        return isBackground;
    }

    /**
     * 
     * @return
     *     The message
     */
    public String getMessage() {
        return message;
    }

    /**
     * 
     * @return
     *     The orderId
     */
    public Object getOrderId() {
        return orderId;
    }

    /**
     * 
     * @return
     *     The productId
     */
    public Object getProductId() {
        return productId;
    }

    /**
     * 
     * @return
     *     The specificMessage
     */
    public Object getSpecificMessage() {
        return specificMessage;
    }

    /**
     * 
     * @return
     *     The subproductId
     */
    public Object getSubproductId() {
        return subproductId;
    }

    /**
     * 
     * @return
     *     The timestamp
     */
    public String getTimestamp() {
        return timestamp;
    }

    /**
     * 
     * @return
     *     The title
     */
    public String getTitle() {
        return title;
    }

    /**
     * 
     * @return
     *     The typeProduct
     */
    public Integer getTypeProduct() {
        return typeProduct;
    }

    /**
     * 
     * @return
     *     The userId
     */
    public Object getUserId() {
        return userId;
    }

    /**
     * 
     * @param actionType
     *     The action_type
     */
    public void setActionType(Integer actionType) {
        this.actionType = actionType;
    }

    /**
     * 
     * @param city
     *     The city
     */
    public void setCity(Object city) {
        this.city = city;
    }

    /**
     * 
     * @param icon
     *     The icon
     */
    public void setIcon(String icon) {
        this.icon = icon;
    }

    /**
     * 
     * @param image
     *     The image
     */
    public void setImage(Object image) {
        this.image = image;
    }

    /**
     * 
     * @param isBackground
     *     The is_background
     */
    public void setIsBackground(Boolean isBackground) {
        this.isBackground = isBackground;
    }

    /**
     * 
     * @param message
     *     The message
     */
    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * 
     * @param orderId
     *     The order_id
     */
    public void setOrderId(Object orderId) {
        this.orderId = orderId;
    }

    /**
     * 
     * @param productId
     *     The product_id
     */
    public void setProductId(Object productId) {
        this.productId = productId;
    }

    /**
     * 
     * @param specificMessage
     *     The specific_message
     */
    public void setSpecificMessage(Object specificMessage) {
        this.specificMessage = specificMessage;
    }

    /**
     * 
     * @param subproductId
     *     The subproduct_id
     */
    public void setSubproductId(Object subproductId) {
        this.subproductId = subproductId;
    }

    /**
     * 
     * @param timestamp
     *     The timestamp
     */
    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * 
     * @param title
     *     The title
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * 
     * @param typeProduct
     *     The type_product
     */
    public void setTypeProduct(Integer typeProduct) {
        this.typeProduct = typeProduct;
    }

    /**
     * 
     * @param userId
     *     The user_id
     */
    public void setUserId(Object userId) {
        this.userId = userId;
    }

}
