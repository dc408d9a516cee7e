/*
 * Binds ListFavorite rows into the itemfavorite layout: the product image through Glide, the
 * product name, and two tap areas. Tapping the home area opens one of three detail screens, chosen
 * by getTypeProduct(), and passes getProductId(). Tapping the delete area hands the entry to the
 * OnItemClickListener given to the constructor. Nothing else changes here, so what happens next is
 * up to that listener. Holders are marked non-recyclable.
 */
package com.prinelix.mihmansho.Adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.prinelix.mihmansho.Fragment.experiactivity;
import com.prinelix.mihmansho.Fragment.homeactivityy;
import com.prinelix.mihmansho.Fragment.touractivity;
import com.prinelix.mihmansho.Model.ListFavorite;
import com.prinelix.mihmansho.R;
import com.prinelix.mihmansho.Util.Utilty;
import com.joooonho.SelectableRoundedImageView;

import java.util.HashMap;

public class DataAdapterfavorite extends ListBaseAdapter<ListFavorite> {
    private HashMap<Integer,Boolean> isChecked = new HashMap<>();
    Activity activity;
    public OnItemClickListener listener;
    /**
     * The delete area calls this with the favorite entry's getId(), not its getProductId(), plus
     * the bound position and the row's rellhome layout.
     */
    public interface OnItemClickListener {
         void onItemClick(int productId ,int position,RelativeLayout layout);
    }
    /**
     * The listener must be non-null by the time the delete area is tapped, because the click calls
     * it directly.
     */
    public DataAdapterfavorite(Context context, Activity activity, OnItemClickListener listener) {
        super(context);
        this.activity=activity;
        this.listener=listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.itemfavorite;
    }

    /**
     * Overwritten on each bind, so they point at the most recently bound row's views.
     */
    SelectableRoundedImageView productImage;
    TextView nameText;
    RelativeLayout homeLayout,deleteLayout;




    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        // Keeps this holder out of reuse, so each row keeps its own listeners and views.
        holder.setIsRecyclable(false);
        ListFavorite product = dataList.get(position);

        productImage= holder.getView(R.id.imagetours);
        nameText = holder.getView(R.id.name);
        TextView cityText = holder.getView(R.id.city);
        TextView priceText = holder.getView(R.id.price);
        TextView regionName = holder.getView(R.id.region);
        TextView stateName = holder.getView(R.id.statename);
        TextView mtnPriceText = holder.getView(R.id.mtnprice);
        TextView mghtoText = holder.getView(R.id.mghto);
        homeLayout = holder.getView(R.id.rellhome);
        TextView discountPriceText = holder.getView(R.id.discontprice);
        ImageView badgeImage= holder.getView(R.id.badge);
        deleteLayout = holder.getView(R.id.relldelete);
        TextView badgeText= holder.getView(R.id.textbadge);


        Glide.with(productImage.getContext())
                .load(Utilty.sizepic(product.getProductImage(),"310"))
                .into(productImage);

        nameText.setText(product.getProductName());
        // open the detail screen that matches the product type
        homeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The types are checked with separate ifs, so a value other than 1, 2 or 3 opens
                // nothing. For example, type 2 opens experiactivity with the product id.
                if (product.getTypeProduct()==1) {
                    Intent intent = new Intent(activity, homeactivityy.class);
                    intent.putExtra("id", product.getProductId());
                    activity.startActivity(intent);
                }
                if (product.getTypeProduct()==2) {
                    Intent intent = new Intent(activity, experiactivity.class);
                    intent.putExtra("id", product.getProductId());
                    activity.startActivity(intent);
                }
                if (product.getTypeProduct()==3) {
                    Intent intent = new Intent(activity, touractivity.class);
                    intent.putExtra("id", product.getProductId());
                    activity.startActivity(intent);
                }
            }
        });

        deleteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the one captured at bind. The layout is looked up from this row's
                // holder, so it is always this row's home layout.
                listener.onItemClick(product.getId(),position,(RelativeLayout) holder.getView(R.id.rellhome));
            }
        });

    }

    @Override
    public void onViewRecycled(SuperViewHolder holder) {
        // Only delegates to the base class.
        super.onViewRecycled(holder);
    }





}
