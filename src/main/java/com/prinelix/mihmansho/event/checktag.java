/*
 * Wraps one ProductSlider model object, stored by the constructor and returned by getMessage.
 */
package com.prinelix.mihmansho.event;

import com.prinelix.mihmansho.Model.ProductSlider;

public class checktag {
    ProductSlider message;
    public checktag(ProductSlider message) {
        this.message = message;
    }

    public ProductSlider getMessage() {
        return message;
    }
}
