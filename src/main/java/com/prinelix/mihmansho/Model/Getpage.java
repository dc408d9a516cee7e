/*
 * Page response whose Result object wraps a Body string, next to an error code and description.
 */
package com.prinelix.mihmansho.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Getpage {
    @SerializedName("Result")
    @Expose
    private Result result;
    @SerializedName("errorCode")
    @Expose
    private Integer errorCode;
    @SerializedName("errorDescription")
    @Expose
    private String errorDescription;

    public Result getResult() {
        return result;
    }

    public Integer getErrorCode() {
        return errorCode;
    }

    public String getErrorDescription() {
        return errorDescription;
    }

    /**
     * The nested class is static, so Gson can build it without an enclosing Getpage instance.
     * getResult returns null when Result is absent, so guard it before calling getBody.
     */
    public static class Result {
        @SerializedName("Body")
        @Expose
        private String body;

        public String getBody() {
            return body;
        }
    }
}
