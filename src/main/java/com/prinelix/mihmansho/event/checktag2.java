/*
 * Carries a SliderProductData together with a region id, a boolean flag and a search string, all
 * set in the constructor and read through getters. The fields are package-private, so classes in
 * this package can still change them after construction.
 */
package com.prinelix.mihmansho.event;

import com.prinelix.mihmansho.Model.SliderProductData;

public class checktag2 {
    SliderProductData message;
    int regionId;
    boolean mahale;
    String search;
    public checktag2(SliderProductData message, int regionId, boolean mahale, String search) {
        this.message = message;
        this.regionId = regionId;
        this.mahale = mahale;
        this.search = search;
    }

    public SliderProductData getMessage() {
        return message;
    }
    public int getRegionId() {
        return regionId;
    }
    public boolean getmahale() {
        return mahale;
    }
    public String getSearch() {
        return search;
    }
}
