/*
 * Lists workplane entries as rows of a day label and a description, with the description passed
 * through FormatHelper.toPersianNumber2 before display. Each position gets the WithImage type, so
 * every row is an ImageViewHolder inflated from R.layout.item_plane.
 */
package com.prinelix.mihmansho.Adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prinelix.mihmansho.FormatHelper;
import com.prinelix.mihmansho.Model.workplane;
import com.prinelix.mihmansho.R;

import java.util.List;

public class planlist extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

//class

    public class ImageViewHolder extends RecyclerView.ViewHolder {

        TextView dayText;
        TextView descriptionText;

        public ImageViewHolder(@NonNull View itemView) {
            super(itemView);

            dayText = itemView.findViewById(R.id.day);
            descriptionText = itemView.findViewById(R.id.description);
        }
    }

    //fields
    List<workplane> plans;
    public static final int WithoutImage = 1;
    public static final int WithImage = 0;


    //Constructor


    public planlist(List<workplane> plans, Activity activity) {
        // The list is kept by reference and the activity argument is dropped; a null list makes
        // getItemCount throw a NullPointerException.
        this.plans = plans;

    }

    @Override
    public int getItemCount() {
        return plans.size();
    }

    @Override
    public int getItemViewType(int position) {


        return WithImage;

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ImageViewHolder ivh = (ImageViewHolder) holder;

        // The day is set without formatting; only the description goes through the number
        // conversion.
        ivh.dayText.setText(plans.get(position).getDay());
        ivh.descriptionText.setText(FormatHelper.toPersianNumber2(plans.get(position).getDescription()));






    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        switch (viewType) {


            case WithImage:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_plane, parent, false);
                return new ImageViewHolder(view);


        }

        // Only reached for a view type other than WithImage, which getItemViewType never returns.
        return null;
    }



}
