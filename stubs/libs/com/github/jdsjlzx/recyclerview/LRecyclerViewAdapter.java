// Stand-in for library LRecyclerView (com.github.jdsjlzx): not served by any reachable registry.
package com.github.jdsjlzx.recyclerview;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps an adapter with, in order: the owning LRecyclerView's pull-to-refresh header, the header views,
 * the inner items, the footer views and the owner's load-more footer. The inner adapter's holders see
 * their own positions (getBindingAdapterPosition / getAdapterPosition).
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class LRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int REFRESH = Integer.MIN_VALUE, LOAD = REFRESH + 1, HEADER = REFRESH + 2, FOOTER = HEADER + 1000;
    private final RecyclerView.Adapter inner;
    private final List<View> headers = new ArrayList<>(), footers = new ArrayList<>();
    private LRecyclerView owner;

    public LRecyclerViewAdapter(RecyclerView.Adapter<? extends RecyclerView.ViewHolder> innerAdapter) {
        inner = innerAdapter;
        inner.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int start, int count) {
                notifyItemRangeChanged(start + offset(), count);
            }

            @Override
            public void onItemRangeChanged(int start, int count, Object payload) {
                notifyItemRangeChanged(start + offset(), count, payload);
            }

            @Override
            public void onItemRangeInserted(int start, int count) {
                notifyItemRangeInserted(start + offset(), count);
            }

            @Override
            public void onItemRangeRemoved(int start, int count) {
                notifyItemRangeRemoved(start + offset(), count);
            }

            @Override
            public void onItemRangeMoved(int from, int to, int count) {
                if (count == 1) notifyItemMoved(from + offset(), to + offset());
                else notifyDataSetChanged();
            }
        });
    }

    void attach(LRecyclerView owner) {
        this.owner = owner;
    }

    public void addHeaderView(View view) {
        headers.add(view);
        notifyDataSetChanged();
    }

    public void addFooterView(View view) {
        footers.add(view);
        notifyDataSetChanged();
    }

    /** Removes the views added with addFooterView. */
    public void removeFooterView() {
        footers.clear();
        notifyDataSetChanged();
    }

    private int refreshSlots() {
        return owner != null && owner.pullRefreshEnabled ? 1 : 0;
    }

    int offset() {
        return refreshSlots() + headers.size();
    }

    int innerCount() {
        return inner.getItemCount();
    }

    /** Whether the adapter position holds an item of the inner adapter. */
    public boolean isInner(int position) {
        int p = position - offset();
        return p >= 0 && p < inner.getItemCount();
    }

    @Override
    public int getItemCount() {
        return offset() + inner.getItemCount() + footers.size() + (owner != null && owner.loadMoreEnabled ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (position < refreshSlots()) return REFRESH;
        int p = position - refreshSlots();
        if (p < headers.size()) return HEADER + p;
        p -= headers.size();
        if (p < inner.getItemCount()) return inner.getItemViewType(p);
        p -= inner.getItemCount();
        return p < footers.size() ? FOOTER + p : LOAD;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = viewType == REFRESH ? owner.refreshHeader : viewType == LOAD ? owner.loadFooter
                : viewType >= HEADER && viewType < HEADER + headers.size() ? headers.get(viewType - HEADER)
                : viewType >= FOOTER && viewType < FOOTER + footers.size() ? footers.get(viewType - FOOTER) : null;
        if (view == null) return inner.createViewHolder(parent, viewType);
        if (view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
        RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(view) {
        };
        holder.setIsRecyclable(false);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (isInner(position)) inner.bindViewHolder(holder, position - offset());
    }

    @Override
    public int findRelativeAdapterPositionIn(@NonNull RecyclerView.Adapter<? extends RecyclerView.ViewHolder> adapter,
                                             @NonNull RecyclerView.ViewHolder holder, int localPosition) {
        if (adapter == this) return localPosition;
        return adapter == inner && isInner(localPosition) ? localPosition - offset() : RecyclerView.NO_POSITION;
    }

    private boolean special(RecyclerView.ViewHolder holder) {
        return holder.getItemViewType() >= REFRESH && holder.getItemViewType() < FOOTER + 1000;
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        if (!special(holder)) inner.onViewRecycled(holder);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        if (!special(holder)) inner.onViewAttachedToWindow(holder);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        if (!special(holder)) inner.onViewDetachedFromWindow(holder);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        inner.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        inner.onDetachedFromRecyclerView(recyclerView);
    }
}
