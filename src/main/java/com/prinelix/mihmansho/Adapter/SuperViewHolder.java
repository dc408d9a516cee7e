/*
 * A ViewHolder that caches child views by id in a SparseArray, so each id costs one findViewById
 * per holder.
 */
package com.prinelix.mihmansho.Adapter;

import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SuperViewHolder extends RecyclerView.ViewHolder {
    private SparseArray<View> views;

    public SuperViewHolder(View itemView) {
        super(itemView);
        views = new SparseArray<>();
    }

    /**
     * Returns the view cast to the caller's type T. A wrong T fails with ClassCastException at the
     * call site, and an id that is not found is stored as null and looked up again next time.
     */
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }
}
