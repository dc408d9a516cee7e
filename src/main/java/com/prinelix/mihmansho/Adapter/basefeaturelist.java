/*
 * Shows itemfeaturehome entries as single text lines inflated from item_basefeature. Every
 * position maps to the WithImage type, so only one holder kind is ever created and bound.
 */
package com.prinelix.mihmansho.Adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prinelix.mihmansho.Model.itemfeaturehome;
import com.prinelix.mihmansho.R;

import java.util.List;

public class basefeaturelist extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    List<itemfeaturehome> items;

    public static final int WithImage = 0;
    /**
     * No position maps to this constant, because getItemViewType always yields WithImage.
     */
    public static final int WithoutImage = 1;

    public basefeaturelist(List<itemfeaturehome> items,Activity activity) {
        this.items = items;

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // every row uses the image layout
        return position % 2 == 0 ? WithImage : WithImage;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {


        // The text is the name, " : " and the value joined. For example, name "Rooms" with value 3
        // reads "Rooms : 3".
        switch (holder.getItemViewType()) {
            case WithImage:

                ((ImageViewHolder)holder).titleView.setText(items.get(position).getName()+" : "+items.get(position).getValue() );

                break;


        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case WithImage:
                View view1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_basefeature, parent, false);
                return new ImageViewHolder(view1);

        }
        // This is reached only for a view type other than WithImage, which getItemViewType does
        // not produce.
        return null;
    }


    /**
     * Caches the single title view once per holder, so binding does no lookup.
     */
    public class ImageViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;

        public ImageViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.title);

        }
    }

}
