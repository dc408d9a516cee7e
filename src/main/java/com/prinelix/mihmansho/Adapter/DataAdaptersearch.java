/*
 * Renders HomeResult search hits as itemsearch rows: an image loaded by Glide, name, city, a
 * prefixed price and the category name. Tapping a row opens a detail screen chosen by the product
 * type, homeactivityy for type 1 and touractivity for type 3, each passed the item id under "id".
 * As in the other adapters, each bind overwrites the view fields, and the click listener captures
 * the final item so it stays tied to its own row.
 */
package com.prinelix.mihmansho.Adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.prinelix.mihmansho.FormatHelper;
import com.prinelix.mihmansho.Fragment.homeactivityy;
import com.prinelix.mihmansho.Fragment.touractivity;
import com.prinelix.mihmansho.Model.HomeResult;
import com.prinelix.mihmansho.R;
import com.prinelix.mihmansho.Util.Utilty;
import com.joooonho.SelectableRoundedImageView;

import java.util.HashMap;

public class DataAdaptersearch extends ListBaseAdapter<HomeResult> {


    SelectableRoundedImageView picView;
    TextView nameView;
    TextView cityView;
    TextView priceView;
    RelativeLayout itemLayout;
    TextView typeView;
    private HashMap<Integer, Boolean> isChecked = new HashMap<>();

    /**
     * This Activity is the Intent context and starts the detail screens.
     */
    Activity activity;


    public DataAdaptersearch(Context context,Activity act) {
        super(context);

        activity=act;
    }

    @Override
    public int getLayoutId() {
        return R.layout.itemsearch;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {

        // Holders are kept out of recycling, so each row's views are never rebound to another
        // position.
        holder.setIsRecyclable(false);
        final HomeResult item = getAll().get(position);


        picView = holder.getView(R.id.pic);
        nameView = holder.getView(R.id.name);
        cityView = holder.getView(R.id.city);
        priceView = holder.getView(R.id.price);
        itemLayout = holder.getView(R.id.rellitem);
        typeView = holder.getView(R.id.type);


        // The URL comes from Utilty.sizepic with the argument "310", and Glide scopes the request
        // to the image view's Context.
        Glide.with(picView.getContext())
                .load(Utilty.sizepic(item.getUrlImage(),"310"))
                .into(picView);

        nameView.setText(item.getName());
        cityView.setText(item.getCityName());
        // toString is called on the price before formatting, and a fixed prefix word is prepended.
        // A null price would throw here.
        priceView.setText("از "+FormatHelper.toPersianNumber(item.getPrice().toString()) );
        typeView.setText(item.getCategoryName());

        itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // The two type checks are independent ifs. Types other than 1 and 3 start nothing,
                // so tapping such a row does nothing.
                if(item.getTypeProduct()==1) {

                    Intent io = new Intent(activity, homeactivityy.class);
                    io.putExtra("id", item.getId());
                    activity.startActivity(io);
                }
                if(item.getTypeProduct()==3) {

                    Intent io = new Intent(activity, touractivity.class);
                    io.putExtra("id", item.getId());
                    activity.startActivity(io);
                }


            }
        });



    }

    /**
     * Only delegates to the base class; there is no adapter-specific cleanup.
     */
    @Override
    public void onViewRecycled(SuperViewHolder holder) {

        super.onViewRecycled(holder);


    }



}
