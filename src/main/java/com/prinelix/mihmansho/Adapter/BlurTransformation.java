/*
 * Picasso transformation that replaces each bitmap with the result of Blur.fastblur, using the
 * adapter field's activity and the value 10.
 */
package com.prinelix.mihmansho.Adapter;

import android.graphics.Bitmap;

import com.prinelix.mihmansho.Util.Blur;
import com.squareup.picasso.Transformation;

class BlurTransformation implements Transformation {
    @Override
    public Bitmap transform(Bitmap source) {
        Bitmap blurred = Blur.fastblur(adapter.activity, source, 10);
        // Picasso expects the source to be recycled when a different bitmap is returned.
        source.recycle();
        return blurred;
    }

    @Override
    public String key() {
        return "blur()";
    }

    DataAdapter adapter;
}
