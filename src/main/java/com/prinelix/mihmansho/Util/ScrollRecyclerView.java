/*
 * RecyclerView that smooth-scrolls until a chosen item's top lines up with the list's top. When
 * the target lies at or past the last visible row, a plain smooth scroll first brings it on
 * screen. A pending flag then lets the idle-state listener do a second scroll that aligns it. The
 * layout manager must be set through the LinearLayoutManager overload before moveToPosition is
 * called.
 */
package com.prinelix.mihmansho.Util;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class ScrollRecyclerView extends RecyclerView {
    int targetPosition = 0;
    boolean scrollPending = false;
    LinearLayoutManager layoutManager;

    public ScrollRecyclerView(Context context) {
        super(context);
        addAlignScrollListener();
    }

    public ScrollRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        addAlignScrollListener();
    }

    public void addAlignScrollListener() {
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (scrollPending && layoutManager != null && newState == SCROLL_STATE_IDLE) {
                    scrollPending = false;
                    int nPosition = layoutManager.findFirstVisibleItemPosition();
                    // Child index of the target: for example, target 12 with first visible item 9
                    // gives child 3. The aligning scroll is skipped if the index falls outside the
                    // attached children.
                    int index = targetPosition - nPosition;
                    if (index >= 0 && index < getChildCount()) {
                        int top = getChildAt(index).getTop();
                        smoothScrollBy(0, top);
                    }
                }
            }
        });
    }

    public void moveToPosition(int n) {
        targetPosition = n;
        int nFirst = layoutManager.findFirstVisibleItemPosition();
        int nLast = layoutManager.findLastVisibleItemPosition();

        if (n < nFirst) {
            smoothScrollToPosition(n);
        } else if (n < nLast) {
            int top = getChildAt(n - nFirst).getTop();
            smoothScrollBy(0, top);
        } else {
            smoothScrollToPosition(n);
            scrollPending = true;
        }
    }

    /**
     * Only this overload records the manager; a call typed as RecyclerView.LayoutManager leaves
     * the field null.
     */
    public void setLayoutManager(LinearLayoutManager layout) {
        super.setLayoutManager(layout);
        layoutManager = layout;
    }

}
