package com.prinelix.mihmansho.Fragment;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.prinelix.mihmansho.MainActivity;
import com.prinelix.mihmansho.Model.City;
import com.prinelix.mihmansho.Model.Homes;
import com.prinelix.mihmansho.Model.Modelinputfilterhome;
import com.prinelix.mihmansho.Model.Modelitemfilter;
import com.prinelix.mihmansho.Model.PopularLocation;
import com.prinelix.mihmansho.Model.PopularRegion;
import com.prinelix.mihmansho.Model.Region;
import com.prinelix.mihmansho.Model.ResponseMahale;
import com.prinelix.mihmansho.Model.Responsegettagcity;
import com.prinelix.mihmansho.Model.SearchMap.ResponseSearchMap;
import com.prinelix.mihmansho.Model.SliderProductData;
import com.prinelix.mihmansho.Model.filters.Modelfilters;
import com.prinelix.mihmansho.R;
import com.prinelix.mihmansho.Util.PrefManager;
import com.prinelix.mihmansho.Util.Utilty;
import com.prinelix.mihmansho.event.checktag2;
import com.github.jdsjlzx.interfaces.OnNetWorkErrorListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.sardari.daterangepicker.utils.PersianCalendar;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.osmdroid.util.GeoPoint;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Fragment hosting the filter-dialog adapters and the Retrofit interfaces for the home search.
 * Several adapters reach back into it for filterDialog and inputFilter, so those must be set
 * before their clicks can fire.
 */
public class homefragment3 extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    LRecyclerView recyclerView2 = null;
    RelativeLayout containerLayout2;
    RelativeLayout loadingLayout2;
    /**
     * Written by the PreviewHandler constructor, so the most recently built handler decides which
     * fragment its messages go to. Messages are ignored once the referenced fragment has been
     * collected.
     */
    private WeakReference<homefragment3> ref;

    PersianCalendar persianCalendar;
    Dialog filterDialog;

    View rootView;
    PrefManager prefManager;
    GeoPoint location;
    /**
     * The category adapter writes the chosen category id here on each click.
     */
    Modelinputfilterhome inputFilter = new Modelinputfilterhome();

    /**
     * Single-select list of category filter items. Selection is stored on the item objects through
     * setSelected, so it survives rebinding and is seen by anyone else holding the same list.
     */
    public class eghamatlist extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        public static final int WithImage = 0;
        public static final int WithoutImage = 1;

        List<com.prinelix.mihmansho.Model.filters.List> items;
        /**
         * While true, binding marks every default item as selected in the model. The first click
         * sets it to false.
         */
        boolean preselectDefaults;

        public eghamatlist(List<com.prinelix.mihmansho.Model.filters.List> items, Activity context, boolean preselectDefaults) {
            this.items = items;
            this.preselectDefaults = preselectDefaults;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public int getItemViewType(int position) {
            // Only WithImage is ever returned, so onCreateViewHolder's single case is the one
            // always taken.
            return WithImage;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            switch (viewType) {
                case WithImage:
                    View v1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_eghamat, parent, false);
                    return new ImageViewHolder(v1);
            }
            return null;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Holders are kept rather than reused, so a bound view is never handed to another
            // position.
            holder.setIsRecyclable(false);
            // Defaults are written into the model, not just the view. Other selections are not
            // cleared here, so several default items can all show as selected.
            if (items.get(position).getDefault() && preselectDefaults) {
                items.get(position).setSelected(true);
            }
            if (items.get(position).getSelected()) {
                ((ImageViewHolder) holder).container.setBackgroundResource(R.drawable.rel_shape_select);
                ((ImageViewHolder) holder).label.setTextColor(Color.WHITE);
            } else {
                ((ImageViewHolder) holder).container.setBackgroundResource(R.drawable.rel_shape);
                ((ImageViewHolder) holder).label.setTextColor(Color.BLACK);
            }
            ((ImageViewHolder) holder).label.setText(items.get(position).getName());
        }

        final homefragment3 outerFragment() {
            return homefragment3.this;
        }

        public class ImageViewHolder extends RecyclerView.ViewHolder {
            RelativeLayout container;
            TextView label;

            public ImageViewHolder(View itemView) {
                super(itemView);
                container = itemView.findViewById(R.id.rell);
                label = itemView.findViewById(R.id.textview);
                container.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        outerFragment().inputFilter.setCategoryId(outerAdapter().items.get(getAdapterPosition()).getId());
                        // Removes the earlier category entries (type 8) from the activity's shared
                        // filter list before the new one is added.
                        for (int i = 0; i < ((MainActivity) getActivity()).listitemfilter.size(); i++) {
                            if (((MainActivity) getActivity()).listitemfilter.get(i).getType() == 8) {
                                ((MainActivity) getActivity()).listitemfilter.remove(i);
                            }
                        }
                        // Clears every item first, so the clicked item ends up as the only one
                        // this handler selects.
                        for (int i = 0; i < outerAdapter().items.size(); i++) {
                            outerAdapter().items.get(i).setSelected(false);
                        }
                        // Type 8 marks a category entry. It is the same value the removal loop
                        // above matches on.
                        Modelitemfilter model = new Modelitemfilter();
                        model.setType(8);
                        model.setSelect(true);
                        model.setId(outerAdapter().items.get(getAdapterPosition()).getId());
                        model.setName(outerAdapter().items.get(getAdapterPosition()).getName());
                        ((MainActivity) getActivity()).listitemfilter.add(model);
                        // The new entry's index, for example 5 when the list now holds 6, is
                        // passed to Utilty.moveItem with 3 as the target.
                        Utilty.moveItem(((MainActivity) getActivity()).listitemfilter.size() - 1, 3, ((MainActivity) getActivity()).listitemfilter);
                        outerAdapter().items.get(getAdapterPosition()).setSelected(true);
                        outerAdapter().notifyDataSetChanged();
                        // Without this, the notifyDataSetChanged above would rebind and mark the
                        // default items again next to the clicked one.
                        preselectDefaults = false;

                    }
                });
            }

            final eghamatlist outerAdapter() {
                return eghamatlist.this;
            }
        }
    }

    private class PreviewHandler extends Handler {
        PreviewHandler(homefragment3 fragment) {
            ref = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            final homefragment3 fragment = ref.get();
            if (fragment == null) {
                return;
            }

            // -3 ends the refresh, redraws and installs a retry listener that calls requestData.
            // -2 only redraws. -1 ends the refresh and hides the loading layout. Any other value
            // is ignored.
            switch (msg.what) {
                case -3:
                    // 15 is passed to LRecyclerView as the page size of the finished load.
                    fragment.recyclerView2.refreshComplete(15);
                    fragment.notifyDataSetChanged();
                    fragment.recyclerView2.setOnNetWorkErrorListener(new OnNetWorkErrorListener() {
                        @Override
                        public void reload() {
                            requestData();
                        }
                    });
                    break;
                case -2:
                    fragment.notifyDataSetChanged();
                    break;
                case -1:
                    fragment.recyclerView2.refreshComplete(15);
                    // This uses the enclosing instance's loadingLayout2, not the fragment taken
                    // from ref.
                    loadingLayout2.setVisibility(View.GONE);
                    break;
            }
        }
    }

    /**
     * Vertical list of regions. A click dismisses filterDialog and posts a checktag2 event with
     * the region's city, state and area.
     */
    public class regionlistvertical extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        public static final int WithImage = 0;
        public static final int WithoutImage = 1;

        List<Region> regions;

        public regionlistvertical(List<Region> tags) {
            this.regions = tags;
        }

        @Override
        public int getItemCount() {
            return regions.size();
        }

        @Override
        public int getItemViewType(int position) {
            return WithImage;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            switch (viewType) {
                case WithImage:
                    View v1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tag, parent, false);
                    return new ImageViewHolder(v1);

            }
            return null;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((ImageViewHolder) holder).tagText.setText(regions.get(position).getText());

        }

        public class ImageViewHolder extends RecyclerView.ViewHolder {
            TextView tagText;
            RelativeLayout itemLayout;

            public ImageViewHolder(View itemView) {
                super(itemView);
                tagText = itemView.findViewById(R.id.tag_text);
                itemLayout = itemView.findViewById(R.id.item);
                itemLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String res = outerAdapter().regions.get(getAdapterPosition()).getAreaSearch();
                        // An item whose area text equals this fixed label does nothing when
                        // clicked: nothing is posted and the dialog stays open. A null area text
                        // throws here.
                        if (!res.equals("\u0633\u0627\u06cc\u0631 \u0634\u0647\u0631\u0647\u0627")) {
                            SliderProductData data = new SliderProductData();
                            data.setCity(outerAdapter().regions.get(getAdapterPosition()).getCityId());
                            data.setState(outerAdapter().regions.get(getAdapterPosition()).getStateId());
                            data.setArea(outerAdapter().regions.get(getAdapterPosition()).getAreaSearch());
                            data.setTitle(outerAdapter().regions.get(getAdapterPosition()).getAreaSearch());
                            // Region picks always send category 1.
                            data.setCatId(1);
                            // filterDialog must be non-null, so this adapter is only usable while
                            // the dialog has been created. The dialog is dismissed before the
                            // event is posted.
                            filterDialog.dismiss();
                            // The event carries the region id, the flag true and the area text.
                            // Title and area in data both hold that same area text.
                            EventBus.getDefault().post(new checktag2(data, outerAdapter().regions.get(getAdapterPosition()).getId(), true, outerAdapter().regions.get(getAdapterPosition()).getAreaSearch()));
                        }
                    }
                });

            }

            final regionlistvertical outerAdapter() {
                return regionlistvertical.this;
            }
        }
    }

    /**
     * Horizontal list of popular regions. Click behaviour, including the excluded label and
     * category 1, is the same as regionlistvertical.
     */
    public class regionlisthorizontal extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        public static final int WithImage = 0;
        public static final int WithoutImage = 1;

        List<PopularRegion> regions;

        public regionlisthorizontal(List<PopularRegion> regions) {
            this.regions = regions;
        }

        @Override
        public int getItemCount() {
            return regions.size();
        }

        @Override
        public int getItemViewType(int position) {
            return WithImage;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            switch (viewType) {
                case WithImage:
                    View v1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tag_horizontal, parent, false);
                    return new ImageViewHolder(v1);

            }
            return null;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((ImageViewHolder) holder).text.setText(regions.get(position).getAreaSearch());

        }

        public class ImageViewHolder extends RecyclerView.ViewHolder {
            TextView text;
            RelativeLayout mainLayout;

            public ImageViewHolder(View itemView) {
                super(itemView);
                text = itemView.findViewById(R.id.text);
                mainLayout = itemView.findViewById(R.id.main);
                mainLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String res = outerAdapter().regions.get(getAdapterPosition()).getAreaSearch();
                        if (!res.equals("\u0633\u0627\u06cc\u0631 \u0634\u0647\u0631\u0647\u0627")) {
                            SliderProductData data = new SliderProductData();
                            data.setCity(outerAdapter().regions.get(getAdapterPosition()).getCityId());
                            data.setState(outerAdapter().regions.get(getAdapterPosition()).getStateId());
                            data.setArea(outerAdapter().regions.get(getAdapterPosition()).getAreaSearch());
                            data.setTitle(outerAdapter().regions.get(getAdapterPosition()).getAreaSearch());
                            data.setCatId(1);
                            filterDialog.dismiss();
                            EventBus.getDefault().post(new checktag2(data, outerAdapter().regions.get(getAdapterPosition()).getId(), true, outerAdapter().regions.get(getAdapterPosition()).getAreaSearch()));
                        }
                    }
                });

            }

            final regionlisthorizontal outerAdapter() {
                return regionlisthorizontal.this;
            }
        }
    }

    public class locationlisthorizontal extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        public static final int WithImage = 0;
        public static final int WithoutImage = 1;

        List<PopularLocation> locations;

        public locationlisthorizontal(List<PopularLocation> locations) {
            this.locations = locations;
        }

        @Override
        public int getItemCount() {
            return locations.size();
        }

        @Override
        public int getItemViewType(int position) {
            return WithImage;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            switch (viewType) {
                case WithImage:
                    View v1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tag_horizontal, parent, false);
                    return new ImageViewHolder(v1);
            }
            return null;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((ImageViewHolder) holder).nameText.setText(locations.get(position).getLocationName());

        }

        public class ImageViewHolder extends RecyclerView.ViewHolder {
            TextView nameText;
            RelativeLayout layout;
        }
    }

    /**
     * The header names are what is sent, not the parameter names. The value passed as username
     * goes out as "Token", password as "IMEI", and so on. Callers must pass the arguments in this
     * order.
     */
    private interface postservice {
        @GET("FilterAndSearchHome")
        Call<Homes> getMovies(@Header("ucode") String ucode, @Header("Token") String username, @Header("IMEI") String password, @Header("username") String os, @Header("password") String language, @Header("city") int city, @Header("version") String version,
                              @Query("PageNumber") int pageNumber, @Query("PageSize") int PageSize, @Query("Search") String Search, @Query("CategoryId") int CategoryId, @Query("TypeResult") int TypeResult, @Query("TypeSort") int TypeSort, @Query("MinPrice") int MinPrice, @Query("MaxPrice") int MaxPrice,
                              @Query("StartDate") String StartDate, @Query("EndDate") String EndDate, @Query("City") int City, @Query("countguest") int countguest, @Query("PriceClass") int PriceClass, @Query("State") int State, @Query("Tag") ArrayList<Integer> Tag,
                              @Query("Area") String Area, @Query("FilterAttribute") ArrayList<Integer> FilterAttribute , @Query("CountRoom") int CountRoom, @Query("IsLastSecond") boolean IsLastSecond, @Query("Specific") int Specific, @Query("KeyId") int KeyId,
                              @Query("RegionId") int RegionId, @Query("IsReadyReserve") boolean IsReadyReserve, @Query("Lat") String Lat, @Query("Lng") String Lng, @Query("SpecificString") String SpecificString,@Query("Version") String Version, @Query("LocationId") int LocationId);
    }

    /**
     * Sends both a single Tag string and a Tags list. Tags is repeated per element like the lists
     * above.
     */
    private interface postfilters {
        @GET("Getsearchfilter")
        Call<Modelfilters> getMovies(@Header("ucode") String ucode, @Header("Token") String username, @Header("IMEI") String password, @Header("username") String os, @Header("password") String language, @Header("city") int city, @Header("version") String version, @Query("Typeproduct") int Typeproduct, @Query("CityId") int CityId, @Query("Tag") String Tag, @Query("Tags") ArrayList<Integer> Tags, @Query("CategoryId") int CategoryId);
    }

    private interface postcities {
        @GET("getcitiesproduct")
        Call<City> getMovies(@Header("ucode") String ucode, @Header("Token") String username, @Header("IMEI") String password, @Header("username") String os, @Header("password") String language, @Header("city") int city, @Header("version") String version, @Query("typeproduct") int typeproduct);
    }

    private interface postcitiesgettagcity {
        @GET("gettagcity")
        Call<Responsegettagcity> getMovies(@Header("ucode") String ucode, @Header("Token") String username, @Header("IMEI") String password, @Header("username") String os, @Header("password") String language, @Header("city") int city, @Header("version") String version, @Query("cityid") int cityid, @Query("typeproduct") int typeproduct);
    }

    private interface postsearchmap {
        @FormUrlEncoded
        @POST("searchmapapi")
        Call<ResponseSearchMap> getMovies(@Header("ucode") String ucode, @Header("Token") String username, @Header("IMEI") String password, @Header("username") String os, @Header("password") String language, @Header("city") int city, @Header("version") String version, @Field("text") String text, @Field("lat") String lat, @Field("lng") String lng, @Field("city") int cityid, @Field("type") int type);


    }

    private interface postsearchregion {
        @GET("SearchRegion")
        Call<ResponseMahale> getMovies(@Header("ucode") String ucode, @Header("Token") String username, @Header("IMEI") String password, @Header("username") String os, @Header("password") String language, @Header("city") int city, @Header("version") String version, @Query("phrase") String phrase, @Query("TypeProduct") int TypeProduct, @Query("StateId") int StateId, @Query("CityId") int CityId);

    }
}
