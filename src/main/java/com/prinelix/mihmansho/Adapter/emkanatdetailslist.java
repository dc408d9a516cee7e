/*
 * Shows Sub groups, each as an optional title above a nested vertical list of its attributes
 * rendered by itememkanatdetailslist. A divider separates groups and is hidden after the last one.
 * The activity is stored so each bind can build the nested layout manager and adapter.
 */
package com.prinelix.mihmansho.Adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prinelix.mihmansho.Model.Sub;
import com.prinelix.mihmansho.R;

import java.util.List;

public class emkanatdetailslist extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int WithImage = 0;
    public static final int WithoutImage = 1;
    List<Sub> items;
    Activity activity;
    /**
     * Color.parseColor's return value is not kept, so only items and activity make up the
     * adapter's state.
     */
    public emkanatdetailslist(List<Sub> items, Activity activity){
        Color.parseColor("#000000");
        this.items = items;
        this.activity = activity;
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
        // The title shows only when it is non-null and not empty. A title of "" sets the view
        // GONE, so the row collapses to just its attribute list.
        if (items.get(position).getTitle() != null && !items.get(position).getTitle().equals("")){
            ((ImageViewHolder) holder).titleView.setVisibility(View.VISIBLE);
            ((ImageViewHolder) holder).titleView.setText(items.get(position).getTitle());
        }else {
            ((ImageViewHolder)holder).titleView.setVisibility(View.GONE);
        }
        // A new child adapter is built from this Sub's attributes on every bind, so a recycled row
        // never shows another group's attributes.
        itememkanatdetailslist adapter =new itememkanatdetailslist(items.get(position).getAttributes(),activity);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        ((ImageViewHolder)holder).attributesRecycler.setHasFixedSize(true);
        ((ImageViewHolder)holder).attributesRecycler.setLayoutManager(layoutManager);
        ((ImageViewHolder)holder).attributesRecycler.setAdapter(adapter);
        // With three groups, positions 0 and 1 show the divider and position 2 hides it. Both
        // branches set visibility because a recycled holder may carry the previous state.
        if (position == items.size() -1)
            ((ImageViewHolder)holder).dividerLayout.setVisibility(View.GONE);
        else
            ((ImageViewHolder)holder).dividerLayout.setVisibility(View.VISIBLE);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        switch (viewType) {
            case WithImage:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.itememkanatdetails, parent, false);
                return new ImageViewHolder(view);
            default:
                return null;
        }
    }


    /**
     * Caches the divider, the nested attribute list and the title from itememkanatdetails for
     * reuse across binds.
     */
    public class ImageViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout dividerLayout;
        RecyclerView attributesRecycler;
        TextView titleView;

        public ImageViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.itemTitle);
            attributesRecycler = itemView.findViewById(R.id.recycler_view_list);
            dividerLayout = itemView.findViewById(R.id.relldivider);
        }
    }
}
