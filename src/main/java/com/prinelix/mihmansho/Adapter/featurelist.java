/*
 * Shows a list of Feature items as rows of an item_feature layout, writing each item's name
 * attribute into the row's title. Every position reports WithImage, so creation inflates that one
 * layout and binding takes its single branch; the image view is looked up but not set during
 * binding.
 */
package com.prinelix.mihmansho.Adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prinelix.mihmansho.Model.Feature;
import com.prinelix.mihmansho.R;

import java.util.List;

public class featurelist extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int WithImage = 0;
    public static final int WithoutImage = 1;

    public class ImageViewHolder extends RecyclerView.ViewHolder {
        ImageView imageFeature;
        TextView title;

        public ImageViewHolder(@NonNull View itemView) {
            super(itemView);
            imageFeature = itemView.findViewById(R.id.imagefeature);
            title = itemView.findViewById(R.id.title);
        }
    }

    List<Feature> features;

    /**
     * Keeps only the list reference; the Activity argument is not stored.
     */
    public featurelist(List<Feature> features, Activity activity){
        this.features=features;
    }

    @Override
    public int getItemCount() {
        // Binding indexes features by the same positions, so the list must not shrink without a
        // matching notify call.
        return features.size();
    }

    @Override
    public int getItemViewType(int position) {
        return WithImage;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        switch (holder.getItemViewType()) {
            case WithImage:
                ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
                // Each bind writes the title, so a recycled holder never keeps the previous item's
                // name.
                imageViewHolder.title.setText(features.get(position).getNameAttribute());
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch(viewType) {

            case WithImage:
                View v1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_feature, parent, false);
                return new ImageViewHolder(v1);

        }
        return null;
    }
}
