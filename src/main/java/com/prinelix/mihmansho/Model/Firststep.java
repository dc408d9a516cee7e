/*
 * First-step response: a Ucode string, an integer status and step, a flag and a label for a voice
 * button, and the shared error code and description. The class stores these values without acting
 * on them, and every getter returns null for a key the server left out.
 */
package com.prinelix.mihmansho.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Firststep {
    @SerializedName("Ucode")
    @Expose
    private String ucode;
    @SerializedName("Status")
    @Expose
    private Integer status;
    @SerializedName("Step")
    @Expose
    private Integer step;
    /**
     * ShowButtonVoice and TextButtonVoice are separate keys, so the label can be present while the
     * flag is false or null.
     */
    @SerializedName("ShowButtonVoice")
    @Expose
    private Boolean showButtonVoice;
    @SerializedName("TextButtonVoice")
    @Expose
    private String textButtonVoice;
    @SerializedName("errorCode")
    @Expose
    private Integer errorCode;
    @SerializedName("errorDescription")
    @Expose
    private String errorDescription;

    public String getUcode() {
        return ucode;
    }

    public Integer getStatus() {
        return status;
    }

    /**
     * Returns null if the response had no Step key, so unbox it only after a null check.
     */
    public Integer getStep() {
        return step;
    }

    public Boolean getShowButtonVoice() {
        return showButtonVoice;
    }

    public String getTextButtonVoice() {
        return textButtonVoice;
    }

    public Integer getErrorCode() {
        return errorCode;
    }

    public String getErrorDescription() {
        return errorDescription;
    }
}
