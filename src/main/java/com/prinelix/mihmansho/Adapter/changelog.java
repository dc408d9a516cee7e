/*
 * Lists filtermodel entries as change rows, inflating item_change and writing each entry's value
 * into that layout's title view. Every position uses the single WithImage type, so each row comes
 * from the first switch branch and is bound as an ImageViewHolder.
 */
package com.prinelix.mihmansho.Adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prinelix.mihmansho.Model.filtermodel;
import com.prinelix.mihmansho.R;

import java.util.List;

public class changelog extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int WithImage = 0;
    public static final int WithoutImage = 1;
    List<filtermodel> items;
    /**
     * Stores the given list by reference, so edits by the caller need a notify call before they
     * show on screen.
     */
    public changelog(List<filtermodel> items, Activity activity){
        this.items = items;

    }

    @Override
    public int getItemCount() {
        return  items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return WithImage;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        final ImageViewHolder imageHolder = (ImageViewHolder) holder;
        imageHolder.titleView.setText(items.get(position).getValue());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        switch (viewType) {
            case WithImage:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_change, parent, false);
                return new changelog.ImageViewHolder(view);
            default:
                return null;
        }
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder {

        TextView titleView;

        /**
         * The title view comes from item_change, which must therefore contain a view with the id
         * title.
         */
        public ImageViewHolder(View itemView) {
            super(itemView);

            titleView = itemView.findViewById(R.id.title);
        }
    }
}
