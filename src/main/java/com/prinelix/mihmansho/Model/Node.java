/*
 * Read-only Gson mapping of a single entry with Body text, a Date string, a UserImage string and
 * UserOfName. The date stays an unparsed string, so any sorting or formatting is left to the
 * caller.
 */
package com.prinelix.mihmansho.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Node {
    @SerializedName("Body")
    @Expose
    private String body;
    @SerializedName("Date")
    @Expose
    private String date;
    @SerializedName("UserImage")
    @Expose
    private String userImage;
    @SerializedName("UserOfName")
    @Expose
    private String userOfName;

    public String getBody() {
        return body;
    }

    public String getDate() {
        return date;
    }

    public String getUserImage() {
        return userImage;
    }

    public String getUserOfName() {
        return userOfName;
    }
}
