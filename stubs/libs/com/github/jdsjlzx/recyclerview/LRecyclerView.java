// Stand-in for library LRecyclerView (com.github.jdsjlzx): not served by any reachable registry.
package com.github.jdsjlzx.recyclerview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnNetWorkErrorListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;

/**
 * A RecyclerView for an LRecyclerViewAdapter: pulling down at the top refreshes, reaching the end loads
 * more, and a footer shows loading, no more or a network error (a tap on it reloads).
 */
public class LRecyclerView extends RecyclerView {
    private static final int NORMAL = 0, LOADING = 1, NO_MORE = 2, NET_ERROR = 3;
    final LinearLayout refreshHeader, loadFooter;
    boolean pullRefreshEnabled = true, loadMoreEnabled = true;
    /**
     * These default hints are short symbols and an empty no-more text, while the library's own
     * footer shows worded hints by default, so setFooterViewHint is what makes the footer readable
     * here.
     */
    private String loadingHint = "…", noMoreHint = "", noNetworkHint = "↻";
    private boolean refreshing, loading, noMore;
    private int footerState = NORMAL, pageSize = 10, pull;
    private float lastY = -1;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private OnNetWorkErrorListener netWorkErrorListener;

    public LRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public LRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The pull header here is just a small spinner and a hint whose height follows the drag,
        // unlike the library's default arrow refresh header, which shows an arrow and status text.
        refreshHeader = bar(context);
        loadFooter = bar(context);
        loadFooter.setOnClickListener(v -> {
            if (footerState == NET_ERROR && netWorkErrorListener != null) {
                loading = true;
                setFooter(LOADING);
                netWorkErrorListener.reload();
            }
        });
        setFooter(NORMAL);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState == SCROLL_STATE_IDLE) maybeLoadMore();
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (dy > 0) maybeLoadMore();
            }
        });
    }

    private static LinearLayout bar(Context context) {
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        bar.setPadding(pad, pad, pad, pad);
        bar.addView(new ProgressBar(context, null, android.R.attr.progressBarStyleSmall));
        TextView hint = new TextView(context);
        hint.setPadding(pad, 0, pad, 0);
        bar.addView(hint);
        bar.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        return bar;
    }

    private static void setHeight(LinearLayout bar, int height) {
        ViewGroup.LayoutParams lp = bar.getLayoutParams();
        lp.height = height;
        bar.setLayoutParams(lp);
    }

    private static void color(Context c, LinearLayout bar, int indicatorColor, int hintColor, int backgroundColor) {
        ((ProgressBar) bar.getChildAt(0)).setIndeterminateTintList(ColorStateList.valueOf(ContextCompat.getColor(c, indicatorColor)));
        ((TextView) bar.getChildAt(1)).setTextColor(ContextCompat.getColor(c, hintColor));
        bar.setBackgroundColor(ContextCompat.getColor(c, backgroundColor));
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        if (adapter instanceof LRecyclerViewAdapter) ((LRecyclerViewAdapter) adapter).attach(this);
        super.setAdapter(adapter);
        fitSpans();
    }

    @Override
    public void setLayoutManager(@Nullable LayoutManager layout) {
        super.setLayoutManager(layout);
        fitSpans();
    }

    /** In a grid the refresh header, header and footer views span the whole row. */
    private void fitSpans() {
        if (!(getLayoutManager() instanceof GridLayoutManager) || !(getAdapter() instanceof LRecyclerViewAdapter)) return;
        final GridLayoutManager grid = (GridLayoutManager) getLayoutManager();
        final LRecyclerViewAdapter adapter = (LRecyclerViewAdapter) getAdapter();
        GridLayoutManager.SpanSizeLookup current = grid.getSpanSizeLookup();
        final GridLayoutManager.SpanSizeLookup own = current instanceof FullSpans ? ((FullSpans) current).own : current;
        grid.setSpanSizeLookup(new FullSpans(own) {
            @Override
            public int getSpanSize(int position) {
                return adapter.isInner(position) ? own.getSpanSize(position - adapter.offset()) : grid.getSpanCount();
            }
        });
    }

    private abstract static class FullSpans extends GridLayoutManager.SpanSizeLookup {
        final GridLayoutManager.SpanSizeLookup own;

        FullSpans(GridLayoutManager.SpanSizeLookup own) {
            this.own = own;
        }
    }

    private int innerCount() {
        return getAdapter() instanceof LRecyclerViewAdapter ? ((LRecyclerViewAdapter) getAdapter()).innerCount() : 0;
    }

    private void setFooter(int state) {
        footerState = state;
        String hint = state == LOADING ? loadingHint : state == NO_MORE ? noMoreHint : state == NET_ERROR ? noNetworkHint : "";
        boolean show = state == LOADING || state == NET_ERROR || (state == NO_MORE && innerCount() >= pageSize && !hint.trim().isEmpty());
        loadFooter.getChildAt(0).setVisibility(state == LOADING ? VISIBLE : GONE);
        ((TextView) loadFooter.getChildAt(1)).setText(hint);
        setHeight(loadFooter, show ? ViewGroup.LayoutParams.WRAP_CONTENT : 0);
    }

    private void setPull(int height) {
        pull = height;
        ((TextView) refreshHeader.getChildAt(1)).setText(refreshing ? loadingHint : "");
        setHeight(refreshHeader, height);
    }

    private int threshold() {
        return (int) (56 * getResources().getDisplayMetrics().density);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (pullRefreshEnabled && refreshListener != null && !refreshing && !loading && getAdapter() instanceof LRecyclerViewAdapter) {
            int action = e.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN) {
                lastY = e.getRawY();
            } else if (action == MotionEvent.ACTION_MOVE) {
                if (lastY < 0) lastY = e.getRawY();
                float dy = e.getRawY() - lastY;
                lastY = e.getRawY();
                if (pull > 0 || (dy > 0 && !canScrollVertically(-1))) {
                    setPull(Math.max(0, pull + (int) (dy / 2)));
                    if (pull > 0) return true;
                }
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                lastY = -1;
                if (pull >= threshold()) {
                    refreshing = true;
                    noMore = false;
                    setFooter(NORMAL);
                    setPull(threshold());
                    refreshListener.onRefresh();
                } else if (pull > 0) {
                    setPull(0);
                }
            }
        }
        return super.onTouchEvent(e);
    }

    private void maybeLoadMore() {
        if (loadMoreListener == null || !loadMoreEnabled || loading || refreshing || noMore || footerState == NET_ERROR
                || innerCount() == 0 || getChildCount() == 0) return;
        int last = getChildAdapterPosition(getChildAt(getChildCount() - 1));
        if (last >= getAdapter().getItemCount() - 1) {
            loading = true;
            setFooter(LOADING);
            loadMoreListener.onLoadMore();
        }
    }

    /** Ends a refresh or a load; pageSize is the size of one page, and shorter lists show no "no more" footer. */
    public void refreshComplete(int pageSize) {
        this.pageSize = pageSize;
        loading = false;
        if (refreshing) {
            refreshing = false;
            setPull(0);
        }
        setFooter(noMore ? NO_MORE : NORMAL);
    }

    public void setNoMore(boolean noMore) {
        this.noMore = noMore;
        loading = false;
        setFooter(noMore ? NO_MORE : NORMAL);
    }

    public void setFooterViewHint(String loading, String noMore, String noNetwork) {
        loadingHint = loading;
        noMoreHint = noMore;
        noNetworkHint = noNetwork;
        setFooter(footerState);
    }

    public void setFooterViewColor(int indicatorColor, int hintColor, int backgroundColor) {
        color(getContext(), loadFooter, indicatorColor, hintColor, backgroundColor);
    }

    public void setHeaderViewColor(int indicatorColor, int hintColor, int backgroundColor) {
        color(getContext(), refreshHeader, indicatorColor, hintColor, backgroundColor);
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
        if (getAdapter() != null) getAdapter().notifyDataSetChanged();
    }

    public void setLoadMoreEnabled(boolean enabled) {
        loadMoreEnabled = enabled;
        if (getAdapter() != null) getAdapter().notifyDataSetChanged();
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    /** Shows the network error footer; a tap on it calls reload(). */
    public void setOnNetWorkErrorListener(OnNetWorkErrorListener listener) {
        netWorkErrorListener = listener;
        loading = false;
        setFooter(NET_ERROR);
    }
}
