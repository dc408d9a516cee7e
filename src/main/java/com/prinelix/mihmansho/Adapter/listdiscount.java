/*
 * Shows a read-only list of itemhostdiscount entries, each row showing the entry's title and value
 * from the item_discount layout. Rows have no click handling.
 */
package com.prinelix.mihmansho.Adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prinelix.mihmansho.Model.itemhostdiscount;
import com.prinelix.mihmansho.R;

import java.util.List;

public class listdiscount extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int WithImage = 0, WithoutImage = 1;
    List<itemhostdiscount> discounts;


    /**
     * Keeps only the list reference. The caller's later changes show after it notifies the
     * adapter.
     */
    public listdiscount(List<itemhostdiscount> discounts, Activity activity) {
        this.discounts = discounts;


    }

    @Override
    public int getItemCount() {


        return discounts.size();
    }

    @Override
    public int getItemViewType(int position) {

        // Every row is the WithImage type, which is inflated from item_discount.
        return WithImage;
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        switch (holder.getItemViewType()) {


            case WithImage:

                ImageViewHolder h = (ImageViewHolder) holder;
                // Title and value are set exactly as the model returns them, with no number
                // formatting.
                h.titleText.setText(discounts.get(position).getTitle());
                h.valueText.setText(discounts.get(position).getValue());

                break;

            default:

                break;


        }


    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        switch (viewType)

        {

            case WithImage:

                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_discount, parent, false);
                return new ImageViewHolder(view);


        }

        return null;
    }

    /**
     * Only looks up the two text views. No listeners are attached, so rows are display-only.
     */
    public class ImageViewHolder extends RecyclerView.ViewHolder {

        TextView titleText, valueText;

        public ImageViewHolder(final View view) {
            super(view);

            titleText = view.findViewById(R.id.title);
            valueText = view.findViewById(R.id.value);


        }


    }
}
