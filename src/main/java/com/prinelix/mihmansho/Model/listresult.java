/*
 * Gson-mapped home page entry with four optional sections, HTML object data and three kinds of
 * slider data, each under its own key. Gson sets only the sections whose keys appear in the JSON,
 * and the others keep their null initializer. An entry can therefore carry one, several or none of
 * them, and code reading it has to check each getter for null before use.
 */
package com.prinelix.mihmansho.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class listresult {
    @SerializedName("HtmlObjectData")
    @Expose
    private HtmlObjectData htmlObjectData = null;
    @SerializedName("SliderImageData")
    @Expose
    private SliderImageData sliderImageData = null;
    @SerializedName("SliderObjectData")
    @Expose
    private SliderObjectData sliderObjectData = null;
    @SerializedName("SliderProductData")
    @Expose
    private SliderProductData sliderProductData = null;

    public HtmlObjectData getHtmlObjectData() {
        return htmlObjectData;
    }

    public SliderImageData getSliderImageData() {
        return sliderImageData;
    }

    public SliderObjectData getSliderObjectData() {
        return sliderObjectData;
    }

    public SliderProductData getSliderProductData() {
        return sliderProductData;
    }

    public void setHtmlObjectData(HtmlObjectData htmlObjectData) {
        this.htmlObjectData = htmlObjectData;
    }

    public void setSliderImageData(SliderImageData sliderImageData) {
        this.sliderImageData = sliderImageData;
    }

    public void setSliderObjectData(SliderObjectData sliderObjectData) {
        this.sliderObjectData = sliderObjectData;
    }

    public void setSliderProductData(SliderProductData sliderProductData) {
        this.sliderProductData = sliderProductData;
    }
}
