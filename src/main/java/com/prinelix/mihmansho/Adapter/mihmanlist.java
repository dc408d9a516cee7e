/*
 * Turns a list of integer counts into RecyclerView rows, each showing the count passed through
 * FormatHelper.toPersianNumber2 with a fixed label appended. getItemViewType returns WithImage for
 * every position, so onCreateViewHolder always inflates R.layout.item_city into an
 * ImageViewHolder, which onBindViewHolder casts back to fill its title.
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
import com.prinelix.mihmansho.R;

import java.util.List;

public class mihmanlist extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

//class

    public class ImageViewHolder extends RecyclerView.ViewHolder {

        TextView titleText;

        public ImageViewHolder(@NonNull View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.title);
        }
    }




    //fields
    List<Integer> items;
    public static final int WithoutImage = 1;
    public static final int WithImage = 0;


    //Constructor


    public mihmanlist(List<Integer> items, Activity activity) {
        // The list is held by reference, so changes the caller makes show up after a notify call;
        // the activity argument is not kept.
        this.items = items;

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {


        // Every row uses WithImage, so the WithoutImage value is never produced.
        return WithImage;

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ImageViewHolder ivh = (ImageViewHolder) holder;


        // For a value of 3 the row text is toPersianNumber2("3") followed by the label.
        ivh.titleText.setText(FormatHelper.toPersianNumber2(items.get(position).toString()) + " میهمان");




    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        switch (viewType) {


            case WithImage:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_city, parent, false);
                return new ImageViewHolder(view);


        }

        // Reached only for a view type other than WithImage, which getItemViewType never returns.
        return null;
    }



}
