/*
 * Carries one priced date range tied to a parent through Id and Parent, with Gson keys for each
 * field. It has setters and no getters, so its values leave the object only through reflection,
 * such as Gson serialization. Boxed Integers stay null until set, and Gson's default serializer
 * leaves null fields out of the JSON.
 */
package com.prinelix.mihmansho.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SubProductp {
    @SerializedName("Id")
    @Expose
    private Integer id;
    @SerializedName("Parent")
    @Expose
    private Integer parent;
    /**
     * The dates are plain strings; nothing here parses them or checks their format.
     */
    @SerializedName("StartDate")
    @Expose
    private String startDate;
    @SerializedName("EndDate")
    @Expose
    private String endDate;
    /**
     * One price covers Saturday through Tuesday together, while Wednesday, Thursday and Friday
     * each have their own field.
     */
    @SerializedName("SaturdayToTuesdayPrice")
    @Expose
    private Integer saturdayToTuesdayPrice;
    @SerializedName("WednesdayPrice")
    @Expose
    private Integer wednesdayPrice;
    @SerializedName("ThursdayPrice")
    @Expose
    private Integer thursdayPrice;
    @SerializedName("FridayPrice")
    @Expose
    private Integer fridayPrice;
    @SerializedName("PeekPrice")
    @Expose
    private Integer peekPrice;
    @SerializedName("AddedGuestPrice")
    @Expose
    private Integer addedGuestPrice;
    @SerializedName("DepositPrice")
    @Expose
    private Integer depositPrice;

    public void setId(Integer id) {
        this.id = id;
    }

    public void setParent(Integer parent) {
        this.parent = parent;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setSaturdayToTuesdayPrice(Integer saturdayToTuesdayPrice) {
        this.saturdayToTuesdayPrice = saturdayToTuesdayPrice;
    }

    public void setWednesdayPrice(Integer wednesdayPrice) {
        this.wednesdayPrice = wednesdayPrice;
    }

    public void setThursdayPrice(Integer thursdayPrice) {
        this.thursdayPrice = thursdayPrice;
    }

    public void setFridayPrice(Integer fridayPrice) {
        this.fridayPrice = fridayPrice;
    }

    public void setPeekPrice(Integer peekPrice) {
        this.peekPrice = peekPrice;
    }

    public void setAddedGuestPrice(Integer addedGuestPrice) {
        this.addedGuestPrice = addedGuestPrice;
    }

    public void setDepositPrice(Integer depositPrice) {
        this.depositPrice = depositPrice;
    }
}
