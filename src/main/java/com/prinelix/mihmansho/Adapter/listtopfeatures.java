/*
 * Lists feature strings in a RecyclerView, one itemtopfeature row each. Each string goes through
 * FormatHelper.toPersianNumber2 before it is shown. The list is held by reference and read on
 * every bind.
 */
package com.prinelix.mihmansho.Adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prinelix.mihmansho.FormatHelper;
import com.prinelix.mihmansho.R;

import java.util.List;

public class listtopfeatures extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    List<String> features;
    public static final int WithImage = 0;
    public static final int WithoutImage = 1;


    public listtopfeatures(List<String> features, Activity activity) {
        this.features = features;

    }

    @Override
    public int getItemCount() {

        // There is no null check, so the list passed to the constructor must not be null.
        return features.size();

    }

    @Override
    public int getItemViewType(int position) {

        // Every row uses WithImage, so onCreateViewHolder always inflates itemtopfeature.
        return WithImage;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A holder marked non-recyclable is not handed to another position while the flag is
        // false, so each row keeps its own views.
        holder.setIsRecyclable(false);
        ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
        imageViewHolder.featureTextView.setText(FormatHelper.toPersianNumber2(features.get(position)));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case WithoutImage:
                break;
            case WithImage:

                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.itemtopfeature, parent, false);
                return new ImageViewHolder(view);

        }
        return null;
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder {
        TextView featureTextView;


        public ImageViewHolder(View itemView) {
            super(itemView);


            featureTextView = (TextView) itemView.findViewById(R.id.textview);


        }

    }


}
