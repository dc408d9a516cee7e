/*
 * Image view that, once it has a drawable, takes the width offered by its parent and a fixed
 * height of 200 pixels, computing a scaled side from the drawable's aspect ratio along the way;
 * without a drawable it measures like a normal image view.
 */
package com.prinelix.mihmansho.Util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

public class Resizable extends AppCompatImageView {
    public Resizable(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable d = getDrawable();

        if (d != null) {
            int widthSize = View.MeasureSpec.getSize(widthMeasureSpec);
            int heightSize = View.MeasureSpec.getSize(heightMeasureSpec);

            // the scaled size is computed but not used; the view always measures to a fixed height
            if (widthSize >= heightSize) {
                Math.ceil((float) heightSize * d.getIntrinsicWidth() / d.getIntrinsicHeight());
            } else {
                Math.ceil((float) widthSize * d.getIntrinsicHeight() / d.getIntrinsicWidth());
            }

            // The width is the spec size whatever its mode, so a 1080 px offer gives a 1080x200
            // view.
            setMeasuredDimension(widthSize, 200);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
