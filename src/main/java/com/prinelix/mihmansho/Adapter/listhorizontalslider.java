/*
 * Binds a list of products into half-screen-wide cards for a horizontal RecyclerView and opens a
 * detail screen when a card is tapped. The sliderType given to the constructor fixes both the
 * layout used for every row, through getItemViewType, and which activity the click listener
 * starts. onCreateViewHolder inflates the layout that matches that view type, and onBindViewHolder
 * fills the holder with the rating, image, Persian-digit texts, badge and prices read from the
 * shared products list. Both holder types read products, activity and sliderType from the
 * enclosing adapter, and each click writes the same intent field.
 */
package com.prinelix.mihmansho.Adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ahmadrosid.svgloader.SvgLoader;
import com.bumptech.glide.Glide;
import com.prinelix.mihmansho.FormatHelper;
import com.prinelix.mihmansho.Fragment.experiactivity;
import com.prinelix.mihmansho.Fragment.homeactivityy;
import com.prinelix.mihmansho.Fragment.touractivity;
import com.prinelix.mihmansho.Model.ListProductslider;
import com.prinelix.mihmansho.R;
import com.prinelix.mihmansho.Util.Utilty;
import com.hedgehog.ratingbar.RatingBar;
import com.joooonho.SelectableRoundedImageView;

import java.util.HashMap;
import java.util.List;

/**
 * Each row is one ListProductslider. The adapter keeps the caller's list reference rather than a
 * copy, so changes the caller makes appear after a notify call such as addItem.
 */
public class listhorizontalslider extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int WithImage = 0;
    public static final int WithoutImage = 1;
    private Context mContext;
    private HashMap<Integer, ImageViewHolder> items = new HashMap<>();
    private int itemsCount;
    /**
     * Computed once in the constructor, and every bind sizes its card from screenWidth, so a later
     * change in screen size is not seen by this adapter instance.
     */
    Point screenSize;
    int screenWidth;
    List<ListProductslider> products;
    Activity activity;
    /**
     * Shared by both holder types and overwritten on each click before it is started.
     */
    Intent intent;
    /**
     * The values 1, 2 and 3 select the detail activity opened on click. The values 2 and 3 also
     * select the tour layout, and any other value selects the image layout.
     */
    int sliderType;
    public listhorizontalslider(Activity activity, List<ListProductslider> products,int sliderType) {
        this.products = products;
        this.activity = activity;
        this.sliderType=sliderType;
        // Only the x component of the returned Point is kept, as the width used to size cards.
        screenSize = Utilty.screensize(activity);
        screenWidth =screenSize.x;
        int color = Color.parseColor("#0ea960");
        int color2 = Color.parseColor("#000000");

    }

    /**
     * Adds nothing by itself: the caller changes the list it passed in and then calls this so that
     * every row is bound again.
     */
    public void addItem() {

        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // An empty list shows no cards, and a null list would throw NullPointerException here.
        return products.size();
    }

    @Override
    public int getItemViewType(int position) {
        // slider types 2 and 3 use the tour item layout
        if(this.sliderType==3||this.sliderType==2) {
            return WithoutImage;
        }else {
            return WithImage;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The type is recomputed from sliderType, so it matches the holder class that
        // onCreateViewHolder made and the casts below hold.
        switch (getItemViewType(position))
        {
            case WithImage:
                final ImageViewHolder viewHolder1=(ImageViewHolder)holder;
                // Each card is half the stored width, so a width of 1080 gives cards 540 wide.
                viewHolder1.itemLayout.getLayoutParams().width = screenWidth/2;
                viewHolder1.ratingBar.setStarCount(5);
                // getRate() is a string. A value that is not a number, such as an empty string,
                // makes parseFloat throw NumberFormatException, and a null makes it throw
                // NullPointerException, so the bind fails.
                viewHolder1.ratingBar.setStar(Float.parseFloat(products.get(position).getRate()));
                viewHolder1.ratingBar.halfStar(true);
                viewHolder1.ratingBar.setmClickable(false);
                Glide.with(viewHolder1.image.getContext())
                        .load(Utilty.sizepic(products.get(position).getUrlImage(),"310"))
                        .into(viewHolder1.image);
                viewHolder1.cityText.setText(FormatHelper.toPersianNumber2(products.get(position).getCityName().toString()));
                viewHolder1.nameText.setText(FormatHelper.toPersianNumber2(products.get(position).getName().toString()));
                // This text is always overwritten below by either the discounted price or the
                // regular price, so the discount check decides the final text.
                viewHolder1.priceText.setText(FormatHelper.toPersianNumber(products.get(position).getPrice().toString()));


                // Holders are recycled, so the badge text, any pending Glide load and the old
                // drawable are cleared first. Without this, a product with no badge could show the
                // badge of the product bound to this holder before it.
                viewHolder1.badgeText.setVisibility(View.GONE);
                Glide.clear(viewHolder1.badgeImage);
                viewHolder1.badgeImage.setImageDrawable(null);
                if(products.get(position).getBadgeImage()!=null&&!products.get(position).getBadgeImage().equals("")) {

                    // Any URL that contains "svg" anywhere, not only as its extension, goes
                    // through SvgLoader. All other URLs are loaded with Glide.
                    if (products.get(position).getBadgeImage().contains("svg")) {
                        SvgLoader.pluck().with(activity).load(Utilty.addresshelp(products.get(position).getBadgeImage()), viewHolder1.badgeImage);
                    }else {
                        Glide.with(viewHolder1.badgeImage.getContext())
                                .load(Utilty.addresshelp(products.get(position).getBadgeImage()))
                                .into(viewHolder1.badgeImage);
                    }

                    // The badge text is shown only when a badge image is also present. An empty
                    // text leaves it hidden by the reset above.
                    if(products.get(position).getBadgeText()!=null&&!products.get(position).getBadgeText().equals("")) {
                        viewHolder1.badgeText.setVisibility(View.VISIBLE);
                        viewHolder1.badgeText.setText(products.get(position).getBadgeText());
                    }
                }
                // The comment count is hidden first for the same recycling reason, then shown when
                // a non-empty count exists.
                viewHolder1.commentText.setVisibility(View.GONE);
                if(products.get(position).getCommentCount()!=null&&!products.get(position).getCommentCount().equals("")) {
                    viewHolder1.commentText.setVisibility(View.VISIBLE);
                    viewHolder1.commentText.setText(products.get(position).getCommentCount());
                }
                // A discounted item never shows its comment count, even if one was set above.
                // discountPriceText gets the regular price and priceText the discounted one, so a
                // price of 500 with a discounted price of 400 shows 400 in the main slot and 500
                // beside it.
                if(products.get(position).getIsDiscount()){
                    viewHolder1.commentText.setVisibility(View.GONE);
                    viewHolder1.discountPriceText.setVisibility(View.VISIBLE);
                    viewHolder1.discountPriceText.setText(FormatHelper.toPersianNumber(products.get(position).getPrice().toString()));
                    viewHolder1.priceText.setText(FormatHelper.toPersianNumber(products.get(position).getPriceWithDiscount().toString()));
                }
                else {
                    viewHolder1.discountPriceText.setVisibility(View.GONE);
                    viewHolder1.priceText.setText(FormatHelper.toPersianNumber(products.get(position).getPrice().toString()));
                }

                // Hidden by default. Only the first entry whose getShow() is true is displayed, as
                // "title - value".
                viewHolder1.hostDiscountLayout.setVisibility(View.GONE);
                if(products.get(position).getListhomediscount()!=null&&products.get(position).getListhomediscount().size()!=0){
                    for(int v=0;v<products.get(position).getListhomediscount().size();v++){
                        if(products.get(position).getListhomediscount().get(v).getShow()){
                            viewHolder1.hostDiscountLayout.setVisibility(View.VISIBLE);
                            viewHolder1.hostDiscountText.setText(FormatHelper.toPersianNumber2(products.get(position).getListhomediscount().get(v).getTitle()+" - "+products.get(position).getListhomediscount().get(v).getValue()));
                            break;
                        }
                    }
                }



                break;
            // The tour layout has the same card fields, but no comment count or host discount.
            case WithoutImage:
                final WithoutImageViewHolder viewHolder=(WithoutImageViewHolder)holder;
                // Same half-width sizing as in the image layout.
                viewHolder.itemLayout.getLayoutParams().width = screenWidth/2;

                Glide.with(viewHolder.image.getContext())
                        .load(Utilty.sizepic(products.get(position).getUrlImage(),"310"))
                        .into(viewHolder.image);
               viewHolder.cityText.setText(FormatHelper.toPersianNumber2(products.get(position).getCityName().toString()));
                viewHolder.nameText.setText(FormatHelper.toPersianNumber2(products.get(position).getName().toString()));
                viewHolder.priceText.setText(FormatHelper.toPersianNumber(products.get(position).getPrice().toString()));
                viewHolder.ratingBar.setStarCount(5);
                viewHolder.ratingBar.setStar(Float.parseFloat(products.get(position).getRate()));
                viewHolder.ratingBar.halfStar(true);
                viewHolder.ratingBar.setmClickable(false);


                // Same price swap as above, except that the regular price here is formatted with
                // toPersianNumber2 instead of toPersianNumber.
                if(products.get(position).getIsDiscount()){
                    viewHolder.discountPriceText.setVisibility(View.VISIBLE);
                    viewHolder.discountPriceText.setText(FormatHelper.toPersianNumber2(products.get(position).getPrice().toString()));
                    viewHolder.priceText.setText(FormatHelper.toPersianNumber(products.get(position).getPriceWithDiscount().toString()));
                }
                else {
                    viewHolder.discountPriceText.setVisibility(View.GONE);
                    viewHolder.priceText.setText(FormatHelper.toPersianNumber(products.get(position).getPrice().toString()));

                }





                // Reset before rebinding because holders are recycled. Unlike the image layout,
                // nothing in this branch makes badgeText visible again, so only its text changes.
                viewHolder.badgeText.setVisibility(View.GONE);
                Glide.clear(viewHolder.badgeImage);
                viewHolder.badgeImage.setImageDrawable(null);
                if(products.get(position).getBadgeImage()!=null&&!products.get(position).getBadgeImage().equals("")) {
                    if(products.get(position).getBadgeImage().contains("svg")) {
                        SvgLoader.pluck().with(activity).load(Utilty.addresshelp(products.get(position).getBadgeImage()), viewHolder.badgeImage);
                    }else {
                        Glide.with(viewHolder.badgeImage.getContext())
                                .load(Utilty.addresshelp(products.get(position).getBadgeImage()))
                                .into(viewHolder.badgeImage);

                    }
                    if(products.get(position).getBadgeText()!=null&&!products.get(position).getBadgeText().equals("")) {
                        viewHolder.badgeText.setText(products.get(position).getBadgeText());
                    }
                }
                break;

        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType comes from getItemViewType, which returns only WithImage or WithoutImage, so
        // the default null is not reached.
        switch (viewType) {
            case WithImage:
                View view1 = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.itemhorizontalslider, parent, false);
                return new ImageViewHolder(view1);
            case WithoutImage:
                View view2 = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.itemhorizontalslidertour, parent, false);
                return new WithoutImageViewHolder(view2);
            default:
                return null;
        }
    }

    /**
     * Looks up the views of the image card once for each inflated view, so binding does no
     * lookups. The click listener is attached here once per holder and reads the current position
     * when the tap happens.
     */
    public class ImageViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout itemLayout,hostDiscountLayout;
        SelectableRoundedImageView image;
        RatingBar ratingBar;
        ImageView badgeImage;
        TextView cityText,badgeText,commentText,discountPriceText;
        TextView priceText,nameText,hostDiscountText;


        public ImageViewHolder(View itemView) {
            super(itemView);
            itemLayout=(RelativeLayout)itemView.findViewById(R.id.rellitem);
            ratingBar=(RatingBar)itemView.findViewById(R.id.newrate);
            image = (SelectableRoundedImageView) itemView.findViewById(R.id.imagetours);
            cityText = (TextView) itemView.findViewById(R.id.citysource);
            priceText = (TextView) itemView.findViewById(R.id.price);
            discountPriceText=(TextView)itemView.findViewById(R.id.discontprice);
            nameText = (TextView) itemView.findViewById(R.id.name);
            badgeImage= (ImageView) itemView.findViewById(R.id.badge);

            RelativeLayout imagelayout=itemView.findViewById(R.id.rellbadge);
            badgeText=(TextView) itemView.findViewById(R.id.textbadge);
            hostDiscountText=(TextView) itemView.findViewById(R.id.texthostdiscount);
            hostDiscountLayout=(RelativeLayout)itemView.findViewById(R.id.relltexthostdiscount);
            commentText=(TextView)itemView.findViewById(R.id.comment);

            itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // NO_POSITION means the holder is not bound to a current adapter position, for
                    // example while it is being removed, so the click is ignored instead of
                    // indexing the list with -1.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    // sliderType 1 opens homeactivityy, 2 opens experiactivity and 3 opens
                    // touractivity. The product id is passed as the "id" extra.
                    if(sliderType==1) {
                        intent = new Intent(activity, homeactivityy.class);
                    }
                    if(sliderType==2) {
                        intent = new Intent(activity, experiactivity.class);
                    }
                    if(sliderType==3) {
                        intent = new Intent(activity, touractivity.class);
                    }

                    // The position is read when the tap happens rather than captured at bind time,
                    // so it stays correct after items shift.
                    intent.putExtra("id",getOuter().products.get(getAdapterPosition()).getId());

                    activity.startActivity(intent);
                }
            });
        }
        /**
         * Gives the listener an explicit reference to the enclosing adapter so it can read
         * products.
         */
        private  listhorizontalslider getOuter() {
            return listhorizontalslider.this;
        }
    }

    /**
     * Holder for the tour layout. It has no comment or host-discount views, and its click handling
     * is the same as in ImageViewHolder.
     */
    public class WithoutImageViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout itemLayout;
        SelectableRoundedImageView image;
        RatingBar ratingBar;
        ImageView badgeImage;
        TextView cityText,badgeText;
        TextView priceText,nameText,discountPriceText;


        public WithoutImageViewHolder(View itemView) {
            super(itemView);
            itemLayout=(RelativeLayout)itemView.findViewById(R.id.rellitem);
            ratingBar=(RatingBar)itemView.findViewById(R.id.newrate);
            image = (SelectableRoundedImageView) itemView.findViewById(R.id.imagetours);
            cityText = (TextView) itemView.findViewById(R.id.citysource);
            priceText = (TextView) itemView.findViewById(R.id.price);
            discountPriceText=(TextView)itemView.findViewById(R.id.discontprice);
            nameText = (TextView) itemView.findViewById(R.id.name);
            badgeImage= (ImageView) itemView.findViewById(R.id.badge);

            RelativeLayout imagelayout=itemView.findViewById(R.id.rellbadge);
            badgeText=(TextView) itemView.findViewById(R.id.textbadge);

            itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    if(sliderType==1) {
                        intent = new Intent(activity, homeactivityy.class);
                    }
                    if(sliderType==2) {
                        intent = new Intent(activity, experiactivity.class);
                    }
                    if(sliderType==3) {
                        intent = new Intent(activity, touractivity.class);
                    }

                    intent.putExtra("id",getOuter().products.get(getAdapterPosition()).getId());

                    activity.startActivity(intent);
                }
            });
        }
        private  listhorizontalslider getOuter() {
            return listhorizontalslider.this;
        }
    }
}
