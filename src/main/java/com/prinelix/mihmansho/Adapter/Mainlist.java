/*
 * Adapts a caller-supplied list of MainFeature into item_main rows. Each row shows an SVG icon
 * loaded by SvgLoader from Utilty.addresshelp(iconPath), the value formatted by toPersianNumber2,
 * and the attribute name. getItemViewType yields WithImage for every position, so
 * onCreateViewHolder always takes its WithImage branch and the trailing null return is not
 * reached. The list is held by reference, so the caller's later edits appear only after a notify
 * call on the adapter.
 */
package com.prinelix.mihmansho.Adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ahmadrosid.svgloader.SvgLoader;
import com.prinelix.mihmansho.FormatHelper;
import com.prinelix.mihmansho.Model.MainFeature;
import com.prinelix.mihmansho.R;
import com.prinelix.mihmansho.Util.Utilty;

import java.util.List;

public class Mainlist extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    List<MainFeature> features;
    /**
     * The Activity is passed to SvgLoader.with as the loading context for every icon.
     */
    Activity activity;
    public static final int WithImage = 0;
    /**
     * No position maps to this value, because getItemViewType never returns it.
     */
    public static final int WithoutImage = 1;

    public Mainlist(List<MainFeature> features,Activity activity) {
        this.features = features;
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return features.size();
    }

    @Override
    public int getItemViewType(int position) {
        // every row uses the image layout
        return position % 2 == 0 ? WithImage : WithImage;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders are excluded from recycling, so each position gets a freshly created holder.
        holder.setIsRecyclable(false);


        // The cast to ImageViewHolder holds only because every holder comes from the WithImage
        // branch of onCreateViewHolder.
        switch (holder.getItemViewType()) {
            case WithImage:

                SvgLoader.pluck()
                        .with(activity)
                        .load(Utilty.addresshelp(features.get(position).getIconPath()),((ImageViewHolder)holder).picView);
                ((ImageViewHolder)holder).valueView.setText(FormatHelper.toPersianNumber2(features.get(position).getValue()));
                ((ImageViewHolder)holder).nameView.setText(features.get(position).getNameAttribute());


                break;


        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case WithImage:
                View view1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_main, parent, false);
                return new ImageViewHolder(view1);

        }
        return null;
    }


    /**
     * Looks up the three child views once per holder, so binding does no findViewById calls.
     */
    public class ImageViewHolder extends RecyclerView.ViewHolder {
        ImageView picView;
        TextView valueView;
        TextView nameView;

        public ImageViewHolder(View itemView) {
            super(itemView);
            picView = (ImageView) itemView.findViewById(R.id.picmain);
            valueView = (TextView)itemView.findViewById(R.id.txmain);
            nameView = (TextView)itemView.findViewById(R.id.nameattribute);
        }
    }

}
