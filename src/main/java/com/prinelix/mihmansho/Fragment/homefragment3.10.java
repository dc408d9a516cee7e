package com.prinelix.mihmansho.Fragment;

import aglibs.loading.skeleton.layout.SkeletonRelativeLayout;
import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.prinelix.mihmansho.Adapter.DataAdapterhome;
import com.prinelix.mihmansho.Adapter.searchmaplist;
import com.prinelix.mihmansho.Model.Modelinputfilterhome;
import com.prinelix.mihmansho.Model.ResponseMahale;
import com.prinelix.mihmansho.Model.SearchMap.ResponseSearchMap;
import com.prinelix.mihmansho.Model.SliderProductData;
import com.prinelix.mihmansho.Model.filters.Modelfilters;
import com.prinelix.mihmansho.R;
import com.prinelix.mihmansho.Util.PrefManager;
import com.prinelix.mihmansho.Util.Utilty;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.sardari.daterangepicker.utils.PersianCalendar;

import javax.inject.Inject;
import org.osmdroid.util.GeoPoint;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Fragment showing filtered listings, with region and location search and two sort pickers. Every
 * request below reads its credential and city headers from PrefManager.
 */
public class homefragment3 extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    @Inject
    Retrofit retrofit;
    PersianCalendar persianCalendar;
    Dialog filterDialog;
    BottomSheetDialog bottomSheet;
    boolean hasRoomFilter;
    ImageView clearSearchButton;
    DataAdapterhome mDataAdapter = null;
    Modelinputfilterhome inputFilter = new Modelinputfilterhome();
    Modelfilters filters = new Modelfilters();
    RecyclerView regionRecycler, searchRecycler;
    regionlisthorizontal horizontalRegionAdapter;
    TextView regionTitle, locationTitle, emptyText;
    PrefManager prefManager;
    SkeletonRelativeLayout skeletonLayout;
    GeoPoint location;
    /**
     * defaultSelectionPending starts true and is cleared only by showDialogSort, when a
     * non-default sort option is selected. searchPending is set whenever either sort picker opens.
     */
    Boolean defaultSelectionPending = true, searchPending = false;
    RelativeLayout containerLayout, cityLayout;
    RelativeLayout blurLayout;
    ProgressBar progressBar;

    private interface postsearchregion {
        @GET("SearchRegion")
        Call<ResponseMahale> getMovies(@Header("ucode") String ucode, @Header("Token") String token, @Header("IMEI") String IMEI, @Header("username") String username, @Header("password") String password, @Header("city") int city, @Header("version") String version, @Query("phrase") String phrase, @Query("TypeProduct") int typeResult, @Query("StateId") int StateId, @Query("CityId") int CityId);
    }

    /**
     * The type field selects the result kind: requestsearchmapapi sends 1 and
     * requestsearchmapmahaleapi sends 2. The city header comes from saved preferences, while the
     * city field is the caller's cityId, so the two can differ.
     */
    private interface postsearchmap {
        @FormUrlEncoded
        @POST("searchmapapi")
        Call<ResponseSearchMap> getMovies(@Header("ucode") String ucode, @Header("Token") String token, @Header("IMEI") String IMEI, @Header("username") String username, @Header("password") String password, @Header("city") int city, @Header("version") String version, @Field("text") String text, @Field("lat") String lat, @Field("lng") String lng, @Field("city") int CityId, @Field("type") int type);
    }

    /**
     * Does nothing when Utilty.showstatusnet reports no connection. The result list and blur
     * overlay appear only when the error code is "0".
     */
    public void requestsearchmapapi(String phrase, String lat, String lng, int cityId) {
        if (Utilty.showstatusnet(getActivity())) {


            try {

                progressBar.setVisibility(View.VISIBLE);
                clearSearchButton.setVisibility(View.GONE);
                retrofit.create(postsearchmap.class).getMovies(prefManager.Ucode(), prefManager.Token(), prefManager.getIMEI(), prefManager.Username(), prefManager.Password(), prefManager.getcity(), prefManager.getVersion(), phrase, lat, lng, cityId, 1).enqueue(new Callback<ResponseSearchMap>() {
                    @Override
                    public void onFailure(Call<ResponseSearchMap> call, Throwable t) {
                        progressBar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onResponse(Call<ResponseSearchMap> call, Response<ResponseSearchMap> response) {
                        if (response.body() != null) {
                            // The error code is compared through toString(), so "0" matches
                            // whatever type the model uses for it.
                            if (response.body().getErrorCode().toString().equals("0")) {

                                searchRecycler.setVisibility(View.VISIBLE);
                                LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                                searchRecycler.setLayoutManager(layoutManager);
                                searchmaplist adater = new searchmaplist(getActivity(), response.body().getResult());

                                searchRecycler.setAdapter(adater);
                                blurLayout.setVisibility(View.VISIBLE);

                            }
                        }
                        // Runs for every response, including a null body or a non-zero error code,
                        // so the spinner never stays up after a reply.
                        progressBar.setVisibility(View.GONE);
                        clearSearchButton.setVisibility(View.VISIBLE);

                    }
                });
            } catch (Exception ignored) {
                progressBar.setVisibility(View.GONE);

            }

        }
    }


    /**
     * Same request with type 2. An empty phrase makes it silent: the spinner is not shown and the
     * clear button is not touched, both here and in the callback. requestsearchregion relies on
     * this for its background fallback.
     */
    public void requestsearchmapmahaleapi(String phrase, String lat, String lng, int cityId) {
        if (Utilty.showstatusnet(getActivity())) {


            try {

                if (!phrase.equals("")) {
                    progressBar.setVisibility(View.VISIBLE);
                    clearSearchButton.setVisibility(View.GONE);
                } else {
                    progressBar.setVisibility(View.GONE);

                }
                retrofit.create(postsearchmap.class).getMovies(prefManager.Ucode(), prefManager.Token(), prefManager.getIMEI(), prefManager.Username(), prefManager.Password(), prefManager.getcity(), prefManager.getVersion(), phrase, lat, lng, cityId, 2).enqueue(new Callback<ResponseSearchMap>() {
                    @Override
                    public void onFailure(Call<ResponseSearchMap> call, Throwable t) {
                        progressBar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onResponse(Call<ResponseSearchMap> call, Response<ResponseSearchMap> response) {
                        if (response.body() != null) {
                            if (response.body().getErrorCode().toString().equals("0")) {

                                searchRecycler.setVisibility(View.VISIBLE);
                                LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                                searchRecycler.setLayoutManager(layoutManager);
                                searchmaplistnew adater = new searchmaplistnew(getActivity(), response.body().getResult());

                                searchRecycler.setAdapter(adater);


                            }
                        }
                        // Must match the check at the start, so a silent search does not re-show
                        // the clear button it never hid.
                        if (!phrase.equals("")) {
                            progressBar.setVisibility(View.GONE);
                            clearSearchButton.setVisibility(View.VISIBLE);
                        }

                    }
                });
            } catch (Exception ignored) {
                progressBar.setVisibility(View.GONE);

            }

        }
    }

    /**
     * Fills the region list and the location list from one SearchRegion reply.
     */
    public void requestsearchregion(String phrase, int typeResult, int StateId, int CityId) {
        if (Utilty.showstatusnet(getActivity())) {


            try {
                progressBar.setVisibility(View.VISIBLE);
                clearSearchButton.setVisibility(View.GONE);
                retrofit.create(postsearchregion.class).getMovies(prefManager.Ucode(), prefManager.Token(), prefManager.getIMEI(), prefManager.Username(), prefManager.Password(), prefManager.getcity(), prefManager.getVersion(), phrase, typeResult, StateId, CityId).enqueue(new Callback<ResponseMahale>() {
                    @Override
                    public void onFailure(Call<ResponseMahale> call, Throwable t) {
                    }

                    @Override
                    public void onResponse(Call<ResponseMahale> call, Response<ResponseMahale> response) {
                        // Hidden before the body is checked, so any reply, even an error, clears
                        // the spinner.
                        progressBar.setVisibility(View.GONE);
                        if (response.body() != null) {
                            if (response.body().getErrorCode().toString().equals("0")) {
                                regionTitle.setText(response.body().getRegionTitle());
                                locationTitle.setText(response.body().getLocationTitle());
                                // When there are popular regions, they wrap in flex rows.
                                // Otherwise the full region list is shown vertically instead.
                                if (response.body().getPopularRegion().size() != 0) {
                                    FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(getActivity(), FlexDirection.ROW, FlexWrap.WRAP);
                                    LinearLayoutManager trashMan = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);

                                    regionRecycler.setLayoutManager(layoutManager);
                                    horizontalRegionAdapter = new regionlisthorizontal(response.body().getPopularRegion());

                                    regionRecycler.setAdapter(horizontalRegionAdapter);
                                } else {
                                    LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());

                                    regionRecycler.setLayoutManager(layoutManager);
                                    regionlistvertical verticalAdapter = new regionlistvertical(response.body().getRegion());
                                    regionRecycler.setAdapter(verticalAdapter);

                                }
                                // With no popular locations, it falls back to a silent type-2 map
                                // search with empty phrase, lat and lng. That search uses the
                                // saved search city, not the CityId passed in here.
                                if (response.body().getPopularLocation().size() != 0) {
                                    searchRecycler.setVisibility(View.VISIBLE);
                                    FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(getActivity(), FlexDirection.ROW, FlexWrap.WRAP);

                                    searchRecycler.setLayoutManager(layoutManager);
                                    locationlisthorizontal adater = new locationlisthorizontal(response.body().getPopularLocation());
                                    searchRecycler.setAdapter(adater);
                                    adater.notifyDataSetChanged();

                                } else {
                                    requestsearchmapmahaleapi(phrase, "", "", prefManager.getsearchcity());
                                }

                            }
                        }

                    }
                });
            } catch (Exception ignored) {

            }

        }
    }

    /**
     * Applies a slider item's category, city, tag and area, then reruns the filtered search from
     * scratch. The room count is forced to -1 unless hasRoomFilter is set.
     */
    public void responsesearch(SliderProductData data) {
        inputFilter.setCategoryId(data.getCatId());
        inputFilter.setCity(data.getCity());
        inputFilter.setTag(data.getTagsId());
        inputFilter.setArea(data.getArea());
        if (!hasRoomFilter) inputFilter.setCountRoom(-1);

        emptyText.setText("");
        // Cleared before the request so the new results do not append to the old ones.
        mDataAdapter.clear();

        cityLayout.setVisibility(View.VISIBLE);

        // Reset after clearing, so the new query starts at the first page and not at the page the
        // old results reached.
        inputFilter.setPageNumber(1);
        requestcodefilter(inputFilter.getPageNumber(), inputFilter.getPageSize(), inputFilter.getSearch(), inputFilter.getCategoryId(), inputFilter.getTypeResult(), inputFilter.getTypeSort(), inputFilter.getMinPrice(), inputFilter.getMaxPrice(), inputFilter.getStartDate(), inputFilter.getEndDate(), inputFilter.getCity(), inputFilter.getCountguest(), inputFilter.getPriceclass(), inputFilter.getState(), inputFilter.getTag(), inputFilter.getArea(), inputFilter.getFilterAttribute(), inputFilter.getCountRoom(), inputFilter.getLastSecond(), inputFilter.getSpecific(), inputFilter.getRegionId(), inputFilter.getReserveReady(), inputFilter.getSpecificString());

    }

    /**
     * Opening the sheet marks a search as pending in searchPending.
     */
    public void showBottomSheetDialog() {
        View view = getLayoutInflater().inflate(R.layout.fragment_bottom_sheet_dialog, null);
        searchPending = true;

        bottomSheet = new BottomSheetDialog(getActivity());
        bottomSheet.setContentView(view);

        // This switches the activity's window, not just the sheet, to draw behind the system bars.
        // The insets listener below then pads the sheet content so it stays clear of them.
        WindowCompat.setDecorFitsSystemWindows(getActivity().getWindow(), false);

        ViewCompat.setOnApplyWindowInsetsListener(view.findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
        LinearLayout linsort = bottomSheet.findViewById(R.id.linsort);

        RecyclerView recyclersort = (RecyclerView) bottomSheet.findViewById(R.id.recyclersort);
        TextView textsort = (TextView) bottomSheet.findViewById(R.id.textsort);

        // The sort section appears only when the server marks the sort filter active. Otherwise
        // its whole row is hidden.
        if (filters.getSort().getFilterStatus()) {
            textsort.setText(filters.getSort().getFilterName());

            // a selected non-default option becomes the only selected one
            for (int i = 0; i < filters.getSort().getList().size(); i++) {
                if (filters.getSort().getList().get(i).getSelected()) {
                    if (!filters.getSort().getList().get(i).getDefault()) {
                        // Unlike showDialogSort, this also clears every default flag. Example: if
                        // option 0 is default and selected and option 2 is selected, afterwards
                        // only option 2 is selected and no option is default. If only the default
                        // option is selected, nothing changes.
                        for (int i2 = 0; i2 < filters.getSort().getList().size(); i2++){
                            filters.getSort().getList().get(i2).setSelected(false);
                            filters.getSort().getList().get(i2).setDefault(false);
                        }
                        filters.getSort().getList().get(i).setSelected(true);

                    }
                }
            }

            GridLayoutManager mLayoutManager;
            // Sort options are laid out in two columns.
            mLayoutManager = new GridLayoutManager(getActivity(), 2);
            sortlist mSoftAdapter = new sortlist(filters.getSort().getList(), getActivity());
            recyclersort.setItemAnimator(new DefaultItemAnimator());
            recyclersort.setLayoutManager(mLayoutManager);
            // The grid does not scroll on its own, so the sheet content scrolls as one piece.
            recyclersort.setNestedScrollingEnabled(false);
            recyclersort.setAdapter(mSoftAdapter);
        } else linsort.setVisibility(View.GONE);


        bottomSheet.show();

    }

    public void showBottomSheetDialogspecific() {

    }

    /**
     * Full-screen transparent dialog with a slide animation, holding the same sort grid as the
     * bottom sheet.
     */
    public void showDialogSort() {
        searchPending = true;

        filterDialog = new Dialog(getActivity(), R.style.Theme_Transparent);
        filterDialog.getWindow().setWindowAnimations(R.style.AppTheme_Slide);
        filterDialog.setContentView(R.layout.dialogspecific);


        // Same edge-to-edge switch as the bottom sheet. It also applies to the activity's window.
        WindowCompat.setDecorFitsSystemWindows(getActivity().getWindow(), false);

        ViewCompat.setOnApplyWindowInsetsListener(filterDialog.findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        LinearLayout linsort = filterDialog.findViewById(R.id.linsort);

        RecyclerView recyclersort = (RecyclerView) filterDialog.findViewById(R.id.recyclersort);
        TextView textsort = (TextView) filterDialog.findViewById(R.id.emkanattx);
        // The close target is the dialog's root layout, so a tap anywhere on it that a child does
        // not handle dismisses the dialog.
        RelativeLayout close = (RelativeLayout) filterDialog.findViewById(R.id.main);

        if (filters.getSort().getFilterStatus()) {
            textsort.setText(filters.getSort().getFilterName());

            // a selected non-default option becomes the only selected one
            for (int i = 0; i < filters.getSort().getList().size(); i++) {
                if (filters.getSort().getList().get(i).getSelected()) {
                    if (!filters.getSort().getList().get(i).getDefault()) {
                        // Records that the user's choice is a non-default option.
                        defaultSelectionPending = false;
                        // Default flags are kept here, so the default option stays marked default
                        // while it loses its selection.
                        for (int i2 = 0; i2 < filters.getSort().getList().size(); i2++){
                            filters.getSort().getList().get(i2).setSelected(false);
                        }
                        filters.getSort().getList().get(i).setSelected(true);

                    }
                }
            }

            GridLayoutManager mLayoutManager;
            mLayoutManager = new GridLayoutManager(getActivity(), 2);
            sortlist mSoftAdapter = new sortlist(filters.getSort().getList(), getActivity());
            recyclersort.setItemAnimator(new DefaultItemAnimator());
            recyclersort.setLayoutManager(mLayoutManager);
            recyclersort.setNestedScrollingEnabled(false);
            recyclersort.setAdapter(mSoftAdapter);
        } else linsort.setVisibility(View.GONE);


        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                filterDialog.dismiss();

            }
        });

        filterDialog.show();

    }
}
