/*
 * A ListView that measures itself tall enough to lay out every row, so the whole list takes its
 * full content height instead of scrolling.
 */
package com.prinelix.mihmansho.Util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ListView;

public class NonScrollListView extends ListView {

    public NonScrollListView(Context context) {
        super(context);
    }


    public NonScrollListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    public NonScrollListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measure with the largest possible height so every row is laid out
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        ViewGroup.LayoutParams params = getLayoutParams();
        // Copies the measured height into the layout params so the parent also sizes this view to
        // its full content.
        params.height = getMeasuredHeight();
    }
}
