/*
 * Lists ItemRates entries in the R.layout.item_rate_horizontal layout, each row showing the title
 * and the rate as text. Unlike the star-based rateslist, the rate string is not parsed but passed
 * through FormatHelper.toPersianNumber2, so a non-numeric rate is displayed rather than throwing.
 * Every position is typed WithImage and served by ImageViewHolder.
 */
package com.prinelix.mihmansho.Adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prinelix.mihmansho.FormatHelper;
import com.prinelix.mihmansho.Model.ItemRates;
import com.prinelix.mihmansho.R;

import java.util.List;

public class rateslisthorizontal extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    //class

    public class ImageViewHolder extends RecyclerView.ViewHolder {

        TextView titleText;
        TextView rateText;

        public ImageViewHolder(@NonNull View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.title);
            rateText = itemView.findViewById(R.id.ratetext);
            TextView countText = itemView.findViewById(R.id.cmcount);
        }
    }

    //fields
    List<ItemRates> rates;
    public static final int WithoutImage = 1;
    public static final int WithImage = 0;


    //Constructor


    public rateslisthorizontal(List<ItemRates> rates, Activity activity) {
        // The list is kept by reference; the activity argument is not stored.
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
        // The cast holds because onCreateViewHolder builds only ImageViewHolder instances.
        ImageViewHolder ivh = (ImageViewHolder) holder;


        ivh.titleText.setText(rates.get(position).getTitle());
        // For a rate of "4.5" the text shown is toPersianNumber2("4.5").
        ivh.rateText.setText(FormatHelper.toPersianNumber2(rates.get(position).getRate()));



    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        switch (viewType) {


            case WithImage:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rate_horizontal, parent, false);
                return new ImageViewHolder(view);


        }

        // Only reached for a view type other than WithImage, which getItemViewType never returns.
        return null;
    }



}
