/*
 * Shows map search Result entries as rows with an SVG picture, title, city and address, and
 * reports a tapped row by posting a sendmapitem event carrying its Result on the default EventBus.
 * The picture is loaded through SvgLoader bound to the given activity, from the address built by
 * Utilty.sizepic with the icon and "310". Unlike the other adapters, the constructor takes the
 * activity first and keeps it, because binding needs it for both the loader and the destroyed
 * check.
 */
package com.prinelix.mihmansho.Adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ahmadrosid.svgloader.SvgLoader;
import com.prinelix.mihmansho.Model.SearchMap.Result;
import com.prinelix.mihmansho.R;
import com.prinelix.mihmansho.Util.Utilty;
import com.prinelix.mihmansho.event.sendmapitem;
import com.joooonho.SelectableRoundedImageView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class searchmaplist extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

//class

    public class ImageViewHolder extends RecyclerView.ViewHolder {

        SelectableRoundedImageView picImage;
        TextView titleText;
        TextView cityText;
        TextView addressText;
        RelativeLayout itemLayout;

        public ImageViewHolder(@NonNull View itemView) {
            super(itemView);
            picImage = itemView.findViewById(R.id.pic);
            titleText = itemView.findViewById(R.id.title);
            cityText = itemView.findViewById(R.id.city);
            addressText = itemView.findViewById(R.id.address);
            itemLayout = itemView.findViewById(R.id.rellitem);
            itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The event goes to whatever subscribers are registered on the default bus;
                    // the adapter itself does no navigation.
                    EventBus.getDefault().post(new sendmapitem(results.get(getAdapterPosition())));
                }
            });
        }
    }




    //fields
    List<Result> results;
    Activity activity;
    public static final int WithoutImage = 1;
    public static final int WithImage = 0;


    //Constructor


    public searchmaplist(Activity activity, List<Result> results) {
        this.results = results;
        this.activity = activity;

    }

    @Override
    public int getItemCount() {
        return results.size();
    }

    @Override
    public int getItemViewType(int position) {


        return WithImage;

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The image load tied to the activity is skipped once the activity is destroyed, while the
        // text fields below are still filled.
        if (!activity.isDestroyed()) {
            SvgLoader.pluck()
                    .with(activity)
                    .load(Utilty.sizepic(results.get(position).getIcon(),"310"), ((ImageViewHolder) holder).picImage);
        }
        ImageViewHolder ivh = (ImageViewHolder) holder;



        // Title, city and address are set on every bind, so a reused holder shows only the current
        // entry's text.
        ivh.titleText.setText(results.get(position).getTitle());
        ivh.cityText.setText(results.get(position).getCity());
        ivh.addressText.setText(results.get(position).getAddress());








    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        switch (viewType) {


            case WithImage:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.itemsearchmap, parent, false);
                return new ImageViewHolder(view);


        }

        // Only reached for a view type other than WithImage, which getItemViewType never returns.
        return null;
    }



}
