package com.prinelix.mihmansho.Fragment;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ahmadrosid.svgloader.SvgLoader;
import com.prinelix.mihmansho.Model.Modelinputfiltertour;
import com.prinelix.mihmansho.Model.Modelitemfilter;
import com.prinelix.mihmansho.Model.filters.List___;
import com.prinelix.mihmansho.Model.filters.List____;
import com.prinelix.mihmansho.Model.filters.List_____;
import com.prinelix.mihmansho.Model.filters.List______;
import com.prinelix.mihmansho.R;
import com.prinelix.mihmansho.Util.PrefManager;
import com.prinelix.mihmansho.Util.Utilty;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import java.util.List;

/**
 * Hosts the tour filter lists. The adapters below are inner classes, so their click handlers write
 * straight into this fragment's itemFilters and inputFilter.
 */
public class tourfragment3 extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    TextView titleText;
    RelativeLayout contentLayout;
    View rootView;
    PrefManager prefManager;

    /**
     * Chosen filters tagged by type. The duration list writes type 11 and the vehicle list writes
     * type 12, each replacing its own earlier entry.
     */
    List<Modelitemfilter>itemFilters;
    /**
     * Collects the chosen ids. The status list sets state from the price id, the duration list
     * sets the duration, and the vehicle list sets the vehicle type.
     */
    Modelinputfiltertour inputFilter;
    Dialog dialog;

    /**
     * Adapter for List____ rows using item_price. Its row click does nothing, so the selection
     * shown comes only from flags already set in the data.
     */
    public class mainlist extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        List<List____> items;
        Activity activity;
        public final int WithoutImage = 1;
        public final int WithImage = 0;

        /**
         * Every row reports WithImage (0), and WithoutImage is never returned. onCreateViewHolder
         * only handles WithImage, so any other type would produce a null holder.
         */
        @Override
        public int getItemViewType(int position) {
            return WithImage;

        }

        public mainlist(List<List____> items, Activity activity) {
            this.items = items;
            this.activity = activity;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // This stays null for any view type other than WithImage.
            RecyclerView.ViewHolder viewHolder = null;
            switch (viewType) {

                case WithImage:
                    View v0 = LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.item_price, parent, false);
                    viewHolder = new tourfragment3.mainlist.ImageViewHolder(v0);
                    break;

            }
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            switch (holder.getItemViewType()) {
                default:

                    // Recycling is turned off so each row keeps its own holder. The else branch
                    // hides the icon and nothing sets it visible again, so a reused holder would
                    // carry a hidden icon into a row that has one.
                    holder.setIsRecyclable(false);
                    // The icon loads only when the path is neither null nor empty, and the path
                    // goes through Utilty.addresshelp first. Otherwise the icon is hidden.
                    if (items.get(position).getAttributeIcon() != null && !items.get(position).getAttributeIcon().equals("")) {

                        SvgLoader.pluck()
                                .with(this.activity)
                                .load(Utilty.addresshelp(items.get(position).getAttributeIcon()), ((ImageViewHolder) holder).icon);
                    } else {
                        ((ImageViewHolder) holder).icon.setVisibility(View.GONE);

                    }


                    // Row styling depends only on the model's selected flag. A selection change
                    // shows only after the adapter is notified.
                    if (items.get(position).getSelected()) {
                        ((ImageViewHolder) holder).container.setBackgroundResource(R.drawable.rel_shape_select);
                        ((ImageViewHolder) holder).title.setTextColor(Color.WHITE);


                    } else {
                        ((ImageViewHolder) holder).container.setBackgroundResource(R.drawable.rel_shape);
                        ((ImageViewHolder) holder).title.setTextColor(Color.BLACK);
                    }


                    ((ImageViewHolder) holder).title.setText(items.get(position).getAttributeName());


                    break;


            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        /**
         * This holder is a non-static inner class so its click handler can reach the adapter's
         * items and notify methods.
         */
        public class ImageViewHolder extends RecyclerView.ViewHolder {
            TextView title;
            ImageView icon;
            LinearLayout container;

            public ImageViewHolder(View itemView) {
                super(itemView);

                // The view with id rell must be a LinearLayout in item_price and item_laws,
                // otherwise this cast throws. The duration and vehicle holders cast the same id to
                // RelativeLayout for item_eghamat.
                container=(LinearLayout)itemView.findViewById(R.id.rell) ;
                this.title = itemView.findViewById(R.id.textview);

                icon = itemView.findViewById(R.id.picmain);
                container.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {


                    }
                });

            }
        }
    }
    /**
     * Adapter for List_____ rows using item_price. A click only redraws the list and changes no
     * selection flag.
     */
    public class viewlist extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        List<List_____> items;
        Activity activity;
        public final int WithoutImage = 1;
        public final int WithImage = 0;

        @Override
        public int getItemViewType(int position) {
            return WithImage;

        }

        public viewlist(List<List_____> items, Activity activity) {
            this.items = items;
            this.activity = activity;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder viewHolder = null;
            switch (viewType) {

                case WithImage:
                    View v0 = LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.item_price, parent, false);
                    viewHolder = new tourfragment3.viewlist.ImageViewHolder(v0);
                    break;

            }
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            switch (holder.getItemViewType()) {
                default:

                    holder.setIsRecyclable(false);
                    if (items.get(position).getAttributeIcon() != null && !items.get(position).getAttributeIcon().equals("")) {

                        SvgLoader.pluck()
                                .with(this.activity)
                                .load(Utilty.addresshelp(items.get(position).getAttributeIcon()), ((ImageViewHolder) holder).icon);
                    } else {
                        ((ImageViewHolder) holder).icon.setVisibility(View.GONE);

                    }


                    if (items.get(position).getSelected()) {
                        ((ImageViewHolder) holder).container.setBackgroundResource(R.drawable.rel_shape_select);
                        ((ImageViewHolder) holder).title.setTextColor(Color.WHITE);


                    } else {
                        ((ImageViewHolder) holder).container.setBackgroundResource(R.drawable.rel_shape);
                        ((ImageViewHolder) holder).title.setTextColor(Color.BLACK);
                    }


                    ((ImageViewHolder) holder).title.setText(items.get(position).getAttributeName());


                    break;


            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public class ImageViewHolder extends RecyclerView.ViewHolder {
            TextView title;
            ImageView icon;
            LinearLayout container;

            public ImageViewHolder(View itemView) {
                super(itemView);

                container=(LinearLayout)itemView.findViewById(R.id.rell) ;
                this.title = itemView.findViewById(R.id.textview);

                icon = itemView.findViewById(R.id.picmain);
                container.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        notifyDataSetChanged();


                    }
                });

            }
        }
    }
    /**
     * Adapter for List______ rows, inflated from item_laws instead of item_price.
     */
    public class lawlist extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        List<List______> items;
        Activity activity;
        public final int WithoutImage = 1;
        public final int WithImage = 0;

        @Override
        public int getItemViewType(int position) {
            return WithImage;

        }

        public lawlist(List<List______> items, Activity activity) {
            this.items = items;
            this.activity = activity;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder viewHolder = null;
            switch (viewType) {

                case WithImage:
                    View v0 = LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.item_laws, parent, false);
                    viewHolder = new tourfragment3.lawlist.ImageViewHolder(v0);
                    break;

            }
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            switch (holder.getItemViewType()) {
                default:

                    holder.setIsRecyclable(false);
                    if (items.get(position).getAttributeIcon() != null && !items.get(position).getAttributeIcon().equals("")) {

                        SvgLoader.pluck()
                                .with(this.activity)
                                .load(Utilty.addresshelp(items.get(position).getAttributeIcon()), ((ImageViewHolder) holder).icon);
                    } else {
                        ((ImageViewHolder) holder).icon.setVisibility(View.GONE);

                    }


                    if (items.get(position).getSelected()) {
                        ((ImageViewHolder) holder).container.setBackgroundResource(R.drawable.rel_shape_select);
                        ((ImageViewHolder) holder).title.setTextColor(Color.WHITE);


                    } else {
                        ((ImageViewHolder) holder).container.setBackgroundResource(R.drawable.rel_shape);
                        ((ImageViewHolder) holder).title.setTextColor(Color.BLACK);
                    }


                    ((ImageViewHolder) holder).title.setText(items.get(position).getAttributeName());


                    break;


            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public class ImageViewHolder extends RecyclerView.ViewHolder {
            TextView title;
            ImageView icon;
            LinearLayout container;

            public ImageViewHolder(View itemView) {
                super(itemView);

                container=(LinearLayout)itemView.findViewById(R.id.rell) ;
                this.title = itemView.findViewById(R.id.textview);

                icon = itemView.findViewById(R.id.picmain);
                container.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // No selection flag changes here. Rows are only rebound from their current
                        // data.
                        notifyDataSetChanged();


                    }
                });

            }
        }
    }
    /**
     * Single-select adapter for List___ rows. The title comes from the price name and the icon
     * from getIconPath instead of the attribute fields.
     */
    public class statuslist extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        List<List___> items;
        Activity activity;
        public final int WithoutImage = 1;
        public final int WithImage = 0;

        @Override
        public int getItemViewType(int position) {
            return WithImage;

        }

        public statuslist(List<List___> items, Activity activity) {
            this.items = items;
            this.activity = activity;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder viewHolder = null;
            switch (viewType) {

                case WithImage:
                    View v0 = LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.item_price, parent, false);
                    viewHolder = new tourfragment3.statuslist.ImageViewHolder(v0);
                    break;

            }
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            switch (holder.getItemViewType()) {
                default:

                    holder.setIsRecyclable(false);
                    if (items.get(position).getIconPath() != null && !items.get(position).getIconPath().equals("")) {

                        SvgLoader.pluck()
                                .with(this.activity)
                                .load(Utilty.addresshelp(items.get(position).getIconPath()), ((ImageViewHolder) holder).icon);
                    } else {
                        ((ImageViewHolder) holder).icon.setVisibility(View.GONE);

                    }


                    if (items.get(position).getSelected()) {
                        ((ImageViewHolder) holder).container.setBackgroundResource(R.drawable.rel_shape_select);
                        ((ImageViewHolder) holder).title.setTextColor(Color.WHITE);


                    } else {
                        ((ImageViewHolder) holder).container.setBackgroundResource(R.drawable.rel_shape);
                        ((ImageViewHolder) holder).title.setTextColor(Color.BLACK);
                    }


                    ((ImageViewHolder) holder).title.setText(items.get(position).getPriceName());


                    break;


            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public class ImageViewHolder extends RecyclerView.ViewHolder {
            TextView title;
            ImageView icon;
            LinearLayout container;

            public ImageViewHolder(View itemView) {
                super(itemView);

                container=(LinearLayout)itemView.findViewById(R.id.rell) ;
                this.title = itemView.findViewById(R.id.textview);

                icon = itemView.findViewById(R.id.picmain);
                container.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The position is read when the click happens, not captured at bind time,
                        // so it follows the row's current place in the adapter.
                        final int pos = getAdapterPosition();
                        // The state filter takes the clicked row's price id.
                        inputFilter.setState(items.get(pos).getPriceId());

                        // The flag is cleared on every row and then set on the clicked one, so
                        // exactly one status is selected after a click. notifyDataSetChanged
                        // redraws every row because the previously selected position is not
                        // tracked.
                        for (int i=0;i<items.size();i++) { items.get(i).setSelected(false); }
                        items.get(pos).setSelected(true);
                        notifyDataSetChanged();


                    }
                });

            }
        }
    }
    /**
     * Single-select adapter for duration choices using item_eghamat. These rows have no icon, and
     * the activity argument is not kept.
     */
    public class durationlist extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * The filter model is fully qualified here because java.util.List is already imported
         * under the short name.
         */
        List<com.prinelix.mihmansho.Model.filters.List> items;
        public final int WithoutImage = 1;
        public final int WithImage = 0;

        @Override
        public int getItemViewType(int position) {
            return WithImage;

        }

        public durationlist(List<com.prinelix.mihmansho.Model.filters.List> items, Activity activity) {
            this.items = items;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder viewHolder = null;
            switch (viewType) {

                case WithImage:
                    View v0 = LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.item_eghamat, parent, false);
                    viewHolder = new tourfragment3.durationlist.ImageViewHolder(v0);
                    break;

            }
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            switch (holder.getItemViewType()) {
                default:

                    holder.setIsRecyclable(false);

                    if (items.get(position).getSelected()) {
                        ((ImageViewHolder) holder).container.setBackgroundResource(R.drawable.rel_shape_select);
                        ((ImageViewHolder) holder).title.setTextColor(Color.WHITE);


                    } else {
                        ((ImageViewHolder) holder).container.setBackgroundResource(R.drawable.rel_shape);
                        ((ImageViewHolder) holder).title.setTextColor(Color.BLACK);
                    }


                    ((ImageViewHolder) holder).title.setText(items.get(position).getName());


                    break;


            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public class ImageViewHolder extends RecyclerView.ViewHolder {
            TextView title;
            RelativeLayout container;

            public ImageViewHolder(View itemView) {
                super(itemView);

                container=(RelativeLayout)itemView.findViewById(R.id.rell) ;
                this.title = itemView.findViewById(R.id.textview);

                container.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final int pos = getAdapterPosition();
                        // tourfragment3.this reaches the fragment's inputFilter from inside the
                        // nested holder.
                        tourfragment3.this.inputFilter.setDuration(items.get(pos).getId());

                        // filter type 11 holds the chosen duration; drop the previous one
                        for (int i=0;i< itemFilters.size();i++) {
                            if (itemFilters.get(i).getType()==11) {
                                itemFilters.remove(i);

                            }
                        }
                        // The new duration entry is appended after the removals, so it goes to the
                        // end of itemFilters.
                        Modelitemfilter itemFilter=new Modelitemfilter();
                        itemFilter.setType(11);
                        itemFilter.setId(items.get(pos).getId());
                        itemFilter.setName(items.get(pos).getName());
                        itemFilters.add(itemFilter);

                        // The selection flags move to the clicked row only after the filters are
                        // updated, and the redraw follows.
                        for (int i=0;i<items.size();i++) { items.get(i).setSelected(false); }
                        items.get(pos).setSelected(true);
                        notifyDataSetChanged();


                    }
                });

            }
        }



    }
    /**
     * Single-select adapter for vehicle choices. It has the same row layout and model as the
     * duration list, but writes the vehicle type and filter type 12.
     */
    public class vehiclelist extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        List<com.prinelix.mihmansho.Model.filters.List> items;
        public final int WithoutImage = 1;
        public final int WithImage = 0;

        @Override
        public int getItemViewType(int position) {
            return WithImage;

        }

        public vehiclelist(List<com.prinelix.mihmansho.Model.filters.List> items, Activity activity) {
            this.items = items;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder viewHolder = null;
            switch (viewType) {

                case WithImage:
                    View v0 = LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.item_eghamat, parent, false);
                    viewHolder = new tourfragment3.vehiclelist.ImageViewHolder(v0);
                    break;

            }
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            switch (holder.getItemViewType()) {
                default:

                    holder.setIsRecyclable(false);

                    if (items.get(position).getSelected()) {
                        ((ImageViewHolder) holder).container.setBackgroundResource(R.drawable.rel_shape_select);
                        ((ImageViewHolder) holder).title.setTextColor(Color.WHITE);


                    } else {
                        ((ImageViewHolder) holder).container.setBackgroundResource(R.drawable.rel_shape);
                        ((ImageViewHolder) holder).title.setTextColor(Color.BLACK);
                    }


                    ((ImageViewHolder) holder).title.setText(items.get(position).getName());


                    break;


            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public class ImageViewHolder extends RecyclerView.ViewHolder {
            TextView title;
            RelativeLayout container;

            public ImageViewHolder(View itemView) {
                super(itemView);

                container=(RelativeLayout)itemView.findViewById(R.id.rell) ;
                this.title = itemView.findViewById(R.id.textview);

                container.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final int pos = getAdapterPosition();
                        // The vehicle type filter takes the clicked row's id.
                        tourfragment3.this.inputFilter.setTypeCar(items.get(pos).getId());

                        // filter type 12 holds the chosen vehicle; drop the previous one
                        for (int i=0;i< itemFilters.size();i++) {
                            if (itemFilters.get(i).getType()==12) {
                                itemFilters.remove(i);

                            }
                        }
                        for (int i=0;i<items.size();i++) { items.get(i).setSelected(false); }

                        // The new vehicle entry is appended after the removals, so it goes to the
                        // end of itemFilters.
                        Modelitemfilter itemFilter=new Modelitemfilter();
                        itemFilter.setType(12);
                        itemFilter.setId(items.get(pos).getId());
                        itemFilter.setName(items.get(pos).getName());
                        itemFilters.add(itemFilter);

                        for (int i=0;i<items.size();i++) { items.get(i).setSelected(false); }
                        items.get(pos).setSelected(true);

                        notifyDataSetChanged();


                    }
                });

            }
        }



    }
}
