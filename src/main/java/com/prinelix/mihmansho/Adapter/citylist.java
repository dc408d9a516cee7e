/*
 * Shows a searchable list of City_ rows, each displaying the city name and its id. allCities keeps
 * the full list and displayedCities holds whatever the latest filter produced. getFilter computes
 * the matching subset off the main thread, then swaps it in and redraws the list. Tapping a row
 * reads the id back from the row's position view and posts it as a cityposition event on the
 * default EventBus, so the list itself keeps no selection state.
 */
package com.prinelix.mihmansho.Adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prinelix.mihmansho.Model.City_;
import com.prinelix.mihmansho.R;
import com.prinelix.mihmansho.event.cityposition;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class citylist extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable{

    public static final int WithImage = 0;
    public static final int WithoutImage = 1;
    /**
     * This is what is counted and bound. It starts as the same list as allCities and is replaced
     * on each published filter result.
     */
    List<City_> displayedCities;
    /**
     * This is the source list that every filter pass searches. It is never reassigned, so repeated
     * filters always start from the full set.
     */
    List<City_> allCities;
    public citylist(List<City_> items, Activity activity) {
        this.displayedCities = items;
        allCities = items;
    }
    @Override
    public Filter getFilter() {

        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                List<City_> filteredList;
                String constraint = charSequence.toString();
                if (constraint.isEmpty()) {
                    // An empty constraint returns the full list itself rather than a copy, which
                    // restores every city.
                    filteredList = allCities;
                } else {
                    filteredList = new ArrayList<>();
                    // Matching is a substring test on the lowercased city name. The constraint
                    // is lowercased as well.
                    for (City_ row : allCities) {

                        // name match condition
                        if (row.getCityName().toLowerCase().contains(constraint.toLowerCase())) {
                            filteredList.add(row);
                        }
                    }
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = filteredList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                displayedCities = (ArrayList<City_>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public int getItemCount() {
        return  displayedCities.size();
    }

    @Override
    public int getItemViewType(int position) {
        return WithImage;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        final citylist.ImageViewHolder imageHolder = (citylist.ImageViewHolder) holder;
        imageHolder.titleView.setText(displayedCities.get(position).getCityName());
        // The city id is written as decimal text, for example 12 becomes "12". The click handler
        // parses this text back, so it must stay a plain integer string.
        imageHolder.positionView.setText(Integer.toString(displayedCities.get(position).getCityId()));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        switch (viewType) {
            case WithImage:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_city, parent, false);
                return new citylist.ImageViewHolder(view);
            default:
                return null;
        }
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder {

        TextView titleView;
        TextView positionView;
        RelativeLayout cityLayout;
        public ImageViewHolder(View itemView) {
            super(itemView);

            titleView = itemView.findViewById(R.id.title);
            cityLayout = itemView.findViewById(R.id.cityrell);
            positionView = itemView.findViewById(R.id.position);
            // The listener is attached once per holder and reads positionView at click time. After
            // recycling, it therefore reports whichever city is currently bound.
            cityLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // cityLayout, from the cityrell id, is the tap target. Integer.parseInt throws
                    // if the position view has not been bound with an id yet.
                    EventBus.getDefault().post(new cityposition(Integer.parseInt(positionView.getText().toString())));
                }
            });


        }
    }
}
