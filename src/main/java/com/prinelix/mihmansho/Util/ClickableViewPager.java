/*
 * Feeds every touch event to a GestureDetector before normal dispatch, so paging still works while
 * a confirmed single tap calls the listener with this pager. onSingleTapConfirmed fires only after
 * the double-tap timeout passes without a second tap.
 */
package com.prinelix.mihmansho.Util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager that reports a single tap (not a swipe) to its OnClickListener.
 */
public class ClickableViewPager extends ViewPager {

    public interface OnClickListener {
        void onViewPagerClick(ViewPager view);
    }

    private OnClickListener onClickListener;
    /**
     * Every constructor creates it in init, so dispatchTouchEvent needs no null check.
     */
    private GestureDetector tapDetector;

    public ClickableViewPager(Context context) {
        super(context);
        init(context);
    }

    public ClickableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    // ViewPager has no three-argument constructor; the style is not applied.
    public ClickableViewPager(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        tapDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // With no listener the tap is ignored. The true returned here does not affect
                // dispatch, because the detector's result is discarded.
                if (onClickListener != null) onClickListener.onViewPagerClick(ClickableViewPager.this);
                return true;
            }
        });
    }

    /**
     * Passing null stops tap reports.
     */
    public void setOnViewPagerClickListener(OnClickListener listener) {
        onClickListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The detector only observes; every event still goes to super, so children and paging see
        // it unchanged.
        tapDetector.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }
}
