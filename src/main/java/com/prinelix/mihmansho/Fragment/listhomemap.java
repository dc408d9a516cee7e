/*
 * Adapter that shows a list of home products as cards and treats null entries as loading rows.
 * getItemViewType picks the row type, onCreateViewHolder inflates the layout that matches it, and
 * onBindViewHolder fills item cards with the first gallery image, name, price or discounted price,
 * rating and comment count. A tap on a card opens homeactivityy with that product's fields and its
 * main features as JSON. The products list is held by reference and read at bind and click time,
 * so changes to it are seen only once the adapter is notified.
 */
package com.prinelix.mihmansho.Fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.prinelix.mihmansho.FormatHelper;
import com.prinelix.mihmansho.Model.ListProducth;
import com.prinelix.mihmansho.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.gson.Gson;
import com.hedgehog.ratingbar.RatingBar;

import java.util.List;

public class listhomemap extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final static int WithImage = 0;
    public final static int WithoutImage = 1;
    /**
     * A null entry stands for a loading row, not a product.
     */
    List<ListProducth> products;
    /**
     * These values must match the cases in getItemViewType, onCreateViewHolder and
     * onBindViewHolder.
     */
    private final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_LOADING = 1;
    Activity activity;

    public listhomemap(List<ListProducth> products, Activity activity) {
        this.products = products;
        this.activity = activity;

    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A null at this position gives the loading type; anything else is a product card.
        if (products.get(position) == null) {
            return VIEW_TYPE_LOADING;
        } else
            return VIEW_TYPE_ITEM;

    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case VIEW_TYPE_ITEM:
                ListProducth model = products.get(position);
                ((ImageViewHolder) holder).imageView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                // Loads only the first gallery image, so each product needs at least one gallery
                // entry or get(0) throws.
                Glide
                        .with(activity)
                        .load(products.get(position).getImageGallery().get(0).getImagePath())
                        .into(((ImageViewHolder) holder).imageView);
                ((ImageViewHolder) holder).nameView.setText((products.get(position).getName()));
                // A price of 0 shows empty red price text and hides the discount view; a non-zero
                // price restores the default colours captured in the holder, because a recycled
                // holder may still be red from a zero-price product.
                if (model.getPrice() == 0) {
                    ((ImageViewHolder) holder).priceView.setTextColor(Color.parseColor("#FF0000"));
                    ((ImageViewHolder) holder).discountPriceView.setVisibility(View.GONE);
                    ((ImageViewHolder) holder).azView.setText("");
                    ((ImageViewHolder) holder).priceView.setText("");
                } else {
                    ((ImageViewHolder) holder).priceView.setTextColor(((ImageViewHolder) holder).defaultPriceColors);
                    // With a discount, discountPriceView shows the original price and priceView
                    // shows the discounted one, e.g. price 500000 with PriceWithDiscount 450000
                    // shows 500000 and 450000.
                    if (model.getIsDiscount()) {
                        ((ImageViewHolder) holder).discountPriceView.setVisibility(View.VISIBLE);
                        ((ImageViewHolder) holder).discountPriceView.setText(FormatHelper.toPersianNumber(model.getPrice().toString()));
                        ((ImageViewHolder) holder).azView.setText(model.getPrePrice());
                        ((ImageViewHolder) holder).priceView.setText(FormatHelper.toPersianNumber(model.getPriceWithDiscount().toString()));
                    } else {
                        ((ImageViewHolder) holder).discountPriceView.setVisibility(View.GONE);
                        ((ImageViewHolder) holder).azView.setText(model.getPrePrice());
                        ((ImageViewHolder) holder).priceView.setText(FormatHelper.toPersianNumber(model.getPrice().toString()));
                    }

                }
                // The rating bar is set only for a non-empty rate, which must parse as a float;
                // with a null or empty rate the bar keeps what it showed before.
                if (model.getRate() != null) {
                    if (!model.getRate().equals("")) {
                        ((ImageViewHolder) holder).rateBar.setStarCount(5);
                        ((ImageViewHolder) holder).rateBar.setStar(Float.parseFloat(model.getRate()));
                        ((ImageViewHolder) holder).rateBar.halfStar(true);
                        ((ImageViewHolder) holder).rateBar.setmClickable(false);
                    }
                }
                // A null or empty count clears the text, so a recycled card does not show another
                // product's count.
                if (model.getCommentCount() != null) {
                    if (!model.getCommentCount().equals(""))
                        ((ImageViewHolder) holder).commentView.setText((model.getCommentCount()));
                    else ((ImageViewHolder) holder).commentView.setText("");
                } else ((ImageViewHolder) holder).commentView.setText("");

                break;
            case VIEW_TYPE_LOADING:
                // Loading rows have nothing to bind.
                break;
        }


    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null only for a view type outside the two handled here.
        RecyclerView.ViewHolder holder = null;
        View v;
        switch (viewType) {
            case VIEW_TYPE_ITEM:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_homemap, parent, false);
                holder = new listhomemap.ImageViewHolder(v);
                break;

            case VIEW_TYPE_LOADING:
                v = LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.item_loading, parent, false);
                holder = new WithoutImageViewHolder(v);
                break;
        }

        return holder;
    }


    /**
     * Holds the views of one product card; the click listener reads the holder's current adapter
     * position, so one listener serves every product bound to this holder.
     */
    public class ImageViewHolder extends RecyclerView.ViewHolder {
        ShapeableImageView imageView;
        TextView nameView, priceView, discountPriceView, azView, commentView;
        RatingBar rateBar;
        LinearLayout itemLayout;
        ColorStateList defaultPriceColors;

        public ImageViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.image);
            nameView = itemView.findViewById(R.id.name);
            rateBar = itemView.findViewById(R.id.newrate);
            priceView = itemView.findViewById(R.id.price);
            // Captured before any bind can turn the text red, so it keeps the layout's own colours
            // for later restoring.
            defaultPriceColors = priceView.getTextColors();
            discountPriceView = itemView.findViewById(R.id.discontprice);
            azView = itemView.findViewById(R.id.az);
            commentView = itemView.findViewById(R.id.comment);
            itemLayout = itemView.findViewById(R.id.item);

            itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Ignores taps while the row has no adapter position, for example after it was
                    // removed and before the layout updates.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    if (products.size() > 0) {
                        Intent intent = new Intent(activity, homeactivityy.class);
                        intent.putExtra("id", products.get(getAdapterPosition()).getId());
                        intent.putExtra("Urlimage", products.get(getAdapterPosition()).Urlimage());
                        intent.putExtra("name", products.get(getAdapterPosition()).getName());
                        intent.putExtra("price", products.get(getAdapterPosition()).getPrice());
                        intent.putExtra("HostName", products.get(getAdapterPosition()).getHostName());
                        // Check-in, check-out and guest count always go out as empty strings from
                        // this list.
                        intent.putExtra("CheckIn", "");
                        intent.putExtra("CheckOut", "");
                        intent.putExtra("CountGuest", "");

                        Gson gson = new Gson();
                        // An empty feature list is sent as the string "0"; otherwise the list is
                        // sent as Gson JSON.
                        String json="0";
                        if(products.get(getAdapterPosition()).getMainFeatures().size()==0){
                            json="0";
                        }else
                        {
                            json = gson.toJson(products.get(getAdapterPosition()).getMainFeatures());
                        }

                        intent.putExtra("mainfeatures", json);
                        activity.startActivity(intent);
                    }
                }
            });

        }
    }

    /**
     * Holder for the item_loading row; it keeps no views because loading rows bind nothing.
     */
    public class WithoutImageViewHolder extends RecyclerView.ViewHolder {
        public WithoutImageViewHolder(View itemView) {
            super(itemView);
        }
    }
}
