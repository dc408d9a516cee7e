/*
 * Lists a room's bed arrangements: each DatumRoomData row gets a title, a horizontal strip of bed
 * icons drawn by listsleepimage, and a vertical list of description lines drawn by listsleepdes.
 * onBindViewHolder expands each image entry into one icon string per counted bed and hands that
 * list to a new listsleepimage adapter. It also loads the first icon as an SVG into the row's main
 * image. Rows are not recycled, and the nested adapters are built afresh on each bind.
 */
package com.prinelix.mihmansho.Adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ahmadrosid.svgloader.SvgLoader;
import com.prinelix.mihmansho.Model.DatumRoomData;
import com.prinelix.mihmansho.R;
import com.prinelix.mihmansho.Util.Utilty;

import java.util.ArrayList;
import java.util.List;

public class listsleep extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    public static final int WithoutImage = 1;
    public static final int WithImage = 0;
    List<DatumRoomData> rooms;
    /**
     * Passed to the nested adapters and used as the context for their layout managers and for
     * SvgLoader.
     */
    Activity activity;

    public listsleep(List<DatumRoomData> roomData, Activity activity) {
        rooms = roomData;
        this.activity = activity;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case WithImage:
                View itemWithImage = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_listsleep, parent, false);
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

                /////sleepimage
                List<String> iconString = new ArrayList<>();
                // Repeats each icon getCount() times. For example, entries (A, 2) and (B, 1) give
                // [A, A, B], and a count of zero or less adds nothing for that entry.
                for (int u = 0; u < rooms.get(position).getImage().size(); u++) {
                    for (int o = 0; o < rooms.get(position).getImage().get(u).getCount(); o++) {
                        iconString.add(rooms.get(position).getImage().get(u).getIcon());
                    }
                }
                // With no icons, the strip gets no adapter and sleepImage stays as inflated.
                if (iconString.size() > 0) {
                    ((ImageViewHolder) holder).imageRecycler.setHasFixedSize(true);
                    listsleepimage adapter = new listsleepimage(iconString, activity);
                    ((ImageViewHolder) holder).imageRecycler.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
                    ((ImageViewHolder) holder).imageRecycler.setAdapter(adapter);
                    // Only the first icon goes through Utilty.addresshelp and SvgLoader; the strip
                    // itself picks bundled drawables.
                    SvgLoader.pluck().with(activity).load(Utilty.addresshelp(iconString.get(0)), ((ImageViewHolder) holder).sleepImage);
                }
                //////sleepimage

                ((ImageViewHolder) holder).titleText.setText(rooms.get(position).getTitle());
                ((ImageViewHolder) holder).descriptionRecycler.setHasFixedSize(true);
                // getDescription must not return null, because listsleepdes calls size() on it.
                listsleepdes adapter = new listsleepdes(rooms.get(position).getDescription(), activity);
                ((ImageViewHolder) holder).descriptionRecycler.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
                ((ImageViewHolder) holder).descriptionRecycler.setAdapter(adapter);


                break;
            }
        }
    }

    @Override
    public int getItemCount() {
        // One row per DatumRoomData entry.
        return rooms.size();
    }


    @Override
    public int getItemViewType(int position) {
        return WithImage;
    }


    public class ImageViewHolder extends RecyclerView.ViewHolder {
        RecyclerView imageRecycler, descriptionRecycler;
        ImageView sleepImage;
        TextView titleText;

        public ImageViewHolder(View itemView) {
            super(itemView);
            imageRecycler = itemView.findViewById(R.id.imagerecycler);
            descriptionRecycler = itemView.findViewById(R.id.desrecycler);
            sleepImage = itemView.findViewById(R.id.imagesleep0);
            titleText = itemView.findViewById(R.id.titlesleep);

        }
    }
}
