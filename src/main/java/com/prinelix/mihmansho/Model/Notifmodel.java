/*
 * Gson maps a flat JSON object with snake_case keys such as "action_type" and "product_id" onto
 * camelCase fields. Every value except is_small_icon is kept as a String, including the id fields
 * and is_background, so callers must convert them before numeric or boolean use. The object is
 * read-only after parsing, and fields whose keys are missing stay null.
 */
package com.prinelix.mihmansho.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Notifmodel {
    /**
     * The identifiers here are strings. Comparing them with Integer ids from other models needs
     * Integer.parseInt or String.valueOf first, and parseInt throws NumberFormatException on
     * non-digit text.
     */
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("action_type")
    @Expose
    private String actionType;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("type_product")
    @Expose
    private String typeProduct;
    @SerializedName("product_id")
    @Expose
    private String productId;
    @SerializedName("subproduct_id")
    @Expose
    private String subproductId;
    @SerializedName("order_id")
    @Expose
    private String orderId;
    @SerializedName("user_id")
    @Expose
    private String userId;
    @SerializedName("follow_number")
    @Expose
    private String followNumber;
    @SerializedName("city")
    @Expose
    private String city;
    @SerializedName("state")
    @Expose
    private String state;
    @SerializedName("link")
    @Expose
    private String link;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("specific_message")
    @Expose
    private String specificMessage;
    /**
     * is_background is a String, not a Boolean. Boolean.parseBoolean gives true only for "true"
     * ignoring case, and it gives false for null or any other text.
     */
    @SerializedName("is_background")
    @Expose
    private String isBackground;
    @SerializedName("sound")
    @Expose
    private String sound;
    @SerializedName("icon")
    @Expose
    private String icon;
    @SerializedName("image")
    @Expose
    private String image;
    /**
     * This is the only value stored as a Boolean. It is null when the key is absent, so unboxing
     * it needs a null check.
     */
    @SerializedName("is_small_icon")
    @Expose
    private Boolean isSmallIcon;
    @SerializedName("small_icon")
    @Expose
    private String smallIcon;

    public String getId() {
        return id;
    }

    public String getActionType() {
        return actionType;
    }

    public String getType() {
        return type;
    }

    public String getTypeProduct() {
        return typeProduct;
    }

    public String getProductId() {
        return productId;
    }

    public String getSubproductId() {
        return subproductId;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * Unlike the other getters, the getters for follow_number, is_small_icon and small_icon keep
     * the JSON key's underscore in their names, and callers must use these exact names.
     */
    public String getFollow_number() {
        return followNumber;
    }

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }

    public String getLink() {
        return link;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public String getSpecificMessage() {
        return specificMessage;
    }

    public String getIsBackground() {
        return isBackground;
    }

    public String getSound() {
        return sound;
    }

    public String getIcon() {
        return icon;
    }

    public String getImage() {
        return image;
    }

    public Boolean getIs_small_icon() {
        return isSmallIcon;
    }

    public String getSmall_icon() {
        return smallIcon;
    }
}
