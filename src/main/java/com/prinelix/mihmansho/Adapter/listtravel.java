/*
 * Lists travelogues as rows with an image, title and body. The image is the first gallery entry's
 * path, passed through Utilty.sizepic and loaded with Glide. Tapping a row's details area posts a
 * sticky checktravel event with that travelogue and the adapter's UserInfo, then starts
 * travelinfo. Because the event is sticky, EventBus keeps it and hands it to a subscriber that
 * registers after the screen has started.
 */
package com.prinelix.mihmansho.Adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.prinelix.mihmansho.Fragment.travelinfo;
import com.prinelix.mihmansho.Model.Travelogue;
import com.prinelix.mihmansho.Model.UserInfo;
import com.prinelix.mihmansho.R;
import com.prinelix.mihmansho.Util.Utilty;
import com.prinelix.mihmansho.event.checktravel;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class listtravel extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    List<Travelogue> travelogues;
    private Context mContext;
    private int itemsCount;
    private HashMap<Integer, ImageViewHolder> items = new HashMap<>();
    public static final int WithImage = 0;
    public static final int WithoutImage = 1;
    Activity activity;
    UserInfo userInfo;


    public listtravel(Activity activity, List<Travelogue> travelogues, UserInfo userInfo) {
        this.travelogues = travelogues;
        this.activity = activity;
        this.userInfo = userInfo;
    }

    /**
     * Rebinds every row through notifyDataSetChanged. The shared list must already hold the new
     * entries when this is called.
     */
    public void addItem() {

        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {

        // There is no null check, so the list passed to the constructor must not be null.
        return travelogues.size();
    }

    @Override
    public int getItemViewType(int position) {

        // Every position reports WithImage, so onCreateViewHolder always inflates itemtravelogues.
        return WithImage;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because the only view type in use produces an ImageViewHolder.
        ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
        // Each travelogue must have at least one gallery entry, because get(0) on an empty gallery
        // throws. That entry's path goes to Utilty.sizepic with "310"
        // as the second argument.
        Glide.with(imageViewHolder.imageView.getContext()).load(Utilty.sizepic(travelogues.get(position).getGallery().get(0).getImagePath(), "310")).into(imageViewHolder.imageView);
        // Body and title are shown as given, with no FormatHelper number conversion.
        imageViewHolder.bodyView.setText(travelogues.get(position).getBody());
        imageViewHolder.titleView.setText(travelogues.get(position).getTitle());

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case WithoutImage:
                break;
            case WithImage:
                View mess = LayoutInflater.from(parent.getContext()).inflate(R.layout.itemtravelogues, parent, false);
                return new ImageViewHolder(mess);
        }
        return null;
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView bodyView;
        LinearLayout detailsLayout;
        TextView titleView;

        public ImageViewHolder(View itemView) {
            super(itemView);

            imageView = (ImageView) itemView.findViewById(R.id.image);
            bodyView = (TextView) itemView.findViewById(R.id.body);
            detailsLayout=(LinearLayout)itemView.findViewById(R.id.relldetails);
            titleView=(TextView) itemView.findViewById(R.id.name);


            // The travelogue is looked up by getAdapterPosition when the tap happens, so the event
            // carries the item the row shows at that moment.
            detailsLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().postSticky(new checktravel(outerAdapter().travelogues.get(getAdapterPosition()), userInfo));
                    // The sticky post comes before startActivity, so the event is already stored
                    // when travelinfo starts.
                    Intent intent=new Intent(activity, travelinfo.class);
                    activity.startActivity(intent);
                }
            });
        }

        final listtravel outerAdapter() {
            return listtravel.this;
        }

    }
}
