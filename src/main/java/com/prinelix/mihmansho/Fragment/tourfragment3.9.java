package com.prinelix.mihmansho.Fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.prinelix.mihmansho.Adapter.DataAdapter;
import com.prinelix.mihmansho.Adapter.listfilter;
import com.prinelix.mihmansho.Model.ListSpecific;
import com.prinelix.mihmansho.Model.Modelinputfiltertour;
import com.prinelix.mihmansho.Model.Modelitemfilter;
import com.prinelix.mihmansho.Model.filters.List_;
import com.prinelix.mihmansho.Model.filters.List__;
import com.prinelix.mihmansho.R;
import com.prinelix.mihmansho.Util.PrefManager;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import java.util.List;

/**
 * This holds the option lists shown in a filter bottom sheet. The inner adapters are non-static so
 * they can update the fragment's active filters, request parameters and flags directly.
 */
public class tourfragment3 extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    View rootView;
    TextView titleText;
    PrefManager prefManager;
    @SuppressLint("StaticFieldLeak")
    Dialog dialog;
    RelativeLayout contentLayout;
    List<Modelitemfilter> itemFilters;
    /**
     * When true, the next click in the specific or sort list reloads the results at once and
     * resets the flag to false. Tag clicks neither read nor reset it.
     */
    Boolean clearAllFlag = false;
    Modelinputfiltertour inputFilter;
    boolean checkFloat;
    listfilter filterAdapter;
    private DataAdapter mDataAdapter = null;
    /**
     * Shared by the specific and sort lists. While true, binding marks each entry flagged as
     * default as selected. The first click in either list sets it false, so defaults stop being
     * reapplied in both lists, not only the one clicked.
     */
    Boolean firstLoad=true;
    BottomSheetDialog bottomSheetDialog;




    public class specificlist extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final int WithoutImage = 1;
        public final int WithImage = 0;

        List<ListSpecific> items;

        /**
         * The list is held by reference, so selection flags set here change the caller's model
         * objects. cont is not stored.
         */
        public specificlist(List<ListSpecific> items, Activity cont) {
            this.items = items;
        }

        @Override
        public int getItemViewType(int position) {
            // Every row reports WithImage, so onCreateViewHolder always inflates item_eghamat. The
            // null return is reached only for other view types.
            return WithImage;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }


        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(
                ViewGroup parent, int viewType) {
            switch (viewType) {
                case WithImage:
                    View v2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_eghamat, parent, false);
                    return new ImageViewHolder(v2);
            }
            return null;
        }

        @SuppressLint("ResourceAsColor")
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
            // Holders are not recycled. Every bind still reads the selection from the model rather
            // than from the holder.
            holder.setIsRecyclable(false);


            // The selected flag is written into the shared model object. Once a default is
            // selected this way, it stays selected until a click clears all entries.
            if(items.get(position).getDefaultt()&&firstLoad){
                items.get(position).setSelected(true);

            }

            if (items.get(position).getSelected() == true) {
                ((ImageViewHolder) holder).rootLayout.setBackgroundResource(R.drawable.rel_shape_select);
                ((ImageViewHolder) holder).labelView.setTextColor(Color.WHITE);
            } else {
                ((ImageViewHolder) holder).rootLayout.setBackgroundResource(R.drawable.rel_shape);
                ((ImageViewHolder) holder).labelView.setTextColor(Color.BLACK);
            }
            ((ImageViewHolder) holder).labelView.setText(items.get(position).getValue());

        }


        public class ImageViewHolder extends RecyclerView.ViewHolder {
            RelativeLayout rootLayout;
            TextView labelView;



            public ImageViewHolder(View v) {
                super(v);
                rootLayout = v.findViewById(R.id.rell);
                labelView = v.findViewById(R.id.textview);


                rootLayout.setOnClickListener(new View.OnClickListener() {
                    @SuppressLint("ResourceAsColor")
                    @Override
                    public void onClick(final View v) {


                        final specificlist mainAdapter = adapter();
                        mainAdapter.fragment().inputFilter.setSpecific(mainAdapter.items.get(getAdapterPosition()).getKey());


                        // only one "specific" entry (type 9) is kept in the active filters
                        for (int i=0;i<itemFilters.size();i++){
                            if (itemFilters.get(i).getType() == 9){
                                itemFilters.remove(i);
                            }
                        }


                        // The type 9 chip carries the entry key as its id and the entry value as
                        // its label.
                        Modelitemfilter item = new Modelitemfilter();
                        item.setType(9);
                        item.setId(mainAdapter.items.get(getAdapterPosition()).getKey());
                        item.setName(mainAdapter.items.get(getAdapterPosition()).getValue());
                        itemFilters.add(item);





                        // Clearing mDataAdapter and resetting the page number to 1 before the
                        // request makes the reload start from the first page. Without them, new
                        // results would be appended after the old ones. The last argument is the
                        // clicked key, which is the value just stored through setSpecific.
                        if (clearAllFlag) {
                            bottomSheetDialog.dismiss();
                            titleText.setText("");
                            filterAdapter.notifyDataSetChanged();
                            mDataAdapter.clear();
                            inputFilter.setPageNumber(1);
                            requestcodefilter(inputFilter.getPageNumber(),inputFilter.getPageSize(),inputFilter.getSearch(),inputFilter.getCategoryId(),inputFilter.getTypeResult(),inputFilter.getTypeSort(),inputFilter.getMinPrice(),inputFilter.getMaxPrice(),inputFilter.getStartDate(),inputFilter.getEndDate(),inputFilter.getCity(),inputFilter.getState(),inputFilter.getSourceCity(),inputFilter.getTag(),inputFilter.getDuration(),inputFilter.getTypeCar(),inputFilter.getArea(),mainAdapter.items.get(getAdapterPosition()).getKey());

                            clearAllFlag = false;
                        }
                        // Single selection: every entry is cleared first and then only the clicked
                        // one is set, so the list always shows exactly one selected entry after a
                        // click.
                        for (int j = 0; j < items.size(); j++) {
                            items.get(j).setSelected(false);
                        }
                        // firstLoad is cleared before notifyDataSetChanged, so the rebind that
                        // follows does not select the default entry again next to the clicked one.
                        mainAdapter.fragment().firstLoad=false;
                        mainAdapter.items.get(getAdapterPosition()).setSelected(true);
                        notifyDataSetChanged();
                        // Marks that a specific or sort choice has been made since the flag was
                        // last reset.
                        checkFloat=true;

                    }
                });
            }

            /**
             * This lets the anonymous click listener reach the enclosing adapter instance and its
             * items.
             */
            final specificlist adapter() {
                return specificlist.this;
            }
        }

        /**
         * This gives holders and listeners access to the fragment's shared filter state
         * (inputFilter, itemFilters, firstLoad).
         */
        final tourfragment3 fragment() {
            return tourfragment3.this;
        }
    }
    /**
     * Single-choice sort options. This follows the same pattern as specificlist but writes type 10
     * chips and sets two request fields.
     */
    public class sortlist extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final int WithoutImage = 1;
        public final int WithImage = 0;

        List<List_> items;

        public sortlist(List<List_> items, Activity cont) {
            this.items = items;
        }

        @Override
        public int getItemViewType(int position) {
            return WithImage;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }


        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(
                ViewGroup parent, int viewType) {
            switch (viewType) {
                case WithImage:
                    View v2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_eghamat, parent, false);
                    return new ImageViewHolder(v2);
            }
            return null;
        }

        @SuppressLint("ResourceAsColor")
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
            holder.setIsRecyclable(false);
            if (items.get(position).getDefault()&&firstLoad) {
                items.get(position).setSelected(true);

            }
            if (items.get(position).getSelected() == true) {
                ((ImageViewHolder) holder).rootLayout.setBackgroundResource(R.drawable.rel_shape_select);
                ((ImageViewHolder) holder).labelView.setTextColor(Color.WHITE);
            } else {
                ((ImageViewHolder) holder).rootLayout.setBackgroundResource(R.drawable.rel_shape);
                ((ImageViewHolder) holder).labelView.setTextColor(Color.BLACK);
            }
            ((ImageViewHolder) holder).labelView.setText(items.get(position).getName());

        }


        public class ImageViewHolder extends RecyclerView.ViewHolder {
            RelativeLayout rootLayout;
            TextView labelView;



            public ImageViewHolder(View v) {
                super(v);
                rootLayout = v.findViewById(R.id.rell);
                labelView = v.findViewById(R.id.textview);


                rootLayout.setOnClickListener(new View.OnClickListener() {
                    @SuppressLint("ResourceAsColor")
                    @Override
                    public void onClick(final View v) {


                        final sortlist mainAdapter = adapter();
                        // A sort choice sets typeResult and typeSort together. One entry defines
                        // both.
                        mainAdapter.fragment().inputFilter.setTypeResult(mainAdapter.items.get(getAdapterPosition()).getTypeResult());
                        mainAdapter.fragment().inputFilter.setTypeSort(mainAdapter.items.get(getAdapterPosition()).getTypeSort());

                        // only one sort entry (type 10) is kept in the active filters
                        for (int i=0;i<itemFilters.size();i++){

                            if (itemFilters.get(i).getType() == 10){
                                itemFilters.remove(i);
                            }
                        }

                        // The sort chip gets a name but no id.
                        Modelitemfilter item = new Modelitemfilter();
                        item.setType(10);
                        item.setName(mainAdapter.items.get(getAdapterPosition()).getName());
                        itemFilters.add(item);





                        if (clearAllFlag) {
                            bottomSheetDialog.dismiss();
                            titleText.setText("");
                            mDataAdapter.clear();
                            inputFilter.setPageNumber(1);
                            // The clicked entry's typeResult and typeSort are passed directly.
                            // They are the same values stored into inputFilter above.
                            requestcodefilter(inputFilter.getPageNumber(),inputFilter.getPageSize(),inputFilter.getSearch(),inputFilter.getCategoryId(),mainAdapter.items.get(getAdapterPosition()).getTypeResult(),mainAdapter.items.get(getAdapterPosition()).getTypeSort(),inputFilter.getMinPrice(),inputFilter.getMaxPrice(),inputFilter.getStartDate(),inputFilter.getEndDate(),inputFilter.getCity(),inputFilter.getState(),inputFilter.getSourceCity(),inputFilter.getTag(),inputFilter.getDuration(),inputFilter.getTypeCar(),inputFilter.getArea(),inputFilter.getSpecific());



                            clearAllFlag = false;
                        }
                        for (int j = 0; j < items.size(); j++) {
                            items.get(j).setSelected(false);
                        }

                        mainAdapter.fragment().firstLoad=false;
                        mainAdapter.items.get(getAdapterPosition()).setSelected(true);
                        notifyDataSetChanged();
                        checkFloat=true;
                    }
                });
            }

            final sortlist adapter() {
                return sortlist.this;
            }
        }

        final tourfragment3 fragment() {
            return tourfragment3.this;
        }
    }
    /**
     * Tags allow multi-selection. A click toggles one entry, never triggers a request and never
     * applies default selection.
     */
    public class tagslist extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final int WithoutImage = 1;
        public final int WithImage = 0;

        List<List__> items;

        public tagslist(List<List__> items, Activity cont) {
            this.items = items;
        }

        @Override
        public int getItemViewType(int position) {
            return WithImage;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }


        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(
                ViewGroup parent, int viewType) {
            switch (viewType) {
                case WithImage:
                    View v2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_eghamat, parent, false);
                    return new ImageViewHolder(v2);
            }
            return null;
        }

        @SuppressLint("ResourceAsColor")
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
            holder.setIsRecyclable(false);

            if (items.get(position).getSelected() == true) {
                ((ImageViewHolder) holder).rootLayout.setBackgroundResource(R.drawable.rel_shape_select);
                ((ImageViewHolder) holder).labelView.setTextColor(Color.WHITE);
            } else {
                ((ImageViewHolder) holder).rootLayout.setBackgroundResource(R.drawable.rel_shape);
                ((ImageViewHolder) holder).labelView.setTextColor(Color.BLACK);
            }
            ((ImageViewHolder) holder).labelView.setText(items.get(position).getTagName());

        }


        public class ImageViewHolder extends RecyclerView.ViewHolder {
            RelativeLayout rootLayout;
            TextView labelView;



            public ImageViewHolder(View v) {
                super(v);
                rootLayout = v.findViewById(R.id.rell);
                labelView = v.findViewById(R.id.textview);


                rootLayout.setOnClickListener(new View.OnClickListener() {
                    @SuppressLint("ResourceAsColor")
                    @Override
                    public void onClick(final View v) {


                        final tagslist mainAdapter = adapter();
                        if (mainAdapter.items.get(getAdapterPosition()).getSelected()){
                            // deselect: drop the tag from the request and from the active filters
                            rootLayout.setBackgroundResource(R.drawable.rel_shape);
                            labelView.setTextColor(Color.BLACK);
                            mainAdapter.items.get(getAdapterPosition()).setSelected(false);
                            for (int i=0;i<inputFilter.getTag().size();i++){
                                if (mainAdapter.items.get(getAdapterPosition()).getTagId()==inputFilter.getTag().get(i)){
                                    inputFilter.getTag().remove(i);
                                }
                            }
                            for (int i=0;i<itemFilters.size();i++){

                                // Matching is by id alone. The chip's type is not checked.
                                if (mainAdapter.items.get(getAdapterPosition()).getTagId()==itemFilters.get(i).getId()){

                                    itemFilters.remove(i);
                                }
                            }


                        }else {

                            // Selecting adds the tag id to the request's tag list and a type 4
                            // chip to the active filters. Deselecting removes both again.
                            rootLayout.setBackgroundResource(R.drawable.rel_shape_select);
                            labelView.setTextColor(Color.WHITE);
                            mainAdapter.items.get(getAdapterPosition()).setSelected(true);
                            inputFilter.getTag().add(mainAdapter.items.get(getAdapterPosition()).getTagId());

                            Modelitemfilter item = new Modelitemfilter();
                            item.setType(4);
                            item.setId(mainAdapter.items.get(getAdapterPosition()).getTagId());
                            item.setName(mainAdapter.items.get(getAdapterPosition()).getTagName());
                            itemFilters.add(item);

                        }


                        mainAdapter.notifyDataSetChanged();


                    }
                });
            }

            final tagslist adapter() {
                return tagslist.this;
            }
        }
    }


}
