/*
 * Lists ItemRates entries, each row showing a title and a five-star RatingBar from
 * com.hedgehog.ratingbar filled from the entry's rate string. All positions use WithImage, so
 * every row is an ImageViewHolder inflated from R.layout.item_rate.
 */
package com.prinelix.mihmansho.Adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prinelix.mihmansho.Model.ItemRates;
import com.prinelix.mihmansho.R;
import com.hedgehog.ratingbar.RatingBar;

import java.util.List;

public class rateslist extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    //class

    public class ImageViewHolder extends RecyclerView.ViewHolder {

        TextView titleText;
        RatingBar ratingBar;

        public ImageViewHolder(@NonNull View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.title);
            ratingBar = itemView.findViewById(R.id.newrate);
        }
    }

    //fields
    List<ItemRates> rates;
    public static final int WithoutImage = 1;
    public static final int WithImage = 0;


    //Constructor


    public rateslist(List<ItemRates> rates, Activity activity) {
        this.rates = rates;

    }

    @Override
    public int getItemCount() {
        return rates.size();
    }

    @Override
    public int getItemViewType(int position) {


        return WithImage;

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ImageViewHolder ivh = (ImageViewHolder) holder;


        ivh.titleText.setText(rates.get(position).getTitle());
        // The star count, star value, half-star setting and clickability are all set on each bind,
        // so a reused holder gets the same bar configuration.
        ivh.ratingBar.setStarCount(5);
        // The rate is a string parsed with Float.parseFloat, so "3.5" gives 3.5 stars, while text
        // that is not a number throws NumberFormatException and a null rate throws
        // NullPointerException.
        ivh.ratingBar.setStar(Float.parseFloat(rates.get(position).getRate()));
        ivh.ratingBar.halfStar(true);
        ivh.ratingBar.setmClickable(false);






    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        switch (viewType) {


            case WithImage:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rate, parent, false);
                return new ImageViewHolder(view);


        }

        // Only reached for a view type other than WithImage, which getItemViewType never returns.
        return null;
    }



}
