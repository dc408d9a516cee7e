/*
 * Each smoothScrollToPosition call builds a new LinearSmoothScroller that snaps to the start on
 * both axes at a fixed per-pixel speed, then hands it to startSmoothScroll.
 */
package com.prinelix.mihmansho.Util;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * LinearLayoutManager whose smooth scrolls move slower than the default and stop with the target
 * item at the start edge.
 */
public class CustomScroll extends LinearLayoutManager {
    /**
     * Time in milliseconds to scroll one inch. At 480 dpi that gives 100 / 480 ≈ 0.21 ms per
     * pixel, so a 1000-pixel scroll takes about 208 ms.
     */
    private static final float MILLIS_PER_INCH = 100f;

    public CustomScroll(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            protected int getHorizontalSnapPreference() {
                // Both axes snap to start, so the scroller works for either orientation this
                // manager is built with.
                return SNAP_TO_START;
            }

            @Override
            protected int getVerticalSnapPreference() {
                return SNAP_TO_START;
            }

            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                return MILLIS_PER_INCH / displayMetrics.densityDpi;
            }
        };
        // The state argument is unused; only position sets the target.
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }
}
