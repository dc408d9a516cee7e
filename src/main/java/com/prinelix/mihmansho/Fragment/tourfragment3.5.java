package com.prinelix.mihmansho.Fragment;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.prinelix.mihmansho.Adapter.DataAdapter;
import com.prinelix.mihmansho.Model.ListProduct;
import com.prinelix.mihmansho.Model.Modelinputfiltertour;
import com.prinelix.mihmansho.Model.Modelitemfilter;
import com.prinelix.mihmansho.Model.Modeltourcity;
import com.prinelix.mihmansho.Model.Tours;
import com.prinelix.mihmansho.Model.filters.Modelfilters;
import com.prinelix.mihmansho.R;
import com.prinelix.mihmansho.Util.PrefManager;
import com.prinelix.mihmansho.Util.Utilty;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public class tourfragment3 extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    @Inject
    Retrofit retrofit;

    PrefManager prefManager;

    SwipeRefreshLayout swipeRefresh;

    AlertDialog dateDialog;

    LRecyclerView lRecyclerView = null;
    private DataAdapter mDataAdapter = null;
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    boolean hasMore = true;
    Boolean clearAllFlag = false;

    TextView titleText;

    TextView searchText;

    RelativeLayout relativeLayout;

    RelativeLayout loadingLayout;

    RelativeLayout filterLayout;

    RelativeLayout cityRow;

    RelativeLayout durationRow;

    LayoutInflater inflater;

    List<ListProduct> products;
    Modelinputfiltertour inputFilter;
    List<Modelitemfilter> itemFilters;
    Modelfilters filters;
    Modeltourcity tourCities;

    BottomSheetDialog bottomSheetDialog;

    String description;

    private WeakReference<tourfragment3> ref;

    boolean checkFloat;



    private interface postservice {

        @GET("FilterAndSearchTour")
        Call<Tours> getMovies(
                @Header("ucode") String ucode,
                @Header("Token") String token,
                @Header("IMEI") String IMEI,
                @Header("username") String username,
                @Header("password") String password,
                @Header("city") int city,
                @Header("version") String version,
                @Query("PageNumber") int PageNumber,
                @Query("PageSize") int PageSize,
                @Query("Search") String Search,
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
                @Query("KeyId") int KeyId);
    }

    private interface postfilters {

        @GET("Getsearchfilter")
        Call<Modelfilters> getMovies(
                @Header("ucode") String ucode,
                @Header("Token") String token,
                @Header("IMEI") String IMEI,
                @Header("username") String username,
                @Header("password") String password,
                @Header("city") int city,
                @Header("version") String version,
                @Query("Typeproduct") int TypeProduct,
                @Query("CityId") int CityId,
                @Query("Tag") String Tag,
                @Query("Tags") ArrayList<Integer> Tags);
    }

    private interface postcities {

        @GET("gettourcities")
        Call<Modeltourcity> getMovies(
                @Header("ucode") String ucode,
                @Header("Token") String token,
                @Header("IMEI") String IMEI,
                @Header("username") String username,
                @Header("password") String password,
                @Header("city") int city,
                @Header("version") String version);
    }

    @Override
    public void onRefresh() {
        mDataAdapter.clear();
        swipeRefresh.setRefreshing(true);
        fillinput();
        requestcode(inputFilter.getPageNumber(), inputFilter.getPageSize(), inputFilter.getSearch(), inputFilter.getCategoryId(),
                inputFilter.getTypeResult(), inputFilter.getTypeSort(), inputFilter.getMinPrice(), inputFilter.getMaxPrice(),
                inputFilter.getStartDate(), inputFilter.getEndDate(), inputFilter.getCity(), inputFilter.getState(),
                inputFilter.getSourceCity(), inputFilter.getTag(), inputFilter.getDuration(), inputFilter.getTypeCar(),
                inputFilter.getArea(), inputFilter.getSpecific());
        requestfilter(3, 0, null, null);
        requestcodecity();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Gson gson = new Gson();
        String filter = gson.toJson(filters);
        String input = gson.toJson(inputFilter);
        String items = gson.toJson(products);
        String cities = gson.toJson(tourCities);
        String itemfilters = gson.toJson(itemFilters);
        outState.putString("modelfiltertour", filter);
        outState.putString("modelinputfiltertour", input);
        outState.putString("jsonlisttour", items);
        outState.putString("jsonlistitemfilter", itemfilters);
        outState.putString("jsoncitytour", cities);
        outState.putString("Description", description);
        outState.putBoolean("checkfloat", checkFloat);
        outState.putString("edit", searchText.getText().toString());
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    public void passlisttorecyclerview(final List<ListProduct> list) {//fill recyclerview
        View header = inflater.inflate(R.layout.header2, null);
        WebView webView = (WebView) header.findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(new WebChromeClient());
        webView.loadDataWithBaseURL("", description, "text/html", "UTF-8", "");
        webView.addJavascriptInterface(new WebAppInterface(getActivity(), getActivity()), "Android");
        addItems(list);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mDataAdapter);
        lRecyclerView.setAdapter(mLRecyclerViewAdapter);
        mLRecyclerViewAdapter.addHeaderView(header);
        loadingLayout.setVisibility(View.GONE);
    }

    public void requestcode(int PageNumber,
                            int PageSize,
                            String Search,
                            int CategoryId,
                            int TypeResult,
                            int TypeSort,
                            int MinPrice,
                            int MaxPrice,
                            String StartDate,
                            String EndDate,
                            int City,
                            int State,
                            int SourceCity,
                            ArrayList<Integer> Tag,
                            int Duration,
                            int TypeCar,
                            String Area,
                            int Specific) {
        cityRow.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);
        if (Utilty.showstatusnet(getActivity())) {
            try {
                retrofit.create(postservice.class).getMovies(prefManager.Ucode(), prefManager.Token(), prefManager.getIMEI(), prefManager.Username(),
                        prefManager.Password(), prefManager.getcity(), prefManager.getVersion(), PageNumber, PageSize, Search, CategoryId,
                        TypeResult, TypeSort, MinPrice, MaxPrice, StartDate, EndDate, City, State, SourceCity, Tag, Duration, TypeCar, Area,
                        Specific, prefManager.userid())
                        .enqueue(new retrofit2.Callback<Tours>() {
                            @Override
                            public void onFailure(Call<Tours> call, Throwable t) {
                                loadingLayout.setVisibility(View.GONE);
                                cityRow.setVisibility(View.VISIBLE);
                                swipeRefresh.setRefreshing(false);
                            }

                            @Override
                            public void onResponse(Call<Tours> call, Response<Tours> response) {
                                if (response.body() != null) {
                                    if (response.body().getErrorCode().toString().equals("0")) {
                                        if (response.body().getListProduct().size() == 0) {
                                            titleText.setText("\u062c\u0633\u062a\u062c\u0640\u0640\u0648 \u0646\u062a\u06cc\u062c\u0640\u0640\u0647 \u0627\u06cc \u062f\u0631 \u0628\u0631 \u0646\u062f\u0627\u0634\u0640\u062a!");
                                        } else {
                                            products = response.body().getListProduct();
                                            if (response.body().getDescription() != null) {
                                                description = response.body().getDescription();
                                            }
                                            passlisttorecyclerview(products);
                                        }
                                        lRecyclerView.setNoMore(false);
                                        hasMore = response.body().getHasPageNext();
                                        loadingLayout.setVisibility(View.GONE);
                                        cityRow.setVisibility(View.GONE);
                                        swipeRefresh.setRefreshing(false);
                                    } else {
                                        Utilty.showmessage(getActivity(), response.body().getErrorDescription());
                                    }
                                }
                                loadingLayout.setVisibility(View.GONE);
                                swipeRefresh.setRefreshing(false);
                            }
                        });
                return;
            } catch (Exception e) {
                // falls through to the error state below
            }
        }
        loadingLayout.setVisibility(View.GONE);
        cityRow.setVisibility(View.VISIBLE);
        swipeRefresh.setRefreshing(false);
    }

    public void requestcodecity() {
        if (Utilty.showstatusnet(getActivity())) {
            try {
                retrofit.create(postcities.class).getMovies(prefManager.Ucode(), prefManager.Token(), prefManager.getIMEI(), prefManager.Username(),
                        prefManager.Password(), prefManager.getcity(), prefManager.getVersion())
                        .enqueue(new retrofit2.Callback<Modeltourcity>() {
                            @Override
                            public void onFailure(Call<Modeltourcity> call, Throwable t) {
                            }

                            @Override
                            public void onResponse(Call<Modeltourcity> call, Response<Modeltourcity> response) {
                                if (response.body() != null) {
                                    if (response.body().getErrorCode().toString().equals("0")) {
                                        tourCities = response.body();
                                    }
                                }
                            }
                        });
            } catch (Exception e) {
            }
        }
    }

    public void requestcodefilter(int PageNumber,
                                  int PageSize,
                                  String Search,
                                  int CategoryId,
                                  int TypeResult,
                                  int TypeSort,
                                  int MinPrice,
                                  int MaxPrice,
                                  String StartDate,
                                  String EndDate,
                                  int City,
                                  int State,
                                  int SourceCity,
                                  ArrayList<Integer> Tag,
                                  int Duration,
                                  int TypeCar,
                                  String Area,
                                  int Specific) {
        if (Utilty.showstatusnet(getActivity())) {
            try {
                loadingLayout.setVisibility(View.VISIBLE);
                retrofit.create(postservice.class).getMovies(prefManager.Ucode(), prefManager.Token(), prefManager.getIMEI(), prefManager.Username(),
                        prefManager.Password(), prefManager.getcity(), prefManager.getVersion(), PageNumber, PageSize, Search, CategoryId,
                        TypeResult, TypeSort, MinPrice, MaxPrice, StartDate, EndDate, City, State, SourceCity, Tag, Duration, TypeCar, Area,
                        Specific, prefManager.userid())
                        .enqueue(new retrofit2.Callback<Tours>() {
                            @Override
                            public void onFailure(Call<Tours> call, Throwable t) {
                                loadingLayout.setVisibility(View.GONE);
                                if (durationRow != null) {
                                    durationRow.setVisibility(View.GONE);
                                }
                                if (dateDialog != null) {
                                    dateDialog.dismiss();
                                }
                            }

                            @Override
                            public void onResponse(Call<Tours> call, Response<Tours> response) {
                                if (response.body() != null) {
                                    if (response.body().getErrorCode().toString().equals("0")) {
                                        if (response.body().getListProduct().size() == 0) {
                                            titleText.setText("\u062c\u0633\u062a\u062c\u0640\u0640\u0648 \u0646\u062a\u06cc\u062c\u0640\u0640\u0647 \u0627\u06cc \u062f\u0631 \u0628\u0631 \u0646\u062f\u0627\u0634\u0640\u062a!");
                                        } else {
                                            products.clear();
                                            if (response.body().getDescription() != null) {
                                                description = response.body().getDescription();
                                            }
                                            products = response.body().getListProduct();
                                            passlisttorecyclerview(products);
                                        }
                                        lRecyclerView.setNoMore(false);
                                        hasMore = response.body().getHasPageNext();
                                        loadingLayout.setVisibility(View.GONE);
                                        filterLayout.setVisibility(View.GONE);
                                        if (inputFilter.getCity().intValue() != 0) {
                                            for (int i = 0; i < tourCities.getDestinationCity().size(); i++) {
                                                if (inputFilter.getCity().intValue() == tourCities.getDestinationCity().get(i).getDestinationCityId().intValue()) {
                                                    searchText.setText(tourCities.getDestinationCity().get(i).getDestinationCityName());
                                                }
                                            }
                                        }
                                    } else {
                                        Utilty.showmessage(getActivity(), response.body().getErrorDescription());
                                    }
                                }
                                loadingLayout.setVisibility(View.GONE);
                                if (durationRow != null) {
                                    durationRow.setVisibility(View.GONE);
                                }
                                if (dateDialog != null) {
                                    dateDialog.dismiss();
                                }
                            }
                        });
            } catch (Exception e) {
                loadingLayout.setVisibility(View.GONE);
                if (durationRow != null) {
                    durationRow.setVisibility(View.GONE);
                }
                if (dateDialog != null) {
                    dateDialog.dismiss();
                }
            }
        }
    }

    public void requestcodemore(int PageNumber,
                                int PageSize,
                                String Search,
                                int CategoryId,
                                int TypeResult,
                                int TypeSort,
                                int MinPrice,
                                int MaxPrice,
                                String StartDate,
                                String EndDate,
                                int City,
                                int State,
                                int SourceCity,
                                ArrayList<Integer> Tag,
                                int Duration,
                                int TypeCar,
                                String Area,
                                int Specific) {
        if (Utilty.showstatusnet(getActivity())) {
            try {
                retrofit.create(postservice.class).getMovies(prefManager.Ucode(), prefManager.Token(), prefManager.getIMEI(), prefManager.Username(),
                        prefManager.Password(), prefManager.getcity(), prefManager.getVersion(), PageNumber, PageSize, Search, CategoryId,
                        TypeResult, TypeSort, MinPrice, MaxPrice, StartDate, EndDate, City, State, SourceCity, Tag, Duration, TypeCar, Area,
                        Specific, prefManager.userid())
                        .enqueue(new retrofit2.Callback<Tours>() {
                            @Override
                            public void onFailure(Call<Tours> call, Throwable t) {
                            }

                            @Override
                            public void onResponse(Call<Tours> call, Response<Tours> response) {
                                if (response.body().getErrorCode().toString().equals("0")) {
                                    tourfragment3 activity = ref.get();
                                    if (activity != null) {
                                        activity.mDataAdapter.getItemCount();
                                        hasMore = response.body().getHasPageNext();
                                        ArrayList<ListProduct> items = new ArrayList<>();
                                        for (int i = 0; i < response.body().getListProduct().size(); i++) {
                                            items.add(response.body().getListProduct().get(i));
                                            products.add(response.body().getListProduct().get(i));
                                        }
                                        activity.addItems(items);
                                        activity.lRecyclerView.refreshComplete(10);
                                    }
                                }
                            }
                        });
            } catch (Exception e) {
            }
        }
    }

    public void requestfilter(int TypeProduct,
                              int CityId,
                              String Tag,
                              ArrayList<Integer> Tags) {
        if (Utilty.showstatusnet(getActivity())) {
            try {
                retrofit.create(postfilters.class).getMovies(prefManager.Ucode(), prefManager.Token(), prefManager.getIMEI(), prefManager.Username(),
                        prefManager.Password(), prefManager.getcity(), prefManager.getVersion(), TypeProduct, CityId, Tag, Tags)
                        .enqueue(new retrofit2.Callback<Modelfilters>() {
                            @Override
                            public void onFailure(Call<Modelfilters> call, Throwable t) {

                            }

                            @Override
                            public void onResponse(Call<Modelfilters> call, Response<Modelfilters> response) {
                                if (response.body().getErrorCode().toString().equals("0")) {
                                    filters = response.body();
                                    inputFilter.setMinPrice(filters.getPrice().getDefaultMinPrice());
                                    inputFilter.setMaxPrice(filters.getPrice().getDefaultMaxPrice());
                                }
                            }
                        });
            } catch (Exception e) {
            }
        }
    }

    public void showBottomSheetDialog() {
        View view = getLayoutInflater().inflate(R.layout.fragment_bottom_sheet_dialog, null);
        clearAllFlag = true;
        bottomSheetDialog = new BottomSheetDialog(getActivity());
        bottomSheetDialog.setContentView(view);

        final LinearLayout linsort = (LinearLayout) bottomSheetDialog.findViewById(R.id.linsort);
        final RecyclerView recyclerView = (RecyclerView) bottomSheetDialog.findViewById(R.id.recyclersort);

        final TextView textView1 = (TextView) bottomSheetDialog.findViewById(R.id.textsort);
        if (filters.getSort().getFilterStatus()) {
            textView1.setText(filters.getSort().getFilterName());
            for (int i = 0; i < filters.getSort().getList().size(); i++) {
                if (filters.getSort().getList().get(i).getSelected() && filters.getSort().getList().get(i).getDefault() == false) {
                    for (int j = 0; j < filters.getSort().getList().size(); j++) {
                        filters.getSort().getList().get(j).setSelected(false);
                        filters.getSort().getList().get(j).setDefault(false);
                    }
                    filters.getSort().getList().get(i).setSelected(true);
                }
            }
            GridLayoutManager cricketsLayoutManager = new GridLayoutManager(getActivity(), 2);
            sortlist sortlist = new sortlist(filters.getSort().getList(), getActivity());
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setLayoutManager(cricketsLayoutManager);
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setAdapter(sortlist);
        } else {
            linsort.setVisibility(View.GONE);
        }
        bottomSheetDialog.show();
    }

    public void showBottomSheetDialogspecific() {
        View view = getLayoutInflater().inflate(R.layout.fragment_bottom_sheet_dialog, null);
        clearAllFlag = true;
        bottomSheetDialog = new BottomSheetDialog(getActivity());
        bottomSheetDialog.setContentView(view);

        final LinearLayout linsort = (LinearLayout) bottomSheetDialog.findViewById(R.id.linsort);
        final RecyclerView recyclerView = (RecyclerView) bottomSheetDialog.findViewById(R.id.recyclersort);

        final TextView textView1 = (TextView) bottomSheetDialog.findViewById(R.id.textsort);
        if(inputFilter.getSpecific()==0){
            filters.getSpecific().getList().get(0).setDefaultt(true);
        }
        if (filters.getSpecific().getFilterStatus()) {
            textView1.setText(filters.getSpecific().getFilterName());
            for (int i = 0; i < filters.getSpecific().getList().size(); i++) {
                if (filters.getSpecific().getList().get(i).getSelected() && filters.getSpecific().getList().get(i).getDefaultt() == false) {
                    for (int j = 0; j < filters.getSpecific().getList().size(); j++) {
                        filters.getSpecific().getList().get(j).setSelected(false);
                        filters.getSpecific().getList().get(j).setDefaultt(false);
                    }
                    filters.getSpecific().getList().get(i).setSelected(true);
                }
            }
            GridLayoutManager cricketsLayoutManager = new GridLayoutManager(getActivity(), 2);
            specificlist specificlist = new specificlist(filters.getSpecific().getList(), getActivity());
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setLayoutManager(cricketsLayoutManager);
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setAdapter(specificlist);
        } else {
            linsort.setVisibility(View.GONE);
        }
        bottomSheetDialog.show();
    }
}
