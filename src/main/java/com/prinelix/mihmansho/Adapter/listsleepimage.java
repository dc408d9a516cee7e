/*
 * Draws one bed icon per string in a list, choosing between two bundled drawables instead of
 * loading the address. listsleep passes the expanded icon list with one string per bed, so a room
 * with two beds of one type shows two icons.
 */
package com.prinelix.mihmansho.Adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.prinelix.mihmansho.R;
import com.prinelix.mihmansho.Util.Utilty;

import java.util.List;

public class listsleepimage extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    public static final int WithoutImage = 1;
    public static final int WithImage = 0;
    List<String> image;

    public listsleepimage(List<String> element, Activity activity) {
        image = element;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case WithImage:
                View itemWithImage = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_listsleepimage, parent, false);
                return new ImageViewHolder(itemWithImage);
            default:
                return null;
        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        holder.setIsRecyclable(false);
        switch (getItemViewType(position)) {
            case WithImage: {
                // The string is passed through Utilty.addresshelp and only tested for the
                // substring "single-bed". Any other value shows the double bed drawable.
                String imageAddress = Utilty.addresshelp(image.get(position));
                if (imageAddress.contains("single-bed")) {
                    ((ImageViewHolder) holder).imagesleep.setBackgroundResource(R.drawable.singlebed);
                } else {
                    ((ImageViewHolder) holder).imagesleep.setBackgroundResource(R.drawable.doublebed);
                }
                break;
            }
        }
    }

    @Override
    public int getItemCount() {
        // One icon per string, with repeats counted separately.
        return image.size();
    }


    @Override
    public int getItemViewType(int position) {
        return WithImage;
    }


    public class ImageViewHolder extends RecyclerView.ViewHolder {
        public ImageView imagesleep;


        public ImageViewHolder(View itemView) {
            super(itemView);
            imagesleep = itemView.findViewById(R.id.imagesleep);
        }
    }
}
