/*
 * Wraps a SliderProductData model object together with a home flag; the constructor sets both, and
 * getMessage and gethome return them.
 */
package com.prinelix.mihmansho.event;

import com.prinelix.mihmansho.Model.SliderProductData;

public class checktag3 {
    SliderProductData message;
    boolean home;
    public checktag3(SliderProductData message, boolean home) {
        this.message = message;
        this.home = home;
    }

    public SliderProductData getMessage() {
        return message;
    }
    public boolean gethome() {
        return home;
    }
}
