/*
 * Shows each string of a list as one text row, in list order, using R.layout.item_listsleepdes.
 * listsleep builds one of these for each room's description lines.
 */
package com.prinelix.mihmansho.Adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prinelix.mihmansho.R;

import java.util.List;

public class listsleepdes extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    public static final int WithoutImage = 1;
    public static final int WithImage = 0;
    List<String> descriptions;

    /**
     * Keeps the given list by reference and does not use activity. getItemCount reads the list's
     * size, so it must not be null.
     */
    public listsleepdes(List<String> element, Activity activity) {
        descriptions = element;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case WithImage:
                View itemWithImage = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_listsleepdes, parent, false);
                return new ImageViewHolder(itemWithImage);
            default:
                return null;
        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Rows are kept out of the recycled pool, as in listsleep.
        holder.setIsRecyclable(false);
        switch (getItemViewType(position)) {
            case WithImage: {
                ((ImageViewHolder) holder).sleepdes.setText(descriptions.get(position));

                break;
            }
        }
    }

    @Override
    public int getItemCount() {
        return descriptions.size();
    }


    @Override
    public int getItemViewType(int position) {
        return WithImage;
    }


    public class ImageViewHolder extends RecyclerView.ViewHolder {
        public TextView sleepdes;


        public ImageViewHolder(View itemView) {
            super(itemView);
            sleepdes = itemView.findViewById(R.id.sleepdes);
        }
    }
}
