/*
 * Lists DatesAvailable entries in the itemdate layout, showing each entry's name, date and travel
 * duration. The date and duration pass through FormatHelper.toPersianNumber2 before display. Only
 * one view type exists, so every holder is an ImageViewHolder.
 */
package com.prinelix.mihmansho.Adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import com.prinelix.mihmansho.FormatHelper;
import com.prinelix.mihmansho.Model.DatesAvailable;
import com.prinelix.mihmansho.R;

import java.util.List;

public class datelist extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int WithImage = 0;
    public static final int WithoutImage = 1;
    List<DatesAvailable> items;
    /**
     * The list is stored by reference, so the caller must notify the adapter after changing it.
     */
    public datelist(List<DatesAvailable> items, Activity activity){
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
        imageHolder.nameView.setText(items.get(position).getName());
        // The date and duration are both converted with FormatHelper.toPersianNumber2, while the
        // name is shown exactly as stored.
        imageHolder.dateView.setText(FormatHelper.toPersianNumber2(items.get(position).getDate()));
        imageHolder.durationView.setText(FormatHelper.toPersianNumber2(items.get(position).getDurationTravel()));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        switch (viewType) {
            case WithImage:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.itemdate, parent, false);
                return new ImageViewHolder(view);
            default:
                return null;
        }
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder {

        TextView nameView;
        TextView dateView;
        TextView durationView;

        public ImageViewHolder(View itemView) {
            super(itemView);

            nameView = itemView.findViewById(R.id.name);
            dateView = itemView.findViewById(R.id.datetxt);
            // The id DurationTravel must exist in itemdate, because the bind step writes the
            // converted duration here.
            durationView = itemView.findViewById(R.id.DurationTravel);
            // The buy button reference is held only in this local variable and is not kept in the
            // holder.
            AppCompatButton addToMyList = itemView.findViewById(R.id.buy);
        }
    }
}
