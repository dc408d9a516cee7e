/*
 * Shows a vertical list of sections built from ProductSlider entries, each with a title, an
 * optional more button and a nested horizontal list of products. The adapter keeps the caller's
 * list by reference. addItem only asks the view to redraw once that list has changed. Binding
 * creates a fresh listhorizontalslider for each row from the entry's product list and product
 * type. Pressing a row's more button posts that entry as a sticky checktag event on the default
 * EventBus, for subscribers elsewhere to handle.
 */
package com.prinelix.mihmansho.Adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prinelix.mihmansho.Model.ProductSlider;
import com.prinelix.mihmansho.R;
import com.prinelix.mihmansho.event.checktag;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class listmainslider extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int WithImage = 0;
    public static final int WithoutImage = 1;
    private int itemsCount;
    private Context mContext;
    private HashMap<Integer, ImageViewHolder> items = new HashMap<Integer, ImageViewHolder>();
    List<ProductSlider> sliders;
    Activity activity;

    public listmainslider(Activity context, List<ProductSlider> sliders1) {

        this.sliders = sliders1;
        this.activity = context;

    }


    /**
     * Adds nothing itself; it redraws every row from the current contents of sliders, so entries
     * must be put into that list before this is called.
     */
    public void addItem() {

        notifyDataSetChanged();


    }

    @Override
    public int getItemCount() {

        return sliders.size();
    }

    @Override
    public int getItemViewType(int position) {

        int TYPE;

        // Every row uses the same layout, so WithImage is returned for any position and
        // onCreateViewHolder never takes its default branch for rows this adapter requests.
        TYPE = WithImage;


        return TYPE;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Holders are kept out of the recycling pool, so each holder serves a single row; this is
        // what lets the more button be set to GONE below without ever being set back to VISIBLE.
        holder.setIsRecyclable(false);


        final ImageViewHolder viewHolder = (ImageViewHolder) holder;


        if(!sliders.get(position).getmoreButton())
            viewHolder.moreButton.setVisibility(View.GONE);

        viewHolder.title.setText(sliders.get(position).getTitle());


        listhorizontalslider listproduct = new listhorizontalslider(this.activity, sliders.get(position).getListProduct(), sliders.get(position).getTypeProduct());

        viewHolder.recyclerView.setHasFixedSize(true);
        viewHolder.recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        viewHolder.recyclerView.setAdapter(listproduct);
        viewHolder.recyclerView.setNestedScrollingEnabled(false);


    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder v;

        switch (viewType) {

            case WithImage:

                View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.itemslidermain, parent, false);
                v = new ImageViewHolder(layoutView);
                break;


            default:
                v = null;
                break;
        }


        return v;

    }


    public class ImageViewHolder extends RecyclerView.ViewHolder {


        TextView title;
        RecyclerView recyclerView;
        AppCompatButton moreButton;

        public ImageViewHolder(View v) {

            super(v);

            title = (TextView) v.findViewById(R.id.itemTitle);
            moreButton = v.findViewById(R.id.btnMore);
            recyclerView = v.findViewById(R.id.recycler_view_list);


            moreButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Only product types 1, 2 and 3 lead to an event, and a matching type posts
                    // exactly once; any other type makes the button do nothing. Posting sticky
                    // keeps the latest checktag, so a subscriber that registers later still
                    // receives it.
                    if(sliders.get(getAdapterPosition()).getTypeProduct()==1)
                        EventBus.getDefault().postSticky(new checktag(sliders.get(getAdapterPosition())));
                    if(sliders.get(getAdapterPosition()).getTypeProduct()==2)
                    EventBus.getDefault().postSticky(new checktag(sliders.get(getAdapterPosition())));
                    if(sliders.get(getAdapterPosition()).getTypeProduct()==3)
                    EventBus.getDefault().postSticky(new checktag(sliders.get(getAdapterPosition())));

                }
            });


        }
    }



}
