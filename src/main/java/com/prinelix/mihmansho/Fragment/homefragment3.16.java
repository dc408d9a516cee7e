package com.prinelix.mihmansho.Fragment;

import android.app.Activity;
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
import com.prinelix.mihmansho.MainActivity;
import com.prinelix.mihmansho.Model.Modelinputfilterhome;
import com.prinelix.mihmansho.Model.Modelitemfilter;
import com.prinelix.mihmansho.Model.filters.LawAttribute;
import com.prinelix.mihmansho.Model.filters.ViewAttribute;
import com.prinelix.mihmansho.Model.filters.MainAttribute;
import com.prinelix.mihmansho.R;
import com.prinelix.mihmansho.Util.PrefManager;
import com.prinelix.mihmansho.Util.Utilty;
import com.sardari.daterangepicker.utils.PersianCalendar;
import java.util.List;
import org.osmdroid.util.GeoPoint;

/**
 * Hosts three adapters, over main, view and law attributes, that all read and write the same
 * inputFilter.
 */
public class homefragment3  extends Fragment implements SwipeRefreshLayout.OnRefreshListener{
    /**
     * Adapter for the main attribute list; tapping a row toggles that attribute as a filter.
     */
    public class mainlist  extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        List<MainAttribute> items;

        public static final int WithImage = 0;
        public static final int WithoutImage = 1;
        Activity activity;



        public mainlist(List<MainAttribute> items, Activity activity) {
            this.items = items;
            this.activity= activity;

        }

        @Override
        public int getItemViewType(int position) {
            // The switch is on the constant 0, so every position gets WithImage and WithoutImage
            // is never returned.
            switch (0) {
                default:
                case 0:
                    return WithImage;
                case 1:
                    return WithoutImage;
            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }


        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder viewHolder = null;
            View view;
            // Only WithImage gets a holder; any other view type would return null.
            switch (viewType) {
                case WithImage:
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_price, parent, false);
                    viewHolder = new ImageViewHolder(view);
                    break;

            }
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The holder is never recycled, so an icon hidden for a row without one cannot carry
            // over to another row. Binding never sets the icon back to VISIBLE.
            holder.setIsRecyclable(false);

            switch (holder.getItemViewType()) {
                case WithImage:
                    // A null or empty icon hides the icon view. Otherwise the value goes through
                    // Utilty.addresshelp and is loaded as SVG into it.
                    if(items.get(position).getAttributeIcon()== null||items.get(position).getAttributeIcon().equals("") ) {
                        ((ImageViewHolder) holder).iconView.setVisibility(View.GONE);
                    }
                    else{
                        SvgLoader.pluck()
                                .with(activity)
                                .load(Utilty.addresshelp(items.get(position).getAttributeIcon()), ((ImageViewHolder) holder).iconView);

                    }
                    // A row is drawn selected only when its own flag is set and its id is also in
                    // the shared filter list. If the id leaves that list elsewhere, the row shows
                    // unselected on the next rebind.
                    if(items.get(position).getSelected() && inputFilter.getFilterAttribute().contains(items.get(position).getAttributeId())) {
                        ((ImageViewHolder) holder).container.setBackgroundResource(R.drawable.rel_shape_select);
                        ((ImageViewHolder) holder).nameView.setTextColor(Color.WHITE);
                    }
                    else{
                        ((ImageViewHolder) holder).container.setBackgroundResource(R.drawable.rel_shape);
                        ((ImageViewHolder) holder).nameView.setTextColor(Color.BLACK);
                    }

                    ((ImageViewHolder) holder).nameView.setText(items.get(position).getAttributeName());
                    break;

            }
        }





        public class ImageViewHolder extends RecyclerView.ViewHolder {
            TextView nameView;
            ImageView iconView ;
            LinearLayout container ;



            public ImageViewHolder(View itemView) {
                super(itemView);
                // The click listener is attached once per holder here, not on each bind. It reads
                // the position at click time through getAdapterPosition.
                container =itemView.findViewById(R.id.rell);
                nameView = itemView.findViewById(R.id.textview);
                iconView = itemView.findViewById(R.id.picmain);
                // Toggles the item's selected flag, its id in inputFilter and its chip in the
                // activity's listitemfilter together. This keeps the rebind at the end consistent
                // with what was just drawn.
                container.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(items.get(getAdapterPosition()).getSelected()){
                            container.setBackgroundResource(R.drawable.rel_shape);
                            nameView.setTextColor(Color.BLACK);
                            items.get(getAdapterPosition()).setSelected(false);

                            // Removes by index from the filter list, which all three adapters
                            // share.
                            for(int i=0;i<inputFilter.getFilterAttribute() .size();i++){
                                if(items.get(getAdapterPosition()).getAttributeId() ==inputFilter.getFilterAttribute().get(i)){
                                    inputFilter.getFilterAttribute().remove(i);

                                }
                            }
                            // Also drops the chip with the same id from the activity's
                            // listitemfilter.
                            for(int j=0;j<((MainActivity)getActivity()).listitemfilter.size();j++){
                                if(items.get(getAdapterPosition()).getAttributeId() ==((MainActivity)getActivity()).listitemfilter.get(j).getId()){
                                    ((MainActivity)getActivity()).listitemfilter.remove(j);

                                }
                            }
                        }
                        else{
                            container.setBackgroundResource(R.drawable.rel_shape_select);
                            nameView.setTextColor(Color.WHITE);
                            items.get(getAdapterPosition()).setSelected(true);
                            // The id goes into inputFilter before the null check below. It is
                            // recorded even when listitemfilter is null and no chip is added.
                            inputFilter.getFilterAttribute().add(items.get(getAdapterPosition()).getAttributeId());
                            Modelitemfilter temp =new Modelitemfilter();
                            // Type 3 is used for chips from all three adapters in this fragment.
                            temp.setType(3);
                            temp.setSelect(true);
                            temp.setId(items.get(getAdapterPosition()).getAttributeId());
                            temp.setName(items.get(getAdapterPosition()).getAttributeName());
                            if(((MainActivity)getActivity()).listitemfilter!=null) {
                                ((MainActivity) getActivity()).listitemfilter.add( temp);
                                // The new chip is appended, then Utilty.moveItem is given its
                                // index (size - 1) and 3.
                                Utilty.moveItem(((MainActivity) getActivity()).listitemfilter.size() - 1, 3, ((MainActivity) getActivity()).listitemfilter);
                            }
                        }
                        // Rebinds every row so each look is redrawn from both the selected flag
                        // and inputFilter.
                        mainlist.this.notifyDataSetChanged();

                    }
                });
            }

            // The adapter that owns this holder.
            final mainlist outerAdapter() {
                return mainlist.this;
            }
        }


    }
    /**
     * Same behaviour as mainlist, over ViewAttribute items.
     */
    public class viewlist extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        List<ViewAttribute> items;

        public static final int WithImage = 0;
        public static final int WithoutImage = 1;
        Activity activity;



        public viewlist(List<ViewAttribute> items, Activity activity) {
            this.items = items;
            this.activity= activity;

        }

        @Override
        public int getItemViewType(int position) {
            // Always WithImage, as in mainlist.
            switch (0) {
                default:
                case 0:
                    return WithImage;
                case 1:
                    return WithoutImage;
            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }


        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder viewHolder = null;
            View view;
            switch (viewType) {
                case WithImage:
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_price, parent, false);
                    viewHolder = new ImageViewHolder(view);
                    break;

            }
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Same reason as in mainlist: a hidden icon must not reach another row.
            holder.setIsRecyclable(false);

            switch (holder.getItemViewType()) {
                case WithImage:
                    if(items.get(position).getAttributeIcon()== null||items.get(position).getAttributeIcon().equals("") ) {
                        ((ImageViewHolder) holder).iconView.setVisibility(View.GONE);
                    }
                    else{
                        SvgLoader.pluck()
                                .with(activity)
                                .load(Utilty.addresshelp(items.get(position).getAttributeIcon()), ((ImageViewHolder) holder).iconView);

                    }
                    // Same two-part check as in mainlist: flag and id in inputFilter.
                    if(items.get(position).getSelected() && inputFilter.getFilterAttribute().contains(items.get(position).getAttributeId())) {
                        ((ImageViewHolder) holder).container.setBackgroundResource(R.drawable.rel_shape_select);
                        ((ImageViewHolder) holder).nameView.setTextColor(Color.WHITE);
                    }
                    else{
                        ((ImageViewHolder) holder).container.setBackgroundResource(R.drawable.rel_shape);
                        ((ImageViewHolder) holder).nameView.setTextColor(Color.BLACK);
                    }

                    ((ImageViewHolder) holder).nameView.setText(items.get(position).getAttributeName());
                    break;

            }
        }





        public class ImageViewHolder extends RecyclerView.ViewHolder {
            TextView nameView;
            ImageView iconView ;
            LinearLayout container ;



            public ImageViewHolder(View itemView) {
                super(itemView);
                container =itemView.findViewById(R.id.rell);
                nameView = itemView.findViewById(R.id.textview);
                iconView = itemView.findViewById(R.id.picmain);
                container.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(items.get(getAdapterPosition()).getSelected()){
                            container.setBackgroundResource(R.drawable.rel_shape);
                            nameView.setTextColor(Color.BLACK);
                            items.get(getAdapterPosition()).setSelected(false);

                            for(int i=0;i<inputFilter.getFilterAttribute() .size();i++){
                                if(items.get(getAdapterPosition()).getAttributeId() ==inputFilter.getFilterAttribute().get(i)){
                                    inputFilter.getFilterAttribute().remove(i);

                                }
                            }
                            for(int j=0;j<((MainActivity)getActivity()).listitemfilter.size();j++){
                                if(items.get(getAdapterPosition()).getAttributeId() ==((MainActivity)getActivity()).listitemfilter.get(j).getId()){
                                    ((MainActivity)getActivity()).listitemfilter.remove(j);

                                }
                            }
                        }
                        else{
                            container.setBackgroundResource(R.drawable.rel_shape_select);
                            nameView.setTextColor(Color.WHITE);
                            items.get(getAdapterPosition()).setSelected(true);
                            // Writes to the same inputFilter list as mainlist and lawlist, so ids
                            // from all three lists mix there.
                            inputFilter.getFilterAttribute().add(items.get(getAdapterPosition()).getAttributeId());
                            Modelitemfilter temp =new Modelitemfilter();
                            temp.setType(3);
                            temp.setSelect(true);
                            temp.setId(items.get(getAdapterPosition()).getAttributeId());
                            temp.setName(items.get(getAdapterPosition()).getAttributeName());
                            ((MainActivity)getActivity()).listitemfilter.add( temp);
                            Utilty.moveItem(((MainActivity)getActivity()).listitemfilter.size()-1,3,((MainActivity)getActivity()).listitemfilter);

                        }
                        // Rebinds every row so the selection look is redrawn from the flag and
                        // inputFilter.
                        viewlist.this.notifyDataSetChanged();

                    }
                });
            }

            // The adapter that owns this holder.
            final viewlist outerAdapter() {
                return viewlist.this;
            }
        }


    }
    /**
     * Same behaviour as mainlist, over LawAttribute items, but rows are inflated from item_laws.
     */
    public class lawlist extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        List<LawAttribute> items;

        public static final int WithImage = 0;
        public static final int WithoutImage = 1;
        Activity activity;



        public lawlist(List<LawAttribute> items, Activity activity) {
            this.items = items;
            this.activity= activity;

        }

        @Override
        public int getItemViewType(int position) {
            switch (0) {
                default:
                case 0:
                    return WithImage;
                case 1:
                    return WithoutImage;
            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }


        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder viewHolder = null;
            View view;
            switch (viewType) {
                case WithImage:
                    // item_laws must provide the same rell, textview and picmain ids that
                    // ImageViewHolder looks up.
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_laws, parent, false);
                    viewHolder = new lawlist.ImageViewHolder(view);
                    break;

            }
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Same reason as in mainlist: a hidden icon must not reach another row.
            holder.setIsRecyclable(false);

            switch (holder.getItemViewType()) {
                case WithImage:
                    if(items.get(position).getAttributeIcon()==null|| items.get(position).getAttributeIcon().equals("") ) {
                        ((lawlist.ImageViewHolder) holder).iconView.setVisibility(View.GONE);
                    }
                    else{
                        SvgLoader.pluck()
                                .with(activity)
                                .load(Utilty.addresshelp(items.get(position).getAttributeIcon()), ((lawlist.ImageViewHolder) holder).iconView);
                    }
                    // Same two-part check as in mainlist: flag and id in inputFilter.
                    if(items.get(position).getSelected() && inputFilter.getFilterAttribute().contains(items.get(position).getAttributeId())) {
                        ((lawlist.ImageViewHolder) holder).container.setBackgroundResource(R.drawable.rel_shape_select);
                        ((lawlist.ImageViewHolder) holder).nameView.setTextColor(Color.WHITE);
                    }
                    else{
                        ((lawlist.ImageViewHolder) holder).container.setBackgroundResource(R.drawable.rel_shape);
                        ((lawlist.ImageViewHolder) holder).nameView.setTextColor(Color.BLACK);
                    }

                    ((lawlist.ImageViewHolder) holder).nameView.setText(items.get(position).getAttributeName());
                    break;

            }
        }





        public class ImageViewHolder extends RecyclerView.ViewHolder {
            TextView nameView;
            ImageView iconView ;
            LinearLayout container ;



            public ImageViewHolder(View itemView) {
                super(itemView);
                container =itemView.findViewById(R.id.rell);
                nameView = itemView.findViewById(R.id.textview);
                iconView = itemView.findViewById(R.id.picmain);
                container.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(items.get(getAdapterPosition()).getSelected()){
                            container.setBackgroundResource(R.drawable.rel_shape);
                            nameView.setTextColor(Color.BLACK);
                            items.get(getAdapterPosition()).setSelected(false);

                            for(int i=0;i<inputFilter.getFilterAttribute() .size();i++){
                                if(items.get(getAdapterPosition()).getAttributeId() ==inputFilter.getFilterAttribute().get(i)){
                                    inputFilter.getFilterAttribute().remove(i);

                                }
                            }
                            for(int j=0;j<((MainActivity)getActivity()).listitemfilter.size();j++){
                                if(items.get(getAdapterPosition()).getAttributeId() ==((MainActivity)getActivity()).listitemfilter.get(j).getId()){
                                    ((MainActivity)getActivity()).listitemfilter.remove(j);

                                }
                            }
                        }
                        else{
                            container.setBackgroundResource(R.drawable.rel_shape_select);
                            nameView.setTextColor(Color.WHITE);
                            items.get(getAdapterPosition()).setSelected(true);
                            inputFilter.getFilterAttribute().add(items.get(getAdapterPosition()).getAttributeId());
                            Modelitemfilter temp =new Modelitemfilter();
                            // Law attributes produce chips of the same type 3 as the other two
                            // lists.
                            temp.setType(3);
                            temp.setSelect(true);
                            temp.setId(items.get(getAdapterPosition()).getAttributeId());
                            temp.setName(items.get(getAdapterPosition()).getAttributeName());
                            ((MainActivity)getActivity()).listitemfilter.add( temp);
                            Utilty.moveItem(((MainActivity)getActivity()).listitemfilter.size()-1,3,((MainActivity)getActivity()).listitemfilter);

                        }
                        // Rebinds every row so the selection look is redrawn from the flag and
                        // inputFilter.
                        lawlist.this.notifyDataSetChanged();

                    }
                });
            }

            // The adapter that owns this holder.
            final lawlist outerAdapter() {
                return lawlist.this;
            }
        }


    }
    View rootView;
    RelativeLayout containerLayout2;
    PrefManager prefManager;
    PersianCalendar calendar;
    TextView emptyText;
    GeoPoint location;
    /**
     * Created with the fragment and shared by all three adapters. Every selected attribute id from
     * any list goes into its getFilterAttribute list.
     */
    Modelinputfilterhome inputFilter=new Modelinputfilterhome();
}
