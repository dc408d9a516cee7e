/*
 * Renders filtermodel entries as text rows using item_city, with the title set from each entry's
 * value. Because getItemViewType returns WithImage for every position, every holder is an
 * ImageViewHolder and the cast in onBindViewHolder holds.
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

public class categorylist2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int WithImage = 0;
    public static final int WithoutImage = 1;
    List<filtermodel> items;
    /**
     * The list is kept by reference, so its size and contents are read live on each count and bind
     * call.
     */
    public categorylist2(List<filtermodel> items, Activity activity){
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
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_city, parent, false);
                return new categorylist2.ImageViewHolder(view);
            default:
                return null;
        }
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder {

        TextView titleView;

        /**
         * Looks up the title view once when the row is inflated, and the holder then reuses it
         * across binds.
         */
        public ImageViewHolder(View itemView) {
            super(itemView);

            titleView = itemView.findViewById(R.id.title);
        }
    }
}
