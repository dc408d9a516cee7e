// Stand-in for library CenterPositionHelperRecyclerView (com.vefgh): not served by any reachable registry.
// Reports the adapter position of the child nearest the list's centre whenever it changes while the list is at rest.
package com.vefgh.centerpositionhelperrecyclerview;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class CenterPosition {
    public static CenterPosition init() {
        return new CenterPosition();
    }

    public void setRecyclerview(RecyclerView recyclerView, LinearLayoutManager layoutManager, final CenterListener listener) {
        watch(recyclerView, layoutManager, new getPosition() {
            @Override
            public void position(int i) {
                listener.onCenterView(i);
            }
        });
    }

    public void setRecyclerview(RecyclerView recyclerView, final LinearLayoutManager layoutManager, final getPosition listener) {
        watch(recyclerView, layoutManager, listener);
    }

    private void watch(RecyclerView recyclerView, final LinearLayoutManager layoutManager, final getPosition listener) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            int last = RecyclerView.NO_POSITION;

            @Override
            public void onScrollStateChanged(RecyclerView view, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) check(view);
            }

            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                if (view.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) check(view);
            }

            private void check(RecyclerView view) {
                boolean horizontal = layoutManager.getOrientation() == RecyclerView.HORIZONTAL;
                float middle = (horizontal ? view.getWidth() : view.getHeight()) / 2f;
                float best = Float.MAX_VALUE;
                int position = RecyclerView.NO_POSITION;
                for (int i = 0; i < layoutManager.getChildCount(); i++) {
                    View child = layoutManager.getChildAt(i);
                    float distance = Math.abs((horizontal ? child.getLeft() + child.getRight() : child.getTop() + child.getBottom()) / 2f - middle);
                    if (distance < best) {
                        best = distance;
                        position = layoutManager.getPosition(child);
                    }
                }
                if (position != RecyclerView.NO_POSITION && position != last) {
                    last = position;
                    listener.position(position);
                }
            }
        });
    }

    public interface CenterListener {
        void onCenterView(int position);
    }

    public interface getPosition {
        void position(int i);
    }
}
