/*
 * Lays out gallery images as rows. Glide loads each image from a URL adjusted by Utilty.sizepic,
 * and a badge shows the image's review status. A constructor flag decides whether the badge area
 * is shown on every row. Tapping an image posts a sendimagegallery event on the default EventBus
 * holding only the tapped row's adapter position.
 */
package com.prinelix.mihmansho.Adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.prinelix.mihmansho.Model.Gallery2;
import com.prinelix.mihmansho.R;
import com.prinelix.mihmansho.Util.Utilty;
import com.prinelix.mihmansho.event.sendimagegallery;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class gallerylist extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int WithImage = 0;
    public static final int WithoutImage = 1;

    public class ImageViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout imageLayout;
        ImageView image,status;
        RelativeLayout discountLayout;
        TextView discountText;

        public ImageViewHolder(@NonNull View itemView) {
            super(itemView);
            imageLayout=itemView.findViewById(R.id.rellimage);
            image=itemView.findViewById(R.id.image);
            status=itemView.findViewById(R.id.status);
            discountLayout=itemView.findViewById(R.id.relltexthostdiscount);
            discountText=itemView.findViewById(R.id.texthostdiscount);
            // Only the index is sent, not the item, so the subscriber has to resolve it against a
            // list in the same order as galleries.
            imageLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().post(new sendimagegallery(getAdapterPosition()));
                }
            });
        }
    }
    /**
     * Must be non-null, because onBindViewHolder unboxes it in an if on every bind.
     */
    Boolean hideDiscount;
    List<Gallery2> galleries;
    public gallerylist(List<Gallery2> galleries,Activity activity,Boolean hideDiscount){
        this.galleries=galleries;
        this.hideDiscount=hideDiscount;
    }

    @Override
    public int getItemCount() {
        return galleries.size();
    }

    @Override
    public int getItemViewType(int position) {
        return WithImage;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Visibility is set on both branches, so a recycled holder never keeps the badge state of
        // the row it showed before.
        if(hideDiscount)
            ((ImageViewHolder)holder).discountLayout.setVisibility(View.GONE);
        else
            ((ImageViewHolder)holder).discountLayout.setVisibility(View.VISIBLE);
            switch (holder.getItemViewType()) {

                case WithImage:
                    ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
                    // Utilty.sizepic receives the URL and "310" before Glide loads it. The
                    // holder's own context is used, so the load follows the view that shows it.
                    Glide.with(imageViewHolder.image.getContext()).load(Utilty.sizepic(galleries.get(position).getImageUrl(),"310")).into(imageViewHolder.image);
                    // The tick icon is the same on every row; only the badge background and label
                    // change with status.
                    imageViewHolder.status.setImageResource(R.drawable.tick);
                    // A true status selects the gradtaeed background and its fixed label. Any
                    // other value selects the graddiscount background and a different fixed label.
                    if(galleries.get(position).getStatus()==true){
                        imageViewHolder.discountLayout.setBackgroundResource(R.drawable.gradtaeed);
                        imageViewHolder.discountText.setText("تایید شده");
                    }
                    else{
                        imageViewHolder.discountLayout.setBackgroundResource(R.drawable.graddiscount);
                        imageViewHolder.discountText.setText("در حال بررسی");
                    }
                    break;
            }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch(viewType) {

            case WithImage:
                // The row is inflated without attaching it, leaving RecyclerView to add it to
                // parent.
                View v1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.itemgallery, parent, false);
                return new ImageViewHolder(v1);

        }
        return null;
    }
}
