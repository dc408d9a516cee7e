/*
 * Renders Badge entries as rounded coloured labels whose background and text colours come from
 * strings on each badge. Each bind builds a fresh GradientDrawable with the badge's background
 * colour and sets it on the row layout, then sets the title and its text colour. All positions are
 * typed WithImage and inflated from R.layout.item_topbadge.
 */
package com.prinelix.mihmansho.Adapter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prinelix.mihmansho.Model.Badge;
import com.prinelix.mihmansho.R;

import java.util.List;

public class topbadgelist extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

//class

    public class ImageViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout badgeLayout;
        TextView titleText;

        public ImageViewHolder(@NonNull View itemView) {
            super(itemView);
            badgeLayout = itemView.findViewById(R.id.rellitem);
            titleText = itemView.findViewById(R.id.text);
        }
    }




    //fields
    List<Badge> badges;
    public static final int WithoutImage = 1;
    public static final int WithImage = 0;


    //Constructor


    public topbadgelist(List<Badge> badges, Activity activity) {
        this.badges = badges;

    }

    @Override
    public int getItemCount() {
        return badges.size();
    }

    @Override
    public int getItemViewType(int position) {


        return WithImage;

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // A new drawable is built on each bind, so each row owns its own background.
        GradientDrawable shape = new GradientDrawable();
        // A radius of 50 pixels rounds the ends fully on rows up to 100 pixels tall.
        shape.setCornerRadius(50);
        // Color.parseColor accepts strings such as "#FF5722" or "#80FF5722"; an unrecognised
        // format throws IllegalArgumentException and fails the bind.
        shape.setColor(Color.parseColor(badges.get(position).getBackground()));




        ImageViewHolder ivh = (ImageViewHolder) holder;

        ivh.badgeLayout.setBackground(shape);
        ivh.titleText.setText(badges.get(position).getTitle());
        // The text colour is parsed the same way from getTextColor.
        ivh.titleText.setTextColor(Color.parseColor(badges.get(position).getTextColor()));



    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        switch (viewType) {


            case WithImage:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_topbadge, parent, false);
                return new ImageViewHolder(view);


        }

        return null;
    }



}
