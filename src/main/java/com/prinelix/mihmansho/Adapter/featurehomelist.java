/*
 * Shows a list of Featurehome items as RecyclerView rows, each with an icon, the item's name in
 * one of two title views, an optional subtitle and a separator line. getItemViewType returns
 * WithImage for every position, so onCreateViewHolder inflates item_featurehome2 and
 * onBindViewHolder runs its one WithImage branch. The holder's click listeners read the adapter's
 * featureHomes list through getOuter(). A tap posts a senddescription event on the default
 * EventBus with the item's name, description and sub list, and whichever screen subscribes decides
 * what to show.
 */
package com.prinelix.mihmansho.Adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ahmadrosid.svgloader.SvgLoader;
import com.bumptech.glide.Glide;
import com.prinelix.mihmansho.FormatHelper;
import com.prinelix.mihmansho.Model.Featurehome;
import com.prinelix.mihmansho.R;
import com.prinelix.mihmansho.Util.Utilty;
import com.prinelix.mihmansho.event.senddescription;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class featurehomelist extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View-type codes shared by getItemViewType, onCreateViewHolder and onBindViewHolder;
     * getItemViewType here only ever returns WithImage.
     */
    public static final int WithImage = 0;
    public static final int WithoutImage = 1;
    Activity activity;
    /**
     * The constructor stores the caller's list reference, and both binding and the click listeners
     * index into it by adapter position.
     */
    List<Featurehome> featureHomes;
    public class ImageViewHolder extends RecyclerView.ViewHolder {
        ImageView imageFeature;
        TextView title,title2,subtitle;
        ImageView leftArrow,line;
        RelativeLayout descriptionLayout;
        LinearLayout itemLayout;
        public ImageViewHolder(@NonNull View itemView) {
            super(itemView);
            imageFeature = itemView.findViewById(R.id.imagefeature);
            title = itemView.findViewById(R.id.title);
            title2 = itemView.findViewById(R.id.title2);
            subtitle = itemView.findViewById(R.id.subtitle);
            itemLayout = itemView.findViewById(R.id.rellitem);
            leftArrow = itemView.findViewById(R.id.leftarow);
            line = itemView.findViewById(R.id.line);
            descriptionLayout = itemView.findViewById(R.id.relldescription);
            // getAdapterPosition is read at click time, so the event carries the item that is in
            // that row now, even if rows have shifted since binding.
            descriptionLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().post(new senddescription(getOuter().featureHomes.get(getAdapterPosition()).getNameAttribute(),getOuter().featureHomes.get(getAdapterPosition()).getDescription(),
                            getOuter().featureHomes.get(getAdapterPosition()).getSub()));
                }
            });
            itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The row as a whole forwards a tap only while the description area is
                    // visible, and onBindViewHolder shows that area only for items with a
                    // non-empty sub list.
                    if(descriptionLayout.getVisibility()==View.VISIBLE){
                    EventBus.getDefault().post(new senddescription(getOuter().featureHomes.get(getAdapterPosition()).getNameAttribute(),getOuter().featureHomes.get(getAdapterPosition()).getDescription(),
                            getOuter().featureHomes.get(getAdapterPosition()).getSub()));
                }}
            });
        }

        private featurehomelist getOuter() {
            return featurehomelist.this;
        }
    }

    public featurehomelist(List<Featurehome> featureHomes,Activity activity){
        this.featureHomes=featureHomes;
        this.activity=activity;
    }

    @Override
    public int getItemCount() {
        return featureHomes.size();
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
                // All three text views are made visible again first because a recycled holder may
                // come from a row where a later branch hid one of them.
                imageViewHolder.title2.setVisibility(View.VISIBLE);
                imageViewHolder.title.setVisibility(View.VISIBLE);
                imageViewHolder.subtitle.setVisibility(View.VISIBLE);
                SvgLoader.pluck().with(activity).load(Utilty.addresshelp(featureHomes.get(position).getIconPath()), imageViewHolder.imageFeature);

                // Icon paths containing "svg" are loaded with SvgLoader and all others with Glide;
                // both resolve the path through Utilty.addresshelp first.
                if(featureHomes.get(position).getIconPath().contains("svg"))
                    SvgLoader.pluck().with(activity).load(Utilty.addresshelp(featureHomes.get(position).getIconPath()), imageViewHolder.imageFeature);
                else
                    Glide.with(activity).load(Utilty.addresshelp(featureHomes.get(position).getIconPath())).into(imageViewHolder.imageFeature);
                // A null or empty description hides the subtitle. Otherwise the subtitle shows the
                // description after it passes through FormatHelper.toPersianNumber2.
                if(featureHomes.get(position).getDescription()!=null&&!featureHomes.get(position).getDescription().equals("")) {
                    imageViewHolder.subtitle.setVisibility(View.VISIBLE);
                    imageViewHolder.subtitle.setText(FormatHelper.toPersianNumber2(featureHomes.get(position).getDescription()));
                }
                else
                    imageViewHolder.subtitle.setVisibility(View.GONE);
                // Enable picks the title view for the name: true or null writes it to title and
                // hides title2, false writes it to title2 and hides title. The reset at the top of
                // the branch undoes this hiding on the next bind.
                if(featureHomes.get(position).getEnable()!=null){
                    if(featureHomes.get(position).getEnable()==true){
                        imageViewHolder.title2.setVisibility(View.GONE);
                        imageViewHolder.title.setText(featureHomes.get(position).getNameAttribute());
                    }
                    else{
                        imageViewHolder.title.setVisibility(View.GONE);
                        imageViewHolder.title2.setText(featureHomes.get(position).getNameAttribute());
                    }
                }
                else{
                    imageViewHolder.title2.setVisibility(View.GONE);
                    imageViewHolder.title.setText(featureHomes.get(position).getNameAttribute());
                }
                // The description area and arrow appear only when sub has at least one entry. A
                // null or empty sub list hides both, which also stops the row-level tap from
                // posting.
                if(featureHomes.get(position).getSub()!=null&&featureHomes.get(position).getSub().size()!=0){
                    imageViewHolder.descriptionLayout.setVisibility(View.VISIBLE);
                    imageViewHolder.leftArrow.setVisibility(View.VISIBLE);
                }else{
                    imageViewHolder.descriptionLayout.setVisibility(View.GONE);
                    imageViewHolder.leftArrow.setVisibility(View.GONE);
                }
                // The separator is hidden only on the last row: with 5 items, position 4 hides it
                // and positions 0 to 3 show it.
                int size=featureHomes.size();
                ImageView lineimg=imageViewHolder.line;
                if(position==size-1){
                    lineimg.setVisibility(View.GONE);
                }else {
                    lineimg.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch(viewType) {

            case WithImage:
                // Inflating with attachToRoot false lets RecyclerView attach the view itself while
                // still applying the parent's layout params.
                View v1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_featurehome2, parent, false);
                return new ImageViewHolder(v1);

        }
        return null;
    }
}
