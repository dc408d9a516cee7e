/*
 * Holds one room entry read from JSON by Gson: three ids, the room name, total and reserved
 * counts, RoomCountBed and RoomCountExteraBed counts, Price and PriceExtera, and a share flag.
 * Every field is boxed, so any key missing from the JSON leaves that field null. The getters and
 * setters only read and write fields, without checks.
 */
package com.prinelix.mihmansho.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LisRoom {
    /**
     * CountReserved and CountRoom are separate values, and nothing here keeps CountReserved at or
     * below CountRoom. A caller computing free rooms, for example 5 minus 2 giving 3, should not
     * assume the result is non-negative.
     */
    @SerializedName("CountReserved")
    @Expose
    private Integer countReserved;
    @SerializedName("CountRoom")
    @Expose
    private Integer countRoom;
    /**
     * Id, ProductId and RoomId come from three distinct keys and are never derived from one
     * another.
     */
    @SerializedName("Id")
    @Expose
    private Integer id;
    @SerializedName("Price")
    @Expose
    private Integer price;
    /**
     * The key spelling PriceExtera must match the JSON exactly for Gson to fill this field.
     */
    @SerializedName("PriceExtera")
    @Expose
    private Integer priceExtera;
    @SerializedName("ProductId")
    @Expose
    private Integer productId;
    @SerializedName("RoomCountBed")
    @Expose
    private Integer roomCountBed;
    @SerializedName("RoomCountExteraBed")
    @Expose
    private Integer roomCountExteraBed;
    @SerializedName("RoomId")
    @Expose
    private Integer roomId;
    @SerializedName("RoomName")
    @Expose
    private String roomName;
    /**
     * Boxed Boolean that is null when Share is absent, and unboxing it in a condition then throws
     * NullPointerException.
     */
    @SerializedName("Share")
    @Expose
    private Boolean share;

    public Integer getCountReserved() {
        return countReserved;
    }

    public Integer getCountRoom() {
        return countRoom;
    }

    public Integer getId() {
        return id;
    }

    public Integer getPrice() {
        return price;
    }

    public Integer getPriceExtera() {
        return priceExtera;
    }

    public Integer getProductId() {
        return productId;
    }

    public Integer getRoomCountBed() {
        return roomCountBed;
    }

    public Integer getRoomCountExteraBed() {
        return roomCountExteraBed;
    }

    public Integer getRoomId() {
        return roomId;
    }

    public String getRoomName() {
        return roomName;
    }

    public Boolean getShare() {
        return share;
    }

    public void setCountReserved(Integer countReserved) {
        this.countReserved = countReserved;
    }

    public void setCountRoom(Integer countRoom) {
        this.countRoom = countRoom;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setPrice(Integer price) {
        this.price = price;
    }

    public void setPriceExtera(Integer priceExtera) {
        this.priceExtera = priceExtera;
    }

    public void setProductId(Integer productId) {
        this.productId = productId;
    }

    public void setRoomCountBed(Integer roomCountBed) {
        this.roomCountBed = roomCountBed;
    }

    public void setRoomCountExteraBed(Integer roomCountExteraBed) {
        this.roomCountExteraBed = roomCountExteraBed;
    }

    public void setRoomId(Integer roomId) {
        this.roomId = roomId;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public void setShare(Boolean share) {
        this.share = share;
    }
}
