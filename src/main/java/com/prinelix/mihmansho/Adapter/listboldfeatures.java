/*
 * Shows BoldFeature items as rows of title, description and icon. The title and description digits
 * are converted by FormatHelper before display. The icon is loaded by Glide from the value getIcon
 * returns. The adapter only reads the list it was given.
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

import com.bumptech.glide.Glide;
import com.prinelix.mihmansho.FormatHelper;
import com.prinelix.mihmansho.Model.BoldFeature;
import com.prinelix.mihmansho.R;

import java.util.List;

public class listboldfeatures extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int WithImage = 0;
    public static final int WithoutImage = 1;

    List<BoldFeature>features;

    /**
     * Only the feature list is kept. The activity argument is not stored.
     */
    public listboldfeatures(List<BoldFeature> boldFeatures, Activity activity) {
        this.features=boldFeatures;
    }


    @Override
    public int getItemCount() {
        return features.size();
    }

    @Override
    public int getItemViewType(int position) {
        return WithImage;
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        // The holder is not returned to the recycled pool, so each row keeps its own views.
        holder.setIsRecyclable(false);
        ((ImageViewHolder) holder).titleView.setText(FormatHelper.toPersianNumber2(features.get(position).getTitle()));
        ((ImageViewHolder) holder).bodyView.setText(FormatHelper.toPersianNumber2(features.get(position).getDescription()));
        // Glide loads the icon in the background using the image view's context and sets it on the
        // view when it arrives.
        Glide.with(((ImageViewHolder) holder).iconView.getContext()).load(features.get(position).getIcon()).into(((ImageViewHolder) holder).iconView);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case WithImage:
                // attachToRoot is false so that RecyclerView attaches the row while the parent
                // still supplies layout params.
                View imageLayoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bold_features,parent,false);
                holder = new ImageViewHolder(imageLayoutView);
                break;

            case WithoutImage:
                break;

            default:
        }
        return holder;
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        TextView bodyView;
        ImageView iconView;

        public ImageViewHolder(final View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.title);
            bodyView = itemView.findViewById(R.id.body);
            iconView = itemView.findViewById(R.id.icon);
        }
    }

}
