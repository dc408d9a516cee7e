/*
 * Shows a list of strings, each passed through FormatHelper into a row title, with one of two
 * circle markers beside it. The positive flag given to the constructor chooses the marker once for
 * the whole list. True shows the positive circle on every row; false shows the week circle on
 * every row.
 */
package com.prinelix.mihmansho.Adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prinelix.mihmansho.FormatHelper;
import com.prinelix.mihmansho.R;

import java.util.List;

public class listpositiveweek extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int WithImage = 0;
    public static final int WithoutImage = 1;
    List<String> titles;
    /**
     * Must not be null, because onBindViewHolder unboxes it to pick the marker.
     */
    Boolean positive;


    public listpositiveweek(List<String> titles1, Activity context,Boolean positive1) {

        this.titles = titles1;
        this.positive=positive1;
    }



    @Override
    public int getItemCount() {

        return titles.size();
    }

    @Override
    public int getItemViewType(int position) {

        // Every row uses the itempositive layout, so only the WithImage branch of
        // onCreateViewHolder is reached.
        return WithImage;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {



        final ImageViewHolder viewHolder = (ImageViewHolder) holder;


        viewHolder.title.setText(FormatHelper.toPersianNumber2(titles.get(position)));
        // Each branch sets both circles, so a row shows exactly one marker whatever visibility the
        // layout gives them by default.
        if(positive)
        {
            viewHolder.positiveCircle.setVisibility(View.VISIBLE);
            viewHolder.weekCircle.setVisibility(View.GONE);
        }
        else
        {
            viewHolder.positiveCircle.setVisibility(View.GONE);
            viewHolder.weekCircle.setVisibility(View.VISIBLE);
        }


    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder v;

        switch (viewType) {

            case WithImage:

                View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.itempositive, parent, false);
                v = new ImageViewHolder(layoutView);
                break;


            default:
                v = null;
                break;
        }


        return v;

    }


    /**
     * Finds the title and both circle layouts once per holder, so binding only changes text and
     * visibility.
     */
    public class ImageViewHolder extends RecyclerView.ViewHolder {


        TextView title;
        RelativeLayout positiveCircle,weekCircle;

        public ImageViewHolder(View v) {

            super(v);

            title = (TextView) v.findViewById(R.id.title);
            positiveCircle = (RelativeLayout) v.findViewById(R.id.circlepositive);
            weekCircle = (RelativeLayout) v.findViewById(R.id.circleweek);




        }
    }
}
