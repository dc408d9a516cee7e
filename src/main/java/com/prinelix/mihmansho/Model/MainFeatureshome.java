/*
 * Gson maps a JSON object's six keys (CountRoom, Toilet, BathRoom, CountSingleBed, CountTwoBed,
 * CountGuest) onto nested objects of the matching types, and plain getters and setters expose
 * them. No field has an initializer, so a key missing from the input leaves its getter returning
 * null.
 */
package com.prinelix.mihmansho.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MainFeatureshome {

    @SerializedName("CountRoom")
    @Expose
    private CountRoom countRoom;
    @SerializedName("Toilet")
    @Expose
    private Toilet toilet;
    @SerializedName("BathRoom")
    @Expose
    private BathRoom bathRoom;
    @SerializedName("CountSingleBed")
    @Expose
    private CountSingleBed countSingleBed;
    @SerializedName("CountTwoBed")
    @Expose
    private CountTwoBed countTwoBed;
    @SerializedName("CountGuest")
    @Expose
    private CountGuest countGuest;

    public BathRoom getBathRoom() {
        return bathRoom;
    }

    public CountGuest getCountGuest() {
        return countGuest;
    }

    public CountRoom getCountRoom() {
        return countRoom;
    }

    public CountSingleBed getCountSingleBed() {
        return countSingleBed;
    }

    public CountTwoBed getCountTwoBed() {
        return countTwoBed;
    }

    public Toilet getToilet() {
        return toilet;
    }

    /**
     * Setters store the reference they are given, null included, with no checks.
     */
    public void setBathRoom(BathRoom bathRoom) {
        this.bathRoom = bathRoom;
    }

    public void setCountGuest(CountGuest countGuest) {
        this.countGuest = countGuest;
    }

    public void setCountRoom(CountRoom countRoom) {
        this.countRoom = countRoom;
    }

    public void setCountSingleBed(CountSingleBed countSingleBed) {
        this.countSingleBed = countSingleBed;
    }

    public void setCountTwoBed(CountTwoBed countTwoBed) {
        this.countTwoBed = countTwoBed;
    }

    public void setToilet(Toilet toilet) {
        this.toilet = toilet;
    }
}
