package com.prinelix.mihmansho.Fragment;

import aglibs.loading.skeleton.layout.SkeletonRelativeLayout;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.prinelix.mihmansho.Adapter.DataAdapterhome;
import com.prinelix.mihmansho.MainActivity;
import com.prinelix.mihmansho.Model.City;
import com.prinelix.mihmansho.Model.Homes;
import com.prinelix.mihmansho.Model.Html;
import com.prinelix.mihmansho.Model.ListProducth;
import com.prinelix.mihmansho.Model.Modelinputfilterhome;
import com.prinelix.mihmansho.Model.filters.Modelfilters;
import com.prinelix.mihmansho.R;
import com.prinelix.mihmansho.Util.PrefManager;
import com.prinelix.mihmansho.Util.Utilty;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.Gson;
import com.sardari.daterangepicker.utils.PersianCalendar;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.osmdroid.api.IMapController;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;

public class homefragment3 extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    @Inject
    Retrofit retrofit;
    RelativeLayout loadingLayout2;
    LayoutInflater inflater;

    TextView emptyText;
    SkeletonRelativeLayout skeletonLayout;
    RelativeLayout containerLayout2;
    TextView titleText;
    LRecyclerView recyclerView2 = null;
    String description = "";
    DataAdapterhome mDataAdapter = null;
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    SwipeRefreshLayout swipeRefreshLayout;
    boolean allDefault = true;
    City city = new City();

    Modelfilters filters = new Modelfilters();

    PersianCalendar calendar;
    PrefManager prefManager;

    private interface postcities {
        @GET("getcitiesproduct")
        Call<City> getMovies(@Header("ucode") String ucode, @Header("Token") String tokoen, @Header("IMEI") String IMEI, @Header("username") String username, @Header("password") String password, @Header("city") int cityId, @Header("version") String version, @Query("typeproduct") int typeproduct);
    }


    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    boolean flagW0;


    @Override
    public void onRefresh() {
        if (mDataAdapter != null) {

            mDataAdapter.clear();
        }

        flagW0 = true;
        swipeRefreshLayout.setRefreshing(true);
        requestcodecity(1);
        currentPage = 2;
        inputFilter.setPageNumber(1);
        requestfilter(1, inputFilter.getCity(), inputFilter.getTagtitle(), inputFilter.getTag(), inputFilter.getCategoryId());

    }

    Html cityHtml;
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 123:
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startcalendar();

                } else
                    Toast.makeText(getActivity(), "your message", Toast.LENGTH_SHORT).show();
                return;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }


    Modelinputfilterhome inputFilter = new Modelinputfilterhome();




    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        Gson gson = new Gson();
        String jsonfilter = gson.toJson(filters);
        String jsoninputfilter = gson.toJson(inputFilter);
        String jsoncity = gson.toJson(city);
        String jsoncityhtml = gson.toJson(cityHtml);

        outState.putString("html", jsoncityhtml);
        outState.putString("modelfilterhome", jsonfilter);
        outState.putString("modelinputfilterhome", jsoninputfilter);
        outState.putString("Description", description);
        outState.putString("citylistt", jsoncity);

        outState.putString("edit", titleText.getText().toString());

        outState.putBoolean("checkfloat", checkFloat);
        outState.putBoolean("checksave", checkSave);
        outState.putBoolean("isnearby", isNearby);
    }

    boolean checkFloat = false;

    int currentPage = 0;
    boolean checkSave = false;
    boolean isNearby;


    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }


    // Great-circle distance in kilometres (12742 is the Earth's diameter)
    double haversineDistance(double lat1, double lng1, double lat2, double lng2) {
        if (lat1 == lat2 && lng1 == lng2) {
            return 0;
        } else {
            double radLat1 = Math.toRadians(lat1);
            double radLng1 = Math.toRadians(lng1);
            double radLat2 = Math.toRadians(lat2);
            double radLng2 = Math.toRadians(lng2);
            return Math.asin(Math.sqrt(Math.pow(Math.sin((radLat2 - radLat1) / 2.0), 2.0)
                    + Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(Math.sin((radLng2 - radLng1) / 2.0), 2.0)))
                    * 12742.0;
        }
    }

    int sortType;

    public void passlisttorecyclerview(List<ListProducth> listha) {
        View header = inflater.inflate(R.layout.header2, null);

        WebView webView = header.findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true); // enable javascript
        webView.setWebChromeClient(new WebChromeClient());



            webView.loadDataWithBaseURL("", description, "text/html", "UTF-8", "");

        webView.addJavascriptInterface(new WebAppInterface(getActivity(), getActivity()), "Android");

        addItems(listha);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mDataAdapter);

        recyclerView2.setAdapter(mLRecyclerViewAdapter);
        mLRecyclerViewAdapter.addHeaderView(header);


        loadingLayout2.setVisibility(View.GONE);
        skeletonLayout.stopLoading();
        skeletonLayout.setVisibility(View.GONE);
        secondSkeletonLayout.stopLoading();
        secondSkeletonLayout.setVisibility(View.GONE);
        recyclerView2.setVisibility(View.VISIBLE);

    }

    // Returns false for distances from 4 to 5 km, which get no zoom level
    boolean setZoomForDistance(double kilometer, IMapController mapController) {
        if (1 > kilometer) {
            mapController.setZoom(16);
            return true;

        } else if (2 > kilometer) {
            mapController.setZoom(16);
            return true;

        } else if (3 > kilometer) {
            mapController.setZoom(15);
            return true;

        } else if (4 > kilometer) {
            mapController.setZoom(14);
            return true;

        } else if (kilometer > 5) {
            mapController.setZoom(13);
            return true;


        } else {
            return false;
        }

    }


    public void requestcode(int page, int city, String tagtitle, int tag,
                            int maxprice, int minprice, int maxroom, int minroom, String startdate, String enddate,
                            int maxcapicity, int mincapicity,
                            int maxmeter, int minmeter,
                            ArrayList<Integer> tagid, String sortby, ArrayList<Integer> typeid, int days,
                            boolean nearby, int distance, int categoryId, boolean withvideo,
                            String meters) {

        containerLayout2.setVisibility(View.GONE);
        loadingLayout2.setVisibility(View.VISIBLE);

        if (Utilty.showstatusnet(getActivity())) {

            try {
                postservice get = retrofit.create(postservice.class);
                get.getMovies(prefManager.Ucode(), prefManager.Token(), prefManager.getIMEI(), prefManager.Username(), prefManager.Password(), prefManager.getcity(), prefManager.getVersion(), page, city, tagtitle, tag,
                        maxprice, minprice, maxroom, minroom, startdate, enddate,
                        maxcapicity, mincapicity,
                        maxmeter, minmeter,
                        tagid, sortby, typeid, days,
                        nearby, distance, prefManager.userid(), categoryId, withvideo,
                        inputFilter.getLat(), inputFilter.getLng(), meters, prefManager.getVersion(), sortType
                ).enqueue(new Callback<Homes>() {
                    @Override
                    public void onResponse(@NonNull Call<Homes> call, @NonNull Response<Homes> response) {
                        if (getActivity() != null) {
                            if (response.body() != null) {


                                if (response.body().getErrorCode().toString().equals("0")) {

                                    if (response.body().getListProduct().size() == 0) {
                                        emptyText.setVisibility(View.VISIBLE);
                                        if (response.body().getDescription() != null) {
                                            description = response.body().getDescription();
                                        }
                                        emptyText.setText("\u062c\u0633\u062a\u062c\u0640\u0640\u0648 \u0646\u062a\u06cc\u062c\u0640\u0640\u0647 \u0627\u06cc \u062f\u0631 \u0628\u0631 \u0646\u062f\u0627\u0634\u0640\u062a!");
                                        ((MainActivity) Objects.requireNonNull(getActivity())).listhome = response.body().getListProduct();
                                    } else {
                                        emptyText.setVisibility(View.GONE);


                                        if (getActivity() != null) {
                                            ((MainActivity) Objects.requireNonNull(getActivity())).listhome = response.body().getListProduct();


                                            if (response.body().getDescription() != null) {
                                                description = response.body().getDescription();
                                            }
                                            mDataAdapter = new DataAdapterhome(getActivity(), getActivity(), response.body().getCheckIn(), response.body().getCheckOut(), response.body().getCountGuest());
                                            passlisttorecyclerview(((MainActivity) getActivity()).listhome);
                                        }


                                    }


                                    recyclerView2.setNoMore(false);
                                    if (null != recyclerView2) {
                                        recyclerView2.scrollToPosition(0);
                                    }
                                    allDefault = response.body().getHasPageNext();

                                    loadingLayout2.setVisibility(View.GONE);

                                    containerLayout2.setVisibility(View.GONE);
                                    swipeRefreshLayout.setRefreshing(false);
                                    if (prefManager.MapICON1()) {
                                        new Handler().postDelayed(new Runnable() {

                                            @Override
                                            public void run() {

                                                if (getActivity() != null) {
                                                    Typeface iranian_sans = Typeface.createFromAsset(getActivity().getAssets(), "iranian_sans.ttf");
                                                    Typeface iranian_sans_bold = Typeface.createFromAsset(getActivity().getAssets(), "iranian_sans_bold.ttf");



                                                    new MaterialTapTargetPrompt.Builder(getActivity())
                                                            .setTarget(R.id.nearby)
                                                            .setPrimaryTextTypeface(iranian_sans_bold)
                                                            .setSecondaryTextTypeface(iranian_sans)
                                                            .setPrimaryText("\u062c\u0633\u062a\u062c\u0648 \u0628\u0631 \u0627\u0633\u0627\u0633 \u0646\u0642\u0634\u0647")
                                                            .setSecondaryText("\u0627\u06af\u0631 \u0645\u06cc\u062e\u0648\u0627\u0647\u06cc\u062f \u0646\u0632\u062f\u06cc\u06a9\u062a\u0631\u06cc\u0646 \u0627\u0642\u0627\u0645\u062a\u06af\u0627\u0647 \u0647\u0627 \u0631\u0627 \u0628\u0647 \u06cc\u06a9 \u0645\u0648\u0642\u0639\u06cc\u062a \u0645\u06a9\u0627\u0646\u06cc \u062e\u0627\u0635 \u0647\u0645\u0627\u0646\u0646\u062f \u06cc\u06a9 \u0645\u062d\u0644\u0647\u060c \u0628\u06cc\u0645\u0627\u0631\u0633\u062a\u0627\u0646\u060c \u0645\u0631\u06a9\u0632 \u062a\u0641\u0631\u06cc\u062d\u06cc\u060c \u0641\u0631\u0647\u0646\u06af\u06cc \u06cc\u0627 \u0627\u062f\u0627\u0631\u06cc \u0628\u06cc\u0627\u0628\u06cc\u062f \u0645\u06cc\u062a\u0648\u0627\u0646\u06cc\u062f \u0627\u0632 \u0627\u06cc\u0646 \u0628\u062e\u0634 \u0627\u0633\u062a\u0641\u0627\u062f\u0647 \u06a9\u0646\u06cc\u062f")
                                                            .setPromptStateChangeListener(new MaterialTapTargetPrompt.PromptStateChangeListener() {
                                                                @Override
                                                                public void onPromptStateChanged(MaterialTapTargetPrompt prompt, int state) {

                                                                }
                                                            })
                                                            .show();


                                                    prefManager.setMAPICON1(false);
                                                }


                                            }
                                        }, 2000);
                                    }


                                } else {
                                    Utilty.showmessage(getActivity(), response.body().getErrorDescription());
                                }
                            }

                            swipeRefreshLayout.setRefreshing(false);
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<Homes> call, @NonNull Throwable t) {

                        loadingLayout2.setVisibility(View.GONE);
                        containerLayout2.setVisibility(View.VISIBLE);

                        swipeRefreshLayout.setRefreshing(false);

                    }
                });
                return;
            } catch (Exception ignored) {

            }
        }
        loadingLayout2.setVisibility(View.GONE);
        containerLayout2.setVisibility(View.VISIBLE);
        swipeRefreshLayout.setRefreshing(false);
    }






    public void requestcodecity(int lenghtuser) {
        if (Utilty.showstatusnet(getActivity())) {
            try {
                postcities get = retrofit.create(postcities.class);
                get.getMovies(prefManager.Ucode(), prefManager.Token(), prefManager.getIMEI(), prefManager.Username(), prefManager.Password(), prefManager.getcity(), prefManager.getVersion(), lenghtuser).enqueue(new Callback<City>() {
                    @Override
                    public void onResponse(@NonNull Call<City> call, @NonNull Response<City> response) {


                        if (response.body() != null) {
                            if (response.body().getErrorCode().toString().equals("0")) {
                                city = response.body();


                                for (int i = 0; i < city.getCities().size(); i++) {
                                    int cityid = inputFilter.getCity();
                                    String cityname = city.getCities().get(i).getCityName();

                                    if (cityid == city.getCities().get(i).getCityId()) {
                                        titleText.setText(city.getCities().get(i).getCityName());


                                        break;
                                    }

                                }
                                if (inputFilter.getTagtitle() != null) {
                                    titleText.setText(inputFilter.getTagtitle());
                                }
                            }
                        }

                    }

                    @Override
                    public void onFailure(@NonNull Call<City> call, @NonNull Throwable t) {

                    }
                });
            } catch (Exception ignored) {

            }
        }
    }

    SkeletonRelativeLayout secondSkeletonLayout;
}
