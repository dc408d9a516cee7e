/*
 * Base for list adapters where a subclass supplies one row layout and a bind step. The base owns
 * the backing list and turns each change into the matching RecyclerView notification. Rows are
 * inflated per view holder in onCreateViewHolder and rebound by position through onBindItemHolder,
 * so a position indexes dataList directly.
 */
package com.prinelix.mihmansho.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * RecyclerView adapter over dataList: every row inflates getLayoutId() into a SuperViewHolder and
 * is bound by onBindItemHolder.
 */
public abstract class ListBaseAdapter<T> extends RecyclerView.Adapter<SuperViewHolder> {
    protected Context context;
    protected LayoutInflater inflater;
    /**
     * setDataList and addAll copy elements into this list rather than keeping the caller's
     * collection. getAll hands out this live list, so edits made through it send no notifications.
     */
    protected List<T> dataList = new ArrayList<>();

    public ListBaseAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public List<T> getAll() {
        return dataList;
    }

    public abstract int getLayoutId();

    public abstract void onBindItemHolder(SuperViewHolder holder, int position);

    @Override
    public SuperViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself. The parent still
        // supplies the layout params.
        return new SuperViewHolder(inflater.inflate(getLayoutId(), parent, false));
    }

    @Override
    public void onBindViewHolder(SuperViewHolder holder, int position) {
        onBindItemHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    // Replaces the rows; a null list leaves the adapter empty.
    public void setDataList(Collection<T> list) {
        dataList.clear();
        if (list != null) dataList.addAll(list);
        notifyDataSetChanged();
    }

    // Appends rows after the current ones.
    public void addAll(Collection<T> list) {
        int start = dataList.size();
        // start is read before adding, so with 3 rows and 2 new ones the inserted range is
        // positions 3 and 4. An empty list makes addAll return false, and nothing is notified.
        if (list != null && dataList.addAll(list)) notifyItemRangeInserted(start, list.size());
    }

    public void remove(int position) {
        dataList.remove(position);
        notifyItemRemoved(position);
        // Rows after the removed one shift down and are rebound with their new positions. Removing
        // position 1 of 5 leaves 4 rows and refreshes positions 1 to 3.
        notifyItemRangeChanged(position, dataList.size() - position);
    }

    public void clear() {
        dataList.clear();
        notifyDataSetChanged();
    }
}
