/*
 * Shows each DocumentTypeList entry's name in a RecyclerView, one row inflated from item_city per
 * entry. The adapter holds the caller's list by reference and reads it again on every bind, so a
 * caller that changes that list then calls addItem to make the view rebind every row from it. Only
 * the name is read from each entry.
 */
package com.prinelix.mihmansho.Adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prinelix.mihmansho.Model.DocumentTypeList;
import com.prinelix.mihmansho.R;

import java.util.HashMap;
import java.util.List;

public class listtaeed extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    List<DocumentTypeList> documentTypes;
    private Context mContext;
    private int itemsCount;
    private HashMap<Integer, ImageViewHolder> items = new HashMap<>();
    public static final int WithImage = 0;
    public static final int WithoutImage = 1;


    public listtaeed(List<DocumentTypeList> documentTypes, Activity activity) {
        this.documentTypes = documentTypes;

    }

    /**
     * Rebinds every visible row through notifyDataSetChanged. It adds nothing itself, so the
     * shared list must already hold the new entries when this is called.
     */
    public void addItem() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows instead of failing on
        // size().
        if (documentTypes != null) {
            return documentTypes.size();
        } else {
            return 0;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports WithImage, so onCreateViewHolder always takes the WithImage case
        // and builds an ImageViewHolder.
        return WithImage;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because the only view type in use produces an ImageViewHolder.
        ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
        imageViewHolder.titleView.setText(documentTypes.get(position).getName());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case WithoutImage:
                break;
            case WithImage:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_city, parent, false);
                return new ImageViewHolder(view);

        }
        return null;
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;


        public ImageViewHolder(View itemView) {
            super(itemView);


            titleView = (TextView) itemView.findViewById(R.id.title);


        }

    }


}
