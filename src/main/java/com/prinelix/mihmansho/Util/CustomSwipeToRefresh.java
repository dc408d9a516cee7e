/*
 * Records where each gesture goes down, and on a move declines interception once horizontal travel
 * exceeds both the touch slop and the vertical travel. The flag then holds for the rest of the
 * gesture, so turning vertical later cannot start a refresh. Every other case goes to the normal
 * refresh logic.
 */
package com.prinelix.mihmansho.Util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * SwipeRefreshLayout that leaves mostly horizontal drags to its children (sliders, pagers), so
 * they do not start a refresh.
 */
public class CustomSwipeToRefresh extends SwipeRefreshLayout {
    /**
     * The system touch slop in pixels; smaller moves do not count as horizontal.
     */
    private final int touchSlop;
    private float startX, startY;
    private boolean horizontalDrag;

    public CustomSwipeToRefresh(Context context) {
        this(context, null);
    }

    public CustomSwipeToRefresh(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    // SwipeRefreshLayout has no three-argument constructor; the style is not applied.
    public CustomSwipeToRefresh(Context context, AttributeSet attrs, int defStyle) {
        this(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = ev.getX();
                startY = ev.getY();
                // Each new gesture starts undecided.
                horizontalDrag = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getX() - startX);
                // With slop 24, dx 30 and dy 10, the drag is horizontal and returns false; with dx
                // 30 and dy 40 it falls through to super.
                if (horizontalDrag || (dx > touchSlop && dx > Math.abs(ev.getY() - startY))) {
                    horizontalDrag = true;
                    // Returning false leaves the event with the child without asking super.
                    return false;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
