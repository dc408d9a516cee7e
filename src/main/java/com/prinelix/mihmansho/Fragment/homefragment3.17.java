package com.prinelix.mihmansho.Fragment;

import aglibs.loading.skeleton.layout.SkeletonRelativeLayout;

import android.app.Activity;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ahmadrosid.svgloader.SvgLoader;
import com.prinelix.mihmansho.Adapter.DataAdapterhome;
import com.prinelix.mihmansho.Adapter.listfilter;
import com.prinelix.mihmansho.MainActivity;
import com.prinelix.mihmansho.Model.ListSpecific;
import com.prinelix.mihmansho.Model.Modelinputfilterhome;
import com.prinelix.mihmansho.Model.Modelitemfilter;
import com.prinelix.mihmansho.Model.filters.List_;
import com.prinelix.mihmansho.Model.filters.List__;
import com.prinelix.mihmansho.Model.filters.List___;
import com.prinelix.mihmansho.R;
import com.prinelix.mihmansho.Util.PrefManager;
import com.prinelix.mihmansho.Util.Utilty;
import com.sardari.daterangepicker.utils.PersianCalendar;
import java.util.List;
import org.osmdroid.util.GeoPoint;

/**
 * Holds the filter dialog's option lists. Each of the four inner adapters edits the shared
 * inputFilter and redraws its rows from each item's selected flag.
 */
public class homefragment3 extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    Modelinputfilterhome inputFilter = new Modelinputfilterhome();
    DataAdapterhome mDataAdapter = null;
    boolean hasRoomFilter;
    Dialog filterDialog;
    boolean checkFloat = false;
    PrefManager prefManager;
    PersianCalendar calendar;
    View rootView;
    listfilter filterAdapter;
    SkeletonRelativeLayout skeletonLayout;
    RelativeLayout containerLayout2;
    GeoPoint location;
    TextView emptyText;

    /**
     * While true, binding a sortlist or specificlist row whose default flag is set marks that row
     * selected. A click in either list clears it, so defaults stop being reapplied on later binds.
     */
    Boolean defaultSelectionPending = true;
    /**
     * When true, choosing a sort option also closes the dialog and reruns the search from page 1.
     * It is cleared after that single run.
     */
    Boolean searchPending = false;

    public class sortlist extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        List<List_> items;


        public final static int WithImage = 0;
        public final static int WithoutImage = 1;

        public sortlist(List<List_> items, Activity activity) {
            this.items = items;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public class ImageViewHolder extends RecyclerView.ViewHolder  {

            RelativeLayout rowLayout;
            TextView label;

            public ImageViewHolder(View itemView) {
                super(itemView);
                rowLayout = itemView.findViewById(R.id.rell);
                label = itemView.findViewById(R.id.textview);
                rowLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        Boolean trues=true;
                        Boolean   falses=false;
                        // Coordinates are blanked on every sort click, before the branch, so
                        // neither path keeps a previous location in the filter.
                        inputFilter.setLat("");
                        inputFilter.setLng("");
                        // This sort option needs location access before it can be applied
                        if (items.get(getAdapterPosition()).getTypeResult()== 8 &&items.get(getAdapterPosition()).getTypeSort()== 2){
                            // From API 23 the location permission must be granted at runtime, and
                            // below 23 startcalendar runs directly. When the permission is missing
                            // nothing else happens in this click. The outcome arrives through the
                            // fragment's permission result with request code 123.
                            if (Build.VERSION.SDK_INT >= 23 && ContextCompat.checkSelfPermission(getActivity(), android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                                requestPermissions(new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION}, 123);
                            }
                            else {
                                startcalendar();
                            }

                        }
                        else {
                            // These writes go through outerFragment(), which returns this
                            // fragment, so they land in the same inputFilter used in the search
                            // call below.
                            outerFragment().inputFilter.setTypeResult(items.get(getAdapterPosition()).getTypeResult());
                            outerFragment().inputFilter.setTypeSort(items.get(getAdapterPosition()).getTypeSort());

                            // Earlier entries of type 10 are taken out of the activity's
                            // listitemfilter before the new one is added.
                            for (int i = 0; i < ((MainActivity) getActivity()).listitemfilter.size(); i++) {
                                if (((MainActivity) getActivity()).listitemfilter.get(i).getType() == 10) {
                                    ((MainActivity) getActivity()).listitemfilter.remove(i);
                                }
                            }

                            Modelitemfilter modelitemfilter = new Modelitemfilter();
                            modelitemfilter.setType(10);
                            modelitemfilter.setSelect(true);
                            modelitemfilter.setName(items.get(getAdapterPosition()).getName());
                            ((MainActivity) getActivity()).listitemfilter.add(modelitemfilter);
                            // The entry just appended sits at size - 1. With 6 entries, moveItem
                            // receives index 5 and target 3.
                            Utilty.moveItem(((MainActivity) getActivity()).listitemfilter.size()-1, 3, ((MainActivity) getActivity()).listitemfilter);
                            if (searchPending) {
                                filterDialog.dismiss();
                                // Without a room filter, the room count is sent as -1.
                                if (!hasRoomFilter) {
                                    inputFilter.setCountRoom(-1);
                                }
                                emptyText.setText("");
                                filterAdapter.notifyDataSetChanged();
                                if (mDataAdapter != null) {
                                    mDataAdapter.clear();
                                }
                                // The adapter is cleared and paging restarts at 1, so results for
                                // the new sort are not appended to pages from the old one.
                                inputFilter.setPageNumber(1);
                                // Type result and sort are read from the clicked item. After the
                                // writes above they equal the values held in inputFilter.
                                requestcodefilter(inputFilter.getPageNumber(), inputFilter.getPageSize(), inputFilter.getSearch(), inputFilter.getCategoryId(), items.get(getAdapterPosition()).getTypeResult(), items.get(getAdapterPosition()).getTypeSort(), inputFilter.getMinPrice(), inputFilter.getMaxPrice(), inputFilter.getStartDate(), inputFilter.getEndDate(), inputFilter.getCity(), inputFilter.getCountguest(), inputFilter.getPriceclass(), inputFilter.getState(), inputFilter.getTag(), inputFilter.getArea(), inputFilter.getFilterAttribute(), inputFilter.getCountRoom(), inputFilter.getLastSecond(), inputFilter.getSpecific(), inputFilter.getRegionId(), inputFilter.getReserveReady(), inputFilter.getSpecificString());
                                searchPending = falses;
                            }

                            // Single choice: every item is cleared first, then only the clicked
                            // one is set.
                            for (int i = 0; i < items.size(); i++) {
                                items.get(i).setSelected(falses);
                            }

                            outerFragment().defaultSelectionPending = falses;
                            items.get(getAdapterPosition()).setSelected(trues);
                            sortlist.this.notifyDataSetChanged();
                            // Set after any choice in sortlist or specificlist.
                            checkFloat=true;
                        }
                    }
                });
            }

            final sortlist outerAdapter() {
                return sortlist.this;
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The holder is excluded from recycling. Each branch below still sets both background
            // and text colour, so the look follows the selected flag alone.
            holder.setIsRecyclable(false);
            // Binding writes to the model. A default item is forced to selected on every bind
            // until defaultSelectionPending is cleared.
            if (items.get(position).getDefault() && defaultSelectionPending) {
                items.get(position).setSelected(true);

            }
            if (items.get(position).getSelected()){
                ((ImageViewHolder)holder).rowLayout.setBackgroundResource(R.drawable.rel_shape_select);
                ((ImageViewHolder)holder).label.setTextColor(Color.WHITE);
            }
            else{
                ((ImageViewHolder)holder).rowLayout.setBackgroundResource(R.drawable.rel_shape);
                ((ImageViewHolder)holder).label.setTextColor(Color.BLACK);
            }
            ((ImageViewHolder)holder).label.setText(items.get(position).getName());

        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = null;
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            RecyclerView.ViewHolder viewHolder = null;

            // getItemViewType always returns 0, which matches the only case here, so a holder is
            // always created.
            switch (viewType) {

                case WithImage:
                    itemView = inflater.inflate(R.layout.item_eghamat, parent, false);
                    viewHolder = new ImageViewHolder(itemView);
                    break;
            }

            return viewHolder;
        }

        @Override
        public int getItemViewType(int position) {
            return 0;
        }

        final homefragment3 outerFragment() {
            return homefragment3.this;
        }

    }

    /**
     * Single-choice list of price classes. A click stores the item's price id as the filter's
     * price class.
     */
    public class statuslist extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        List<List___> items;
        Activity activity;

        public final static int WithImage = 0;
        public final static int WithoutImage = 1;

        public statuslist(List<List___> items, Activity activity) {
            this.items = items;
            this.activity = activity;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public class ImageViewHolder extends RecyclerView.ViewHolder  {

            ImageView picture;
            LinearLayout rowLayout;
            TextView label;

            public ImageViewHolder(View itemView) {
                super(itemView);
                rowLayout = itemView.findViewById(R.id.rell);
                label = itemView.findViewById(R.id.textview);
                picture = itemView.findViewById(R.id.picmain);
                rowLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Unlike the sort and tag lists, no entry is added to the activity's
                        // listitemfilter here.
                        outerFragment().inputFilter.setPriceclass(items.get(getAdapterPosition()).getPriceId());


                        for (int i = 0; i < items.size(); i++) {
                            items.get(i).setSelected(false);
                        }
                        items.get(getAdapterPosition()).setSelected(true);
                        statuslist.this.notifyDataSetChanged();

                    }
                });
            }

            final statuslist outerAdapter() {
                return statuslist.this;
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            holder.setIsRecyclable(false);

            // The icon is loaded only for a non-null, non-empty path, which passes through
            // Utilty.addresshelp first. Otherwise the image view is hidden.
            if (items.get(position).getIconPath() != null && !items.get(position).getIconPath().equals("")) {
                SvgLoader.pluck()
                        .with(activity)
                        .load(Utilty.addresshelp(items.get(position).getIconPath()), ((ImageViewHolder) holder).picture);

            } else {
                ((ImageViewHolder) holder).picture.setVisibility(View.GONE);
            }

            if (items.get(position).getSelected()) {
                ((ImageViewHolder) holder).rowLayout.setBackgroundResource(R.drawable.rel_shape_select);
                ((ImageViewHolder) holder).label.setTextColor(Color.WHITE);

            } else {
                ((ImageViewHolder) holder).rowLayout.setBackgroundResource(R.drawable.rel_shape);
                ((ImageViewHolder) holder).label.setTextColor(Color.BLACK);
            }

            ((ImageViewHolder) holder).label.setText(items.get(position).getPriceName());

        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = null;
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            RecyclerView.ViewHolder viewHolder = null;

            switch (viewType) {

                case WithImage:
                    itemView = inflater.inflate(R.layout.item_price, parent, false);
                    viewHolder = new ImageViewHolder(itemView);
                    break;
            }

            return viewHolder;
        }

        @Override
        public int getItemViewType(int position) {
            return 0;
        }

        final homefragment3 outerFragment() {
            return homefragment3.this;
        }

    }

    /**
     * Multi-choice toggle list. Clicks change only the items' selected flags and checkFloat;
     * nothing here writes to inputFilter.
     */
    public class specificlist extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        List<ListSpecific> items;

        public final static int WithImage = 0;
        public final static int WithoutImage = 1;

        public specificlist(List<ListSpecific> items, Activity activity) {
            this.items = items;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public class ImageViewHolder extends RecyclerView.ViewHolder  {
            RelativeLayout rowLayout;
            TextView label;

            public ImageViewHolder(View itemView) {
                super(itemView);
                rowLayout = itemView.findViewById(R.id.rell);
                label = itemView.findViewById(R.id.textview);
                rowLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Boolean trues=true;
                        Boolean   falses=false;
                        // Defaults are turned off before toggling, so the next bind cannot
                        // reselect a default item the user has just deselected.
                        defaultSelectionPending = false;
                        if (items.get(getAdapterPosition()).getSelected()){
                            items.get(getAdapterPosition()).setSelected(falses);
                        }
                        else {
                            items.get(getAdapterPosition()).setSelected(trues);
                        }
                        specificlist.this.notifyDataSetChanged();
                        checkFloat=true;
                    }
                });
            }

            final specificlist outerAdapter() {
                return specificlist.this;
            }
        }
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            holder.setIsRecyclable(false);
            if (items.get(position).getDefaultt() && defaultSelectionPending) {
                items.get(position).setSelected(true);

            }
            if (items.get(position).getSelected()){
                ((ImageViewHolder)holder).rowLayout.setBackgroundResource(R.drawable.rel_shape_select);
                ((ImageViewHolder)holder).label.setTextColor(Color.WHITE);
            }
            else{
                ((ImageViewHolder)holder).rowLayout.setBackgroundResource(R.drawable.rel_shape);
                ((ImageViewHolder)holder).label.setTextColor(Color.BLACK);
            }
            ((ImageViewHolder)holder).label.setText(items.get(position).getValue());

        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = null;
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            RecyclerView.ViewHolder viewHolder = null;

            switch (viewType) {

                case WithImage:
                    itemView = inflater.inflate(R.layout.item_eghamat, parent, false);
                    viewHolder = new ImageViewHolder(itemView);
                    break;
            }

            return viewHolder;
        }

        @Override
        public int getItemViewType(int position) {
            return 0;
        }

        final homefragment3 outerFragment() {
            return homefragment3.this;
        }

    }


    /**
     * Multi-choice tag list. Selected tag ids are kept in the filter's tag list, and each selected
     * tag adds an entry of type 4, with the tag id, to the activity's listitemfilter.
     */
    public class tagslist extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        List<List__> items;

        public final static int WithImage = 0;
        public final static int WithoutImage = 1;

        public tagslist(List<List__> items, Activity activity) {
            this.items = items;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }


        public class ImageViewHolder extends RecyclerView.ViewHolder  {
            RelativeLayout rowLayout;
            TextView label;

            public ImageViewHolder(View itemView) {
                super(itemView);
                rowLayout = itemView.findViewById(R.id.rell);
                label = itemView.findViewById(R.id.textview);
                rowLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // The row's colours are changed at once, then notifyDataSetChanged redraws
                        // every row from the model.
                        if (items.get(getAdapterPosition()).getSelected()){
                            rowLayout.setBackgroundResource(R.drawable.rel_shape);
                            label.setTextColor(Color.BLACK);
                            outerAdapter().items.get(getAdapterPosition()).setSelected(false);
                            // Deselecting removes the tag id from the filter's tag list and
                            // removes the listitemfilter entry carrying the same id.
                            for (int i=0;i<inputFilter.getTag().size();i++){
                                if (outerAdapter().items.get(getAdapterPosition()).getTagId()==inputFilter.getTag().get(i)){
                                    inputFilter.getTag().remove(i);
                                }

                            }


                            for (int i=0;i<((MainActivity) getActivity()).listitemfilter.size();i++){
                                if (outerAdapter().items.get(getAdapterPosition()).getTagId() ==  ((MainActivity) getActivity()).listitemfilter.get(i).getId()) {
                                    ((MainActivity) getActivity()).listitemfilter.remove(i);
                                }

                            }
                        }
                        else {
                            rowLayout.setBackgroundResource(R.drawable.rel_shape_select);
                            label.setTextColor(Color.WHITE);
                            outerAdapter().items.get(getAdapterPosition()).setSelected(true);
                            // Selecting adds the tag id to the filter and a type 4 entry, moved
                            // from the last index to index 3 in the same way as the sort entry.
                            inputFilter.getTag().add(outerAdapter().items.get(getAdapterPosition()).getTagId());
                            Modelitemfilter  modelitemfilter = new Modelitemfilter();
                            modelitemfilter.setType(4);
                            modelitemfilter.setSelect(true);
                            modelitemfilter.setId(outerAdapter().items.get(getAdapterPosition()).getTagId());
                            modelitemfilter.setName(outerAdapter().items.get(getAdapterPosition()).getTagName());
                            ((MainActivity) getActivity()).listitemfilter.add(modelitemfilter);
                            Utilty.moveItem(((MainActivity) getActivity()).listitemfilter.size()-1, 3, ((MainActivity) getActivity()).listitemfilter);

                        }

                        tagslist.this.notifyDataSetChanged();

                    }
                });
            }

            final tagslist outerAdapter() {
                return tagslist.this;
            }
        }


        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            holder.setIsRecyclable(false);

            // A row is drawn selected only when its flag is set and its id is still in the
            // filter's tag list. A tag dropped from the filter elsewhere shows unselected even if
            // its flag stays set.
            if (items.get(position).getSelected() && inputFilter.getTag().contains(items.get(position).getTagId())) {
                ((ImageViewHolder) holder).rowLayout.setBackgroundResource(R.drawable.rel_shape_select);
                ((ImageViewHolder) holder).label.setTextColor(Color.WHITE);

            } else {
                ((ImageViewHolder) holder).rowLayout.setBackgroundResource(R.drawable.rel_shape);
                ((ImageViewHolder) holder).label.setTextColor(Color.BLACK);
            }

            ((ImageViewHolder) holder).label.setText(items.get(position).getTagName());

        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = null;
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            RecyclerView.ViewHolder viewHolder = null;

            switch (viewType) {

                case WithImage:
                    itemView = inflater.inflate(R.layout.item_eghamat, parent, false);
                    viewHolder = new tagslist.ImageViewHolder(itemView);
                    break;
            }

            return viewHolder;
        }

        @Override
        public int getItemViewType(int position) {
            return 0;
        }



    }

}
