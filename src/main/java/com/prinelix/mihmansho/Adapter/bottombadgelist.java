/*
 * Renders Badge items as pill-shaped labels from item_bottombadge. On every bind it builds a
 * rounded background filled with the badge's background colour, sets the title and applies the
 * badge's text colour. Every position maps to WithImage, so one holder kind is used. Holders here
 * are recyclable, and every bind rewrites all three visual properties, so nothing carries over
 * from a previous badge.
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

import androidx.recyclerview.widget.RecyclerView;

import com.prinelix.mihmansho.Model.Badge;
import com.prinelix.mihmansho.R;

import java.util.List;

public class bottombadgelist extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    List<Badge> badges;

    public static final int WithImage = 0;
    public static final int WithoutImage = 1;

    /**
     * The badge list is held by reference, so the caller's changes appear only after a notify
     * call.
     */
    public bottombadgelist(List<Badge> badges, Activity activity) {
        this.badges = badges;

    }

    @Override
    public int getItemCount() {
        return badges.size();
    }

    @Override
    public int getItemViewType(int position) {
        // every row uses the image layout
        return position % 2 == 0 ? WithImage : WithImage;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A new drawable per bind gives each row its own instance instead of one shared mutable
        // background. The corner radius of 50 is in pixels, not dp.
        GradientDrawable gdDefault = new GradientDrawable();
        gdDefault.setCornerRadius(50);
        // The background string goes through Color.parseColor, which accepts forms like "#FFCC00"
        // and throws IllegalArgumentException on anything unrecognised. The text colour below
        // follows the same rule.
        gdDefault.setColor(Color.parseColor(badges.get(position).getBackground()));


        switch (holder.getItemViewType()) {
            case WithImage:

                ((ImageViewHolder) holder).backgroundLayout.setBackground(gdDefault);
                ((ImageViewHolder) holder).titleView.setText(badges.get(position).getTitle());
                ((ImageViewHolder) holder).titleView.setTextColor(Color.parseColor(badges.get(position).getTextColor()));


                break;


        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case WithImage:
                View view1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bottombadge, parent, false);
                return new ImageViewHolder(view1);

        }
        // Unreachable in practice, because getItemViewType yields only WithImage.
        return null;
    }


    /**
     * Caches the background layout and the title view once per holder for reuse on each bind.
     */
    public class ImageViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        RelativeLayout backgroundLayout;

        public ImageViewHolder(View itemView) {
            super(itemView);
            backgroundLayout = itemView.findViewById(R.id.rellitem);
            titleView = itemView.findViewById(R.id.text);

        }
    }

}
