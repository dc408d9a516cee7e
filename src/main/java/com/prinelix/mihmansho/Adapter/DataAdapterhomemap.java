/*
 * Binds listings to the compact map card: the first gallery image, the name, the price with an
 * optional discount, a five-star rating and the comment count. A tap on the card opens
 * homeactivityy. Holders are marked non-recyclable, and no view state is reset during a bind.
 */
package com.prinelix.mihmansho.Adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.prinelix.mihmansho.FormatHelper;
import com.prinelix.mihmansho.Fragment.homeactivityy;
import com.prinelix.mihmansho.Model.ListProducth;
import com.prinelix.mihmansho.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.gson.Gson;
import com.hedgehog.ratingbar.RatingBar;

import java.util.HashMap;

public class DataAdapterhomemap extends ListBaseAdapter<ListProducth> {

    private HashMap<Integer, Boolean> isChecked = new HashMap<>();
    TextView nameText, priceText, discountPriceText, azText,commentText ;
    ShapeableImageView image ;
    LinearLayout itemLayout;
    RatingBar ratingBar;
    Activity activity;
    public DataAdapterhomemap(Context context, Activity activity) {
        super(context);
        this.activity = activity;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_homemap;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        // Keeps this holder out of the recycle pool, so its views are not handed to another
        // listing.
        holder.setIsRecyclable(false);
        final ListProducth producth = dataList.get(position);
        image =(ShapeableImageView) holder.getView(R.id.image);
        nameText = (TextView) holder.getView(R.id.name);
        ratingBar = (RatingBar) holder.getView(R.id.newrate);
        priceText = (TextView) holder.getView(R.id.price);
        discountPriceText = (TextView) holder.getView(R.id.discontprice);
        azText = (TextView) holder.getView(R.id.az);
        commentText = (TextView) holder.getView(R.id.comment);
        itemLayout = (LinearLayout) holder.getView(R.id.item);
        image.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // Loads the first gallery image, so the listing's gallery must be non-null and non-empty.
        Glide.with(activity)
                .load(producth.getImageGallery().get(0).getImagePath())
                .into(image);

        nameText.setText(producth.getName());
        // A zero price only turns the text red. The price text and the discount view are left as
        // they are.
        if (producth.getPrice() == 0) {
            priceText.setTextColor(Color.RED);
        }
        else {
            if (producth.getIsDiscount()) {

                discountPriceText.setVisibility(View.VISIBLE);
                discountPriceText.setText(FormatHelper.toPersianNumber(producth.getPrice().toString()));
                azText.setText(producth.getPrePrice());
                priceText.setText(FormatHelper.toPersianNumber(producth.getPriceWithDiscount().toString()));
            } else {
                azText.setText(producth.getPrePrice());
                priceText.setText(FormatHelper.toPersianNumber(producth.getPrice().toString()));
            }
        }
        // The rate is shown on a five-star scale with half stars, so "3.5" fills three and a half
        // stars. A non-numeric rate throws NumberFormatException.
        if (producth.getRate()!=null&&!producth.getRate().equals("")) {
            ratingBar.setStarCount(5);
            ratingBar.setStar(Float.parseFloat(producth.getRate()));
            ratingBar.halfStar(true);
            ratingBar.setmClickable(false);
        }
        // The count is shown as raw text, without parentheses or digit conversion.
        if(producth.getCommentCount()!=null&&!producth.getCommentCount().equals("")){
            commentText.setText(producth.getCommentCount());
        }
        // Unlike the home list, the check-in, check-out and guest extras are empty strings,
        // CountGuest is a String rather than an int, and no HasVideo extra is sent.
        itemLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                Intent intent = new Intent(activity, homeactivityy.class);
                intent.putExtra("id", producth.getId());
                intent.putExtra("Urlimage",producth.Urlimage());
                intent.putExtra("name", producth.getName());
                intent.putExtra("price", producth.getPrice());
                intent.putExtra("HostName", producth.getHostName());
                intent.putExtra("CheckIn","");
                intent.putExtra("CheckOut","");
                intent.putExtra("CountGuest","");
                Gson gson = new Gson();
                intent.putExtra("mainfeatures", producth.getMainFeatures().size() == 0 ? "0" : gson.toJson(producth.getMainFeatures()));
                activity.startActivity(intent);
            }
        });
    }

    @Override
    public void onViewRecycled(SuperViewHolder holder) {
        super.onViewRecycled(holder);
    }

}
