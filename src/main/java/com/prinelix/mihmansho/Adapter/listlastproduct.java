/*
 * Shows LastProduct items as a circular image with a name, using one layout for every row.
 * onBindViewHolder loads the image through Glide and sets the name. Each holder's click listener
 * picks a detail activity from the product's type when the tap happens and passes the product id
 * to it.
 */
package com.prinelix.mihmansho.Adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.prinelix.mihmansho.Fragment.experiactivity;
import com.prinelix.mihmansho.Fragment.homeactivityy;
import com.prinelix.mihmansho.Fragment.touractivity;
import com.prinelix.mihmansho.Model.LastProduct;
import com.prinelix.mihmansho.R;
import com.prinelix.mihmansho.Util.Utilty;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.List;

public class listlastproduct extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int WithImage = 0;
    public static final int WithoutImage = 1;
    private Context mContext;
    private HashMap<Integer, ImageViewHolder> items = new HashMap<>();
    private int itemsCount;
    /**
     * The caller's list reference, not a copy. addItem rebinds every row after the caller changes
     * it.
     */
    List<LastProduct> products;
    Activity activity;

    public listlastproduct(Activity activity, List<LastProduct> products) {
        this.products = products;
        this.activity=activity;

    }

    /**
     * Adds nothing by itself, because the list belongs to the caller. It only asks the
     * RecyclerView to rebind every row.
     */
    public void addItem() {

        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    @Override
    public int getItemViewType(int position) {

            return WithImage;



    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {


        // The cast holds because getItemViewType returns only WithImage, and onCreateViewHolder
        // creates an ImageViewHolder for that type.
        final ImageViewHolder viewHolder=(ImageViewHolder)holder;
                Glide.with(viewHolder.image.getContext())
                        .load(Utilty.sizepic(products.get(position).getImageUrl(),"310"))
                        .into(viewHolder.image);
        // The name is set as it is, without the Persian-digit conversion that the slider adapter
        // applies to its names.
        viewHolder.nameText.setText(products.get(position).getName());


    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case WithImage:
                View view1 = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.itemlastproduct, parent, false);
                return new ImageViewHolder(view1);

            default:
                // Not reached, because getItemViewType always returns WithImage.
                return null;
        }
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder {
       CircleImageView image;
        TextView nameText;
        RelativeLayout layout;

        public ImageViewHolder(View itemView) {
            super(itemView);
            image=(CircleImageView)itemView.findViewById(R.id.image);
            nameText=(TextView)itemView.findViewById(R.id.name);
            layout=(RelativeLayout)itemView.findViewById(R.id.relllast);
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Type 1 opens homeactivityy, 2 opens experiactivity and 3 opens touractivity,
                    // each with the product id as the "id" extra. Any other type makes the tap do
                    // nothing. The position is read when the tap happens, not when the row was
                    // bound.
                    if(getOuter().products.get(getAdapterPosition()).getTypeProduct() == 1) {
                        Intent intent = new Intent(activity, homeactivityy.class);
                        intent.putExtra("id", getOuter().products.get(getAdapterPosition()).getId());
                        activity.startActivity(intent);
                    }
                    if(getOuter().products.get(getAdapterPosition()).getTypeProduct() == 2) {
                        Intent intent = new Intent(activity, experiactivity.class);
                        intent.putExtra("id", getOuter().products.get(getAdapterPosition()).getId());
                        activity.startActivity(intent);
                    }
                    if(getOuter().products.get(getAdapterPosition()).getTypeProduct() == 3) {
                        Intent intent = new Intent(activity, touractivity.class);
                        intent.putExtra("id", getOuter().products.get(getAdapterPosition()).getId());
                        activity.startActivity(intent);
                    }
                }
            });

        }
        private  listlastproduct getOuter() {
            return listlastproduct.this;
        }

}
    }
