/*
 * Shows a grid or list of Gallerywall images, one ImageView per row, loaded through Glide from the
 * path returned by Utilty.sizepic for each item.
 */
package com.prinelix.mihmansho.Adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.prinelix.mihmansho.Model.Gallerywall;
import com.prinelix.mihmansho.R;
import com.prinelix.mihmansho.Util.Utilty;

import java.util.HashMap;
import java.util.List;

public class listgallerytravel extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int WithImage = 0;
    public static final int WithoutImage = 1;
    List<Gallerywall> galleryItems;

    private Context mContext;
    private int itemsCount;
    private HashMap<Integer, ImageViewHolder> items = new HashMap<>();


    /**
     * Only the list reference is kept. The activity argument is not stored.
     */
    public listgallerytravel(Activity activity, List<Gallerywall> galleryItems) {

        this.galleryItems = galleryItems;


    }

    /**
     * Adds nothing itself. Callers update the shared list and then call this to rebind all rows.
     */
    public void addItem() {
        notifyDataSetChanged();


    }


    @Override
    public int getItemCount() {
        return galleryItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        // All rows are WithImage and inflated from itemgallerytravel.
        return WithImage;
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        switch (holder.getItemViewType()) {


            case WithImage:

                ImageViewHolder withImage = (ImageViewHolder) holder;
                // Glide is bound to the image view's own context. Calling into on a recycled view
                // replaces any earlier load still pending for that view, so an old image does not
                // land on the new row.
                Glide.with(withImage.imageView.getContext())
                        .load(Utilty.sizepic(galleryItems.get(position).getImagePath(),"310"))
                        .into(withImage.imageView);

                break;

            case WithoutImage:


                break;
            default:
                break;


        }


    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        switch (viewType) {
            case WithImage:

                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.itemgallerytravel, parent, false);
                return new ImageViewHolder(view);
            case WithoutImage:

                break;
            default:

                break;


        }

        return null;
    }

    /**
     * Holds only the image view. No click handling is attached to gallery rows.
     */
    public class ImageViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView;


        public ImageViewHolder(final View view) {
            super(view);

            imageView = view.findViewById(R.id.image);


        }


    }
}
