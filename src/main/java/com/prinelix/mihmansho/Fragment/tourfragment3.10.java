package com.prinelix.mihmansho.Fragment;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.prinelix.mihmansho.Adapter.DataAdapter;
import com.prinelix.mihmansho.Model.DestinationCity;
import com.prinelix.mihmansho.Model.ListProduct;
import com.prinelix.mihmansho.Model.Modelinputfiltertour;
import com.prinelix.mihmansho.Model.Modelitemfilter;
import com.prinelix.mihmansho.Model.Modeltourcity;
import com.prinelix.mihmansho.Model.SourceCity;
import com.prinelix.mihmansho.Model.Tours;
import com.prinelix.mihmansho.Model.filters.Modelfilters;
import com.prinelix.mihmansho.R;
import com.prinelix.mihmansho.Util.PrefManager;
import com.prinelix.mihmansho.event.cityposition;
import com.github.jdsjlzx.interfaces.OnNetWorkErrorListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

/**
 * Tour list screen. It keeps the search filter state (inputFilter, itemFilters) that the nested
 * adapters change directly.
 */
public class tourfragment3 extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    PrefManager prefManager;
    View rootView;
    Dialog dialog;
    RelativeLayout contentLayout,loadingLayout;
    TextView titleText;
    String description;


    LRecyclerView lRecyclerView = null;

    private WeakReference<tourfragment3> ref;
    private DataAdapter mDataAdapter = null;

    List<ListProduct> products;

    Modelinputfiltertour inputFilter;
    List<Modelitemfilter> itemFilters;

    Boolean firstLoad = true;
    /**
     * Paged tour search. Credentials, city and version go in headers, and filter values go in
     * query parameters.
     */
    private interface postservice {
        @GET("FilterAndSearchTour")
        Call<Tours> getMovies(@Header("ucode") String ucode,
                              @Header("Token") String token,
                              @Header("IMEI") String IMEI,
                              @Header("username") String username, @Header("password") String password,
                              @Header("city") int city, @Header("version") String version,
                              @Query("PageNumber") int Page,
                              @Query("PageSize") int size,
                              @Query("Search") String search,
                              @Query("CategoryId") int CategoryId,
                              @Query("TypeResult") int TypeResult,
                              @Query("TypeSort") int TypeSort,
                              @Query("MinPrice") int MinPrice,
                              @Query("MaxPrice") int MaxPrice,
                              @Query("StartDate") String StartDate,
                              @Query("EndDate") String EndDate,
                              @Query("City") int City,
                              @Query("State") int State,
                              @Query("SourceCity") int SourceCity,
                              @Query("Tag") ArrayList<Integer> Tag,
                              @Query("Duration") int Duration,
                              @Query("TypeCar") int TypeCar,
                              @Query("Area") String Area,
                              @Query("Specific") int Specific,
                              @Query("KeyId") int KeyId

        );
    }

    private class PreviewHandler extends Handler {

        PreviewHandler(tourfragment3 activity) {
            // The weak reference is stored in the fragment's own ref field, not in the handler,
            // and handleMessage reads it back from there.
            ref = new WeakReference<>( activity );
        }

        @Override
        public void handleMessage(Message msg) {

            // Once the referenced fragment is gone, messages are dropped without touching any
            // view.
            tourfragment3 activity = ref.get();
            if ( activity == null ) {
                return;
            }

            // Message codes: -1 delivers a finished refresh, -2 only redraws, -3 reports a network
            // error. Any other value is ignored.
            switch ( msg.what ) {
                // refresh
                case -1:

                    activity.mDataAdapter.getItemCount();

                    activity.addItems( products );

                    // refreshComplete is told 10 items arrived, whatever the size of products.
                    activity.lRecyclerView.refreshComplete(10);


                    loadingLayout.setVisibility(View.GONE);



                    break;
                // refresh and load more
                case -2:

                    activity.notifyDataSetChanged();
                    break;

                // network error
                case -3:

                    activity.lRecyclerView.refreshComplete(10);

                    activity.notifyDataSetChanged();

                    // Each network error installs a new listener, so the list's retry action calls
                    // requestData again.
                    activity.lRecyclerView.setOnNetWorkErrorListener(new OnNetWorkErrorListener() {
                        @Override
                        public void reload() {
                            requestData();
                        }
                    });

                    break;

                default:
                    break;
            }
        }
    }

    /**
     * Shows source city names. It has a single row type and no click handling.
     */
    public class citytourlist extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public static final int WithImage    = 0;
        public static final int WithoutImage = 1;
        List<SourceCity> cities;

        public citytourlist(List<SourceCity> cities, Activity activity){
            this.cities = cities;

        }


        @Override
        public int getItemViewType(int position) {
            // Every row uses the WithImage layout, so the default branch in onCreateViewHolder is
            // not reached.
            return WithImage;
        }

        public class ImageViewHolder extends RecyclerView.ViewHolder {

            TextView titleText;

            public ImageViewHolder(View itemView) {
                super(itemView);
                titleText = itemView.findViewById(R.id.title);



            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            RecyclerView.ViewHolder vh;
            View v;
            switch (viewType) {
                case WithImage:    v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_city, viewGroup, false);
                    vh = new ImageViewHolder(v);
                    break;

                default: vh = null;
            }
            return vh;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

            ImageViewHolder holder = (ImageViewHolder) viewHolder;

            holder.titleText.setText(cities.get(position).getSourceCityName());

        }

        @Override
        public int getItemCount() {
            return cities.size();
        }
    }

    /**
     * Destination city list. It can be filtered by name, and a row click posts the city id on the
     * default EventBus.
     */
    public class citytourlistdes extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {
        public static final int WithImage    = 0;
        public static final int WithoutImage = 1;
        List<DestinationCity> cities;
        List<DestinationCity> allCities;

        public citytourlistdes(List<DestinationCity> cities, Activity activity){
            this.cities = cities;
            // Both fields start as the same list. Filtering only reassigns cities, so allCities
            // keeps every city and an empty query restores all of them.
            this.allCities = cities;
        }


        @Override
        public int getItemViewType(int position) {
            return WithImage;
        }

        @Override
        public Filter getFilter() {
            return new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence charSequence) {
                    String charString = charSequence.toString();
                    if (charString.isEmpty()) {
                        cities = allCities;
                    } else {
                        List<DestinationCity> filteredList = new ArrayList<>();
                        for (DestinationCity acces : allCities) {
                            // Only the city name is lowercased. The query is compared as typed, so
                            // a query with uppercase letters never matches.
                            if (acces.getDestinationCityName().toLowerCase().contains(charString)) {
                                filteredList.add(acces);
                            }
                        }

                        cities = filteredList;
                    }

                    // The filtered list is assigned to cities here and again in publishResults.
                    // Both assignments hold the same list.
                    FilterResults filterResults = new FilterResults();
                    filterResults.values = cities;
                    return filterResults;
                }

                @Override
                protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                    cities = (ArrayList<DestinationCity>) filterResults.values;
                    notifyDataSetChanged();
                }
            };
        }

        public class ImageViewHolder extends RecyclerView.ViewHolder {

            TextView titleText;
            RelativeLayout cityLayout;
            TextView positionText;

            public ImageViewHolder(View itemView) {
                super(itemView);
                titleText = itemView.findViewById(R.id.title);

                cityLayout = itemView.findViewById(R.id.cityrell);

                positionText = itemView.findViewById(R.id.position);

                cityLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // positionText holds the destination city id set in onBindViewHolder, not
                        // the adapter position, so the event carries that id.
                        EventBus.getDefault().post(new cityposition(Integer.parseInt(positionText.getText().toString())));




                    }
                });

            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            RecyclerView.ViewHolder vh;
            View v;
            switch (viewType) {
                case WithImage:    v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_city, viewGroup, false);
                    vh = new ImageViewHolder(v);
                    break;

                default: vh = null;
            }
            return vh;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

            ImageViewHolder holder = (ImageViewHolder) viewHolder;

            holder.titleText.setText(cities.get(position).getDestinationCityName());

            // The id is written as decimal text so the click handler can parse it back with
            // Integer.parseInt.
            holder.positionText.setText(Integer.toString(cities.get(position).getDestinationCityId()));

        }

        @Override
        public int getItemCount() {
            return cities.size();
        }
    }

    /**
     * Category chips. Tapping one changes the shared tour filter and highlights the tapped chip.
     */
    public class eghamatlist extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final int WithImage    = 0;
        public final int WithoutImage = 1;
        List<com.prinelix.mihmansho.Model.filters.List> items;

        public eghamatlist(List<com.prinelix.mihmansho.Model.filters.List> items, Activity activity){
            this.items = items;

        }


        @Override
        public int getItemViewType(int position) {
            return WithImage;
        }

        public class ImageViewHolder extends RecyclerView.ViewHolder {


            RelativeLayout container;
            TextView nameText;

            public ImageViewHolder(View itemView) {
                super(itemView);

                container = itemView.findViewById(R.id.rell);
                nameText = itemView.findViewById(R.id.textview);



                container.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The clicked item's id becomes the category of the tour search filter.
                        inputFilter.setCategoryId(items.get(getAdapterPosition()).getId());

                        // Type 8 marks the category entry in itemFilters. Matching entries are
                        // removed here and one new entry is added below.
                        for (int i = 0; i < itemFilters.size(); i++) {
                            if (itemFilters.get(i).getType() == 8) {

                                itemFilters.remove(i);
                            }
                        }



                        Boolean nothing = false;

                        // Every item is cleared before the clicked one is marked, so at most one
                        // item is selected at a time.
                        for (int i = 0 ;i<items.size() ; i++){


                            items.get(i).setSelected(nothing);
                        }
                        Modelitemfilter modelitemfilter = new Modelitemfilter();
                        modelitemfilter.setType(8);

                        modelitemfilter.setId(items.get(getAdapterPosition()).getId());

                        modelitemfilter.setName(items.get(getAdapterPosition()).getName());

                        itemFilters.add(modelitemfilter);

                        items.get(getAdapterPosition()).setSelected(true);

                        notifyDataSetChanged();

                        // Clears firstLoad after the user has picked a category.
                        firstLoad = nothing;


                    }
                });


            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            RecyclerView.ViewHolder vh;
            View v;
            switch (viewType) {
                case WithImage:    v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_eghamat, viewGroup, false);
                    vh = new ImageViewHolder(v);
                    break;

                default: vh = null;
            }
            return vh;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            // Holders are never reused. Both branches below still set the background and the text
            // colour, so each row shows only its own selected state.
            viewHolder.setIsRecyclable(false);



            // A selected item gets the highlighted shape with white text. Any other item gets the
            // plain shape with black text.
            if (items.get(position).getSelected()) {

                ImageViewHolder holder = (ImageViewHolder) viewHolder;

                holder.container.setBackgroundResource(R.drawable.rel_shape_select);

                holder.nameText.setTextColor(Color.WHITE);

            }


            else {

                ImageViewHolder holder = (ImageViewHolder) viewHolder;

                holder.container.setBackgroundResource(R.drawable.rel_shape);

                holder.nameText.setTextColor(Color.BLACK);
            }

            ((ImageViewHolder) viewHolder).nameText.setText(items.get(position).getName());

        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
    /**
     * Fetches the search filter options for a product type and city.
     */
    private interface postfilters {
        @GET("Getsearchfilter")
        Call<Modelfilters> getMovies(@Header("ucode") String ucode,
                                     @Header("Token") String token,
                                     @Header("IMEI") String IMEI,
                                     @Header("username") String username, @Header("password") String password,
                                     @Header("city") int city, @Header("version") String version,
                                     @Query("Typeproduct") int Typeproduct,
                                     @Query("CityId") int CityId,
                                     @Query("Tag") String Tag,
                                     @Query("Tags") ArrayList<Integer> Tags

        );
    }
    /**
     * Fetches the cities used by the tour filters. Only headers are sent.
     */
    private interface postcities {
        @GET("gettourcities")
        Call<Modeltourcity> getMovies(@Header("ucode") String ucode,
                                      @Header("Token") String token,
                                      @Header("IMEI") String IMEI,
                                      @Header("username") String username, @Header("password") String password,
                                      @Header("city") int city, @Header("version") String version

        );
    }
}
