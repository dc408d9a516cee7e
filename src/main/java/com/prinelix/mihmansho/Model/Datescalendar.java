/*
 * One calendar date entry as JSON maps it: a date kept as raw text with no parsing, a request id
 * and a reservation flag, each boxed so that an absent key leaves null.
 */
package com.prinelix.mihmansho.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Datescalendar {
    @SerializedName("Date")
    @Expose
    private String Date;
    @SerializedName("RequestId")
    @Expose
    private Long RequestId;
    @SerializedName("IsReserve")
    @Expose
    private Boolean IsReserve;

    /**
     * 
     * @return
     *     The Date
     */
    public String getDate() {
        return Date;
    }


    /**
     * 
     * @return
     *     The RequestId
     */
    public Long getRequestId() {
        return RequestId;
    }

    /**
     *
     * @return
     *     The IsReserve
     */
    public Boolean getReserve() {
        // The accessor pair is named getReserve/setReserve while the JSON key stays "IsReserve",
        // because Gson binds through the annotated field, not the accessors; unboxing a null
        // result into a boolean throws NullPointerException.
        return IsReserve;
    }

    /**
     * 
     * @param Date
     *     The Date
     */
    public void setDate(String Date) {
        this.Date = Date;
    }

    /**
     *
     * @param RequestId
     *     The RequestId
     */
    public void setRequestId(Long RequestId) {
        this.RequestId = RequestId;
    }

    /**
     *
     * @param IsReserve
     *     The IsReserve
     */
    public void setReserve(Boolean IsReserve) {
        this.IsReserve = IsReserve;
    }
}
