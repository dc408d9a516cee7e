/*
 * Binds ListProduct rows into the itemtours layout for products opened in experiactivity: image,
 * status or price, city and state labels, and name. Pricing uses the same zero-price map and
 * discount rules as DataAdapter, and holders are marked non-recyclable. Tapping a row opens
 * experiactivity with that row's product id.
 */
package com.prinelix.mihmansho.Adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.prinelix.mihmansho.FormatHelper;
import com.prinelix.mihmansho.Fragment.experiactivity;
import com.prinelix.mihmansho.Model.ListProduct;
import com.prinelix.mihmansho.R;
import com.prinelix.mihmansho.Util.Utilty;
import com.joooonho.SelectableRoundedImageView;

import java.util.HashMap;

public class DataAdapterexpri extends ListBaseAdapter<ListProduct> {
    /**
     * Holds ids of products bound with price 0. Entries are never removed, so such an id keeps
     * showing its status on later binds even if its price changes.
     */
    private HashMap<Integer,Boolean> zeroPriceIds = new HashMap<>();
    Activity activity;
    public DataAdapterexpri(Context context,Activity activity) {
        super(context);
        this.activity=activity;
    }

    @Override
    public int getLayoutId() {
        return R.layout.itemtours;
    }


    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        // Keeps this holder out of reuse, so the VISIBLE discount label and red price colour do
        // not carry over into another row.
        holder.setIsRecyclable(false);
        ListProduct product = dataList.get(position);

        SelectableRoundedImageView tourImage= holder.getView(R.id.imagetours);
        TextView mtnPriceText = holder.getView(R.id.mtnprice);
        TextView priceText = holder.getView(R.id.price);
        TextView discountPriceText = holder.getView(R.id.discontprice);


        TextView cityText = holder.getView(R.id.city);
        TextView cityTextSource = holder.getView(R.id.citysource);
        TextView cityTextDes = holder.getView(R.id.citydes);
        TextView nameText = holder.getView(R.id.name);

        RelativeLayout relitem = holder.getView(R.id.rellitem);

        Glide.with(tourImage.getContext()).load(Utilty.sizepic(product.Urlimage(),"310")).into(tourImage);

        // zero-priced items show their status in red instead of a price
        if (product.getPrice() ==0){
            zeroPriceIds.put(product.getId(),true);
        }
        if (zeroPriceIds.containsKey(product.getId())){
            priceText.setText(product.getStatus());
            priceText.setTextColor(Color.RED);
        }else {
            Integer pr;
            // For example, a price of 500 discounted to 400 shows 500 in the discount label and
            // 400 as the price.
            if (product.getIsDiscount()){
                discountPriceText.setVisibility(View.VISIBLE);
                discountPriceText.setText(FormatHelper.toPersianNumber(product.getPrice().toString()));
                pr=product.getPriceWithDiscount();
            }else{
                pr=product.getPrice();
            }
            priceText.setText(FormatHelper.toPersianNumber(pr.toString()));
        }
        // cityTextSource wraps the city name in fixed text, cityTextDes gets the state name, and
        // cityText gets the city name again.
        cityTextSource.setText("از "+product.getCityName() +" به ");
        cityTextDes.setText(product.getStateName());
        cityText.setText(product.getCityName());
        nameText.setText(product.getName());

        relitem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, experiactivity.class);
                // The id is read from dataList at click time, using the position captured at bind.
                intent.putExtra("id",dataList.get(position).getId());
                activity.startActivity(intent);
            }
        });

    }

    @Override
    public void onViewRecycled(SuperViewHolder holder) {
        // Only delegates to the base class.
        super.onViewRecycled(holder);
    }


}
