/*
 * Binds ListProduct rows into the itemtours layout. Each bind loads the tour image with Glide,
 * shows either the status or a price, fills the location and name, and sets a click that opens
 * touractivity with the row's product id. Badge image, badge text, comment count and rating are
 * filled only when the product supplies non-empty values. Ids of zero-priced products are kept in
 * a map that persists across binds, and holders are marked non-recyclable, so view changes made
 * for one row stay with that row.
 */
package com.prinelix.mihmansho.Adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ahmadrosid.svgloader.SvgLoader;
import com.bumptech.glide.Glide;
import com.prinelix.mihmansho.FormatHelper;
import com.prinelix.mihmansho.Fragment.touractivity;
import com.prinelix.mihmansho.Model.ListProduct;
import com.prinelix.mihmansho.R;
import com.prinelix.mihmansho.Util.Utilty;
import com.hedgehog.ratingbar.RatingBar;

import java.util.HashMap;

public class DataAdapter extends ListBaseAdapter<ListProduct> {
    /**
     * Holds ids of products bound with price 0. Entries are added and never removed, so such an id
     * keeps showing its status for the adapter's lifetime even if its price later changes.
     */
    private HashMap<Integer,Boolean> isChecked = new HashMap<>();
    Activity activity;
    public DataAdapter(Context context,Activity activity) {
        super(context);
        this.activity=activity;
    }

    @Override
    public int getLayoutId() {
        return R.layout.itemtours;
    }

    /**
     * Overwritten on every bind, so these point at the most recently bound row's product and
     * views.
     */
    ListProduct product;
    TextView commentCount;
    TextView badgeText ;
    ImageView tourImage,badgeImage;
    RatingBar ratingBar;



    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        // Keeps this holder out of reuse, so the VISIBLE discount label and red price colour set
        // below do not carry over into another row.
        holder.setIsRecyclable(false);
        product = dataList.get(position);

        tourImage= holder.getView(R.id.imagetours);
        ImageView tourImage2= holder.getView(R.id.imagetours2);
        badgeImage=holder.getView(R.id.badge);
        RelativeLayout relbadge=holder.getView(R.id.rellbadge);
        badgeText=holder.getView(R.id.textbadge);
        TextView mtnPriceText = holder.getView(R.id.mtnprice);
        TextView priceText = holder.getView(R.id.price);
        TextView discountPriceText = holder.getView(R.id.discontprice);


        TextView cityText = holder.getView(R.id.city);
        TextView cityTextSource = holder.getView(R.id.citysource);
        TextView cityTextDes = holder.getView(R.id.citydes);
        TextView nameText = holder.getView(R.id.name);


        RelativeLayout relitem = holder.getView(R.id.rellitem);
        commentCount=holder.getView(R.id.comment);
        ratingBar = holder.getView(R.id.newrate);

        Glide.with(tourImage.getContext()).load(Utilty.sizepic(product.Urlimage(),"310")).into(tourImage);

        // zero-priced items show their status in red instead of a price
        if (product.getPrice() ==0){
            isChecked.put(product.getId(),true);
        }
        if (isChecked.containsKey(product.getId())){
            priceText.setText(product.getStatus());
            priceText.setTextColor(Color.RED);
        }else {
            Integer pr;
            // With a discount, the extra label shows the base price and the main price shows
            // getPriceWithDiscount(). For example, price 500 with a discounted price of 400 shows
            // 500 in the label and 400 as the price.
            if (product.getIsDiscount()){
                discountPriceText.setVisibility(View.VISIBLE);
                discountPriceText.setText(FormatHelper.toPersianNumber(product.getPrice().toString()));
                pr=product.getPriceWithDiscount();
            }else{
                pr=product.getPrice();
            }
            priceText.setText(FormatHelper.toPersianNumber(pr.toString()));
        }
        cityTextSource.setText(product.getLocation());
        cityTextDes.setVisibility(View.GONE);
        nameText.setText(product.getName());

        relitem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, touractivity.class);
                // The id is read from dataList at click time, using the position captured at bind.
                intent.putExtra("id",dataList.get(position).getId());
                activity.startActivity(intent);
            }
        });

        if (product.getBadgeImage()!=null && !product.getBadgeImage().equals("") ){
            // A badge URL containing "svg" anywhere goes through SvgLoader; any other URL goes
            // through Glide.
            if (product.getBadgeImage().contains("svg")){
                SvgLoader.pluck()
                        .with(activity)
                        .load(Utilty.addresshelp(product.getBadgeImage()),(badgeImage));
            }
            else{
                Glide.with(badgeImage.getContext()).load(Utilty.addresshelp(product.getBadgeImage())).into(badgeImage);
            }
            // Badge text is set only when a badge image exists; otherwise the layout's text is
            // left as it is.
            if (!(product.getBadgeText()==null|| product.getBadgeText().equals(""))){
                badgeText.setText(product.getBadgeText());
            }
        }

        if (!(product.getCommentCount()==null|| product.getCommentCount().equals(""))){
            commentCount.setText(product.getCommentCount());

        }

        if (!(product.getRate()==null|| product.getRate().equals(""))){
            ratingBar.setStarCount(5);
            // Float.parseFloat throws NumberFormatException for a non-numeric rate, so "4.5"
            // parses but "4,5" does not.
            ratingBar.setStar(Float.parseFloat(product.getRate()));
            ratingBar.halfStar(true);
            ratingBar.setmClickable(true);

        }



    }

    @Override
    public void onViewRecycled(SuperViewHolder holder) {
        // Only delegates to the base class; nothing is cleared per row.
        super.onViewRecycled(holder);
    }


}
