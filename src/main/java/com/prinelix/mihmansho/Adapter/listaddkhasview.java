/*
 * Shows SpecificDay entries as read-only rows of start date, end date and price. The digits are
 * converted through FormatHelper before display. The list reference given to the constructor is
 * read on every bind, so changes the caller makes appear after addItem.
 */
package com.prinelix.mihmansho.Adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prinelix.mihmansho.FormatHelper;
import com.prinelix.mihmansho.Model.SpecificDay;
import com.prinelix.mihmansho.R;

import java.util.HashMap;
import java.util.List;

public class listaddkhasview extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int WithImage = 0;
    public static final int WithoutImage = 1;

    List<SpecificDay>days;
    private Context mContext;
    private HashMap<Integer,ImageViewHolder> items = new HashMap();
    private int itemsCount;

    /**
     * Only the list is kept. The activity argument is not stored.
     */
    public listaddkhasview(Activity activity, List<SpecificDay> days){
        this.days=days;
    }




    /**
     * Adds nothing itself. It redraws all rows after the caller has changed the shared list.
     */
    public void addItem() {
        notifyDataSetChanged();
    }



    @Override
    public int getItemCount()
    {
        return days.size();
    }

    @Override
    public int getItemViewType(int position) {
        return WithImage;
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        // The holder is not returned to the recycled pool, so each row keeps its own views.
        holder.setIsRecyclable(false);
        ((ImageViewHolder) holder).startDateView.setText(FormatHelper.toPersianNumber2(days.get(position).getStartDate()));
        ((ImageViewHolder) holder).endDateView.setText(FormatHelper.toPersianNumber2(days.get(position).getEndDate()));
        ((ImageViewHolder) holder).priceView.setText(FormatHelper.toPersianNumber(days.get(position).getPrice().toString()));

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case WithImage:
                // Inflates the view-only row layout with attachToRoot false, so RecyclerView
                // attaches the row itself.
                View imageLayoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.itemkhasview,parent,false);
                holder = new ImageViewHolder(imageLayoutView);

                break;
            case WithoutImage:

                break;

            default:
        }

        return holder;
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder {

        TextView startDateView;
        TextView endDateView;
        TextView priceView;

        public ImageViewHolder(View itemView) {
            super(itemView);
            startDateView =  itemView.findViewById(R.id.startdate);
            endDateView =  itemView.findViewById(R.id.enddate);
            priceView =  itemView.findViewById(R.id.price);
        }
    }

}
