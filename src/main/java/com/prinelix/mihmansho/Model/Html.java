/*
 * Holds two HTML strings and a numeric id for the city one, read by Gson from the keys CityHtml,
 * CityHtmlId and SearchHtml. The accessors only read and write the fields.
 */
package com.prinelix.mihmansho.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Html {
    @SerializedName("CityHtml")
    @Expose
    private String CityHtml;
    /**
     * Null if the key is absent from the JSON.
     */
    @SerializedName("CityHtmlId")
    @Expose
    private Integer CityHtmlId;
    @SerializedName("SearchHtml")
    @Expose
    private String SearchHtml;

    public String getCityHtml() {
        return CityHtml;
    }

    public Integer getCityHtmlId() {
        return CityHtmlId;
    }

    public String getSearchHtml() {
        return SearchHtml;
    }

    public void setCityHtml(String cityHtml) {
        CityHtml = cityHtml;
    }

    public void setCityHtmlId(Integer cityHtmlId) {
        CityHtmlId = cityHtmlId;
    }

    public void setSearchHtml(String searchHtml) {
        SearchHtml = searchHtml;
    }
}
