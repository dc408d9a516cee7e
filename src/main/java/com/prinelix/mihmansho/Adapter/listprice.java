/*
 * Shows a list of strings, one itemprice row each. Each string is passed through
 * FormatHelper.toPersianNumber2 and then set as that row's title.
 */
package com.prinelix.mihmansho.Adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prinelix.mihmansho.FormatHelper;
import com.prinelix.mihmansho.R;

import java.util.List;

public class listprice extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int WithImage = 0;
    public static final int WithoutImage = 1;
    List<String> titles;


    /**
     * The list is kept by reference, so changes to it appear only after the caller notifies this
     * adapter.
     */
    public listprice(List<String> titles1, Activity context) {

        this.titles = titles1;
    }



    @Override
    public int getItemCount() {

        return titles.size();
    }

    @Override
    public int getItemViewType(int position) {

        int TYPE;

        // Only one row type exists, so onCreateViewHolder takes the WithImage branch for every row
        // this adapter requests.
        TYPE = WithImage;


        return TYPE;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {



        final ImageViewHolder viewHolder = (ImageViewHolder) holder;


        // The title is set on every bind, which replaces whatever text a reused holder showed for
        // an earlier position.
        viewHolder.title.setText(FormatHelper.toPersianNumber2(titles.get(position)));


    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder v;

        switch (viewType) {

            case WithImage:

                View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.itemprice, parent, false);
                v = new ImageViewHolder(layoutView);
                break;


            default:
                v = null;
                break;
        }


        return v;

    }


    public class ImageViewHolder extends RecyclerView.ViewHolder {


        TextView title;

        public ImageViewHolder(View v) {

            super(v);

            title = (TextView) v.findViewById(R.id.title);




        }
    }
}
