/*
 * Gson mapping of a Title with a list of DatumRoomData items under "Data", with getters only. The
 * list is null when that key is absent.
 */
package com.prinelix.mihmansho.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RoomData {
    @SerializedName("Title")
    @Expose
    private String title;
    @SerializedName("Data")
    @Expose
    private List<DatumRoomData> data = null;

    public String getTitle() {
        return title;
    }

    public List<DatumRoomData> getData() {
        return data;
    }
}
