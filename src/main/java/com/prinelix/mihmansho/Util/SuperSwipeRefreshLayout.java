/*
 * Saves the finger's Y on each ACTION_DOWN in onInterceptTouchEvent. On each ACTION_MOVE that is
 * not during a refresh, onTouchEvent measures the downward drag from that point and compares it
 * with a 64dp threshold. Reporting happens only after setOnPullRefreshListener, which also passes
 * the base class's refresh callback on to the same listener. Every event is still handed to
 * SwipeRefreshLayout.
 */
package com.prinelix.mihmansho.Util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * SwipeRefreshLayout that also reports how far the user has pulled (onPullDistance, in pixels)
 * and whether letting go now would refresh (onPullEnable).
 */
public class SuperSwipeRefreshLayout extends SwipeRefreshLayout {

    public interface OnPullRefreshListener {
        void onRefresh();

        void onPullDistance(int distance);

        void onPullEnable(boolean enable);
    }

    /**
     * This stays null until setOnPullRefreshListener is called, and while it is null no pull
     * distance is reported.
     */
    private OnPullRefreshListener pullListener;
    private float startY;
    /**
     * Holds the last threshold state sent, cleared on each new touch so that the next crossing is
     * reported again.
     */
    private boolean pullEnabled;
    /**
     * For example, a density of 2.0 gives 128 px.
     */
    private final float triggerDistance;

    public SuperSwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public SuperSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        triggerDistance = 64 * context.getResources().getDisplayMetrics().density;
    }

    // SwipeRefreshLayout has no three-argument constructor; the style is not applied.
    public SuperSwipeRefreshLayout(Context context, AttributeSet attrs, int defStyle) {
        this(context, attrs);
    }

    public void setOnPullRefreshListener(final OnPullRefreshListener listener) {
        pullListener = listener;
        setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                listener.onRefresh();
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            startY = ev.getY();
            pullEnabled = false;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (pullListener != null && ev.getActionMasked() == MotionEvent.ACTION_MOVE && !isRefreshing()) {
            // An upward drag is clamped to 0, so the distance is never negative.
            int distance = (int) Math.max(0, ev.getY() - startY);
            pullListener.onPullDistance(distance);
            boolean enable = distance >= triggerDistance;
            // onPullEnable fires only when the threshold is crossed. With 128 px, moves of 100,
            // 130 and 120 px send nothing, then true, then false.
            if (enable != pullEnabled) {
                pullEnabled = enable;
                pullListener.onPullEnable(enable);
            }
        }
        return super.onTouchEvent(ev);
    }
}
