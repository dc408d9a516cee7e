package com.prinelix.mihmansho.Fragment;

import aglibs.loading.skeleton.layout.SkeletonRelativeLayout;
import android.app.AlertDialog;
import android.graphics.Typeface;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.prinelix.mihmansho.Adapter.DataAdapterhome;
import com.prinelix.mihmansho.MainActivity;
import com.prinelix.mihmansho.Model.City;
import com.prinelix.mihmansho.Model.Homes;
import com.prinelix.mihmansho.Model.Modelinputfilterhome;
import com.prinelix.mihmansho.Model.Responsegettagcity;
import com.prinelix.mihmansho.Model.filters.Modelfilters;
import com.prinelix.mihmansho.Model.filters.Tags;
import com.prinelix.mihmansho.Util.PrefManager;
import com.prinelix.mihmansho.Util.Utilty;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.sardari.daterangepicker.utils.PersianCalendar;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Objects;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.Header;

import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;

public class homefragment3 extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    boolean isLoadingMore;
    @Inject
    Retrofit retrofit;
    AlertDialog cityDialog2;
    private WeakReference<homefragment3> ref;
    RelativeLayout categoryLayout;
    LinearLayout containerLayout;
    RelativeLayout cityLayout;
    TextView emptyText;
    TextView titleText;
    RecyclerView recyclerView;
    boolean showMapPrompt;
    boolean isMapLoading;
    // when set, the city name is not written into the title
    boolean keepTitle;
    PersianCalendar calendar;
    City city = new City();
    RelativeLayout distanceLayout;
    int sortType;
    String description = "";
    boolean allDefault = true;
    PrefManager prefManager;
    RelativeLayout loadingLayout2;
    SwipeRefreshLayout swipeRefreshLayout;
    listhomemap mapAdapter;
    tagslist tagsAdapter;
    SkeletonRelativeLayout skeletonLayout;
    SkeletonRelativeLayout secondSkeletonLayout;
    LRecyclerView recyclerView2 = null;
    DataAdapterhome mDataAdapter = null;
    Modelinputfilterhome inputFilter = new Modelinputfilterhome();
    Modelfilters filters = new Modelfilters();

    private interface postcitiesgettagcity {
        @GET("gettagcity")
        Call<Responsegettagcity> getMovies(@Header("ucode") String preftoken, @Header("Token") String token, @Header("IMEI") String IMEI, @Header("username") String username, @Header("password") String password, @Header("city") int city, @Header("version") String version, @retrofit2.http.Query("cityid") int cityid, @retrofit2.http.Query("typeproduct") int typeproduct);
    }

    public void requestcodefilter(int nextpage, int pagesize, String checkin, int minprice, int maxprice, int minsize, int maxsize, int room, String sorttype, String keyword, int stars, int service, int typeproduct, int statusproduct, ArrayList<Integer> tags, String temploc, ArrayList<Integer> tempcity, int totalperson, boolean includemealtour, int night, int userid, boolean pool, String rangepriceoption) {
        if (Utilty.showstatusnet(getActivity())) {
            try {
                loadingLayout2.setVisibility(View.VISIBLE);
                secondSkeletonLayout.setVisibility(View.VISIBLE);
                skeletonLayout.setVisibility(View.VISIBLE);
                secondSkeletonLayout.startLoading();
                skeletonLayout.startLoading();
                recyclerView2.setVisibility(View.GONE);
                retrofit.create(postservice.class).getMovies(prefManager.Ucode(), prefManager.Token(), prefManager.getIMEI(), prefManager.Username(), prefManager.Password(), prefManager.getcity(), prefManager.getVersion(), nextpage, pagesize, checkin, minprice, maxprice, minsize, maxsize, room, sorttype, keyword, stars, service, typeproduct, statusproduct, tags, temploc, tempcity, totalperson, includemealtour, night, prefManager.userid(), userid, pool, inputFilter.getLat(), inputFilter.getLng(), rangepriceoption, prefManager.getVersion(), sortType).enqueue(new retrofit2.Callback<Homes>() {
                    @Override
                    public void onResponse(Call<Homes> call, Response<Homes> response) {
                        recyclerView2.setVisibility(View.VISIBLE);
                        secondSkeletonLayout.stopLoading();
                        skeletonLayout.stopLoading();
                        if (response.body() != null) {
                            if (response.body().getErrorCode().toString().equals("0")) {
                                if (response.body().getListProduct().size() == 0) {
                                    emptyText.setVisibility(View.VISIBLE);
                                    if (response.body().getDescription() != null) {
                                        description = response.body().getDescription();
                                    }
                                    if (getActivity() != null) {
                                        FragmentActivity activity = getActivity();
                                        Objects.requireNonNull(activity);
                                        ((MainActivity) activity).listhome = response.body().getListProduct();
                                    }
                                    emptyText.setText("\u062c\u0633\u062a\u062c\u0640\u0640\u0648 \u0646\u062a\u06cc\u062c\u0640\u0640\u0647 \u0627\u06cc \u062f\u0631 \u0628\u0631 \u0646\u062f\u0627\u0634\u0640\u062a!");
                                } else if (getActivity() != null) {
                                    emptyText.setVisibility(View.GONE);
                                    if (((MainActivity) getActivity()).listhome != null) {
                                        ((MainActivity) getActivity()).listhome.clear();
                                    }
                                    if (response.body().getDescription() != null) {
                                        description = response.body().getDescription();
                                    }
                                    mDataAdapter = new DataAdapterhome(getActivity(), getActivity(), response.body().getCheckIn(), response.body().getCheckOut(), response.body().getCountGuest());
                                    ((MainActivity) getActivity()).listhome = response.body().getListProduct();
                                    passlisttorecyclerview(((MainActivity) getActivity()).listhome);
                                }
                                recyclerView2.setNoMore(false);
                                allDefault = response.body().getHasPageNext();
                                loadingLayout2.setVisibility(View.GONE);
                                categoryLayout.setVisibility(View.GONE);
                                if (inputFilter.getCity().intValue() != 0) {
                                    if (city != null && city.getCities() != null) {
                                        for (int i = 0; i < city.getCities().size(); i++) {
                                            int cityId = inputFilter.getCity();
                                            city.getCities().get(i).getCityName();
                                            if (cityId == city.getCities().get(i).getCityId().intValue()) {
                                                if (!keepTitle) {
                                                    titleText.setText(city.getCities().get(i).getCityName());
                                                }
                                                break;
                                            }
                                        }
                                    }
                                }
                                swipeRefreshLayout.setRefreshing(false);
                                if (showMapPrompt && prefManager.MapICON2()) {
                                    new Handler().postDelayed(new Runnable() {
                                        public void run() {
                                            if (getActivity() != null) {
                                                Typeface typeFace = Typeface.createFromAsset(getActivity().getAssets(), "iranian_sans.ttf");
                                                Typeface typeFace2 = Typeface.createFromAsset(getActivity().getAssets(), "iranian_sans_bold.ttf");
                                                new MaterialTapTargetPrompt.Builder(getActivity()).setTarget(com.prinelix.mihmansho.R.id.nearby).setPrimaryTextTypeface(typeFace2).setSecondaryTextTypeface(typeFace).setPrimaryText("\u0646\u0645\u0627\u06cc\u0634 \u0627\u0642\u0627\u0645\u062a\u06af\u0627\u0647 \u0647\u0627\u06cc \u06cc\u0627\u0641\u062a \u0634\u062f\u0647 \u0631\u0648\u06cc \u0646\u0642\u0634\u0647").setSecondaryText("\u0628\u0627 \u06a9\u0644\u06cc\u06a9 \u0645\u062c\u062f\u062f \u0628\u0631 \u0631\u0648\u06cc \u0627\u06cc\u0646 \u062f\u06a9\u0645\u0647 \u0645\u06cc\u062a\u0648\u0627\u0646\u06cc\u062f \u0646\u062a\u0627\u06cc\u062c \u0648 \u0627\u0642\u0627\u0645\u062a\u06af\u0627\u0647 \u0647\u0627\u06cc \u06cc\u0627\u0641\u062a \u0634\u062f\u0647 \u0631\u0627 \u0631\u0648\u06cc \u0646\u0642\u0634\u0647 \u0628\u0628\u06cc\u0646\u06cc\u062f").setPromptStateChangeListener(new MaterialTapTargetPrompt.PromptStateChangeListener() {
                                                    @Override
                                                    public void onPromptStateChanged(MaterialTapTargetPrompt prompt, int state) {
                                                    }
                                                }).show();
                                                prefManager.setMAPICON2(false);
                                            }
                                        }
                                    }, 2000);
                                }
                            } else {
                                Utilty.showmessage(getActivity(), response.body().getErrorDescription());
                            }
                        }
                        if (cityLayout != null) {
                            cityLayout.setVisibility(View.GONE);
                            cityDialog2.dismiss();
                        }
                        categoryLayout.setVisibility(View.GONE);
                    }

                    @Override
                    public void onFailure(Call<Homes> call, Throwable t) {
                        recyclerView2.setVisibility(View.VISIBLE);
                        secondSkeletonLayout.stopLoading();
                        skeletonLayout.stopLoading();
                        loadingLayout2.setVisibility(View.GONE);
                        if (cityLayout != null) {
                            cityLayout.setVisibility(View.GONE);
                            cityDialog2.dismiss();
                        }
                        categoryLayout.setVisibility(View.GONE);
                    }
                });
            } catch (Exception e) {
                recyclerView2.setVisibility(View.VISIBLE);
                secondSkeletonLayout.stopLoading();
                skeletonLayout.stopLoading();
                loadingLayout2.setVisibility(View.GONE);
                if (cityLayout != null) {
                    cityLayout.setVisibility(View.GONE);
                    cityDialog2.dismiss();
                }
                categoryLayout.setVisibility(View.GONE);
            }
        }
    }

    public void requestcodegettagcity(int cityid, int typeproduct) {
        if (Utilty.showstatusnet(getActivity())) {
            try {
                retrofit.create(postcitiesgettagcity.class).getMovies(prefManager.Ucode(), prefManager.Token(), prefManager.getIMEI(), prefManager.Username(), prefManager.Password(), prefManager.getcity(), prefManager.getVersion(), cityid, typeproduct).enqueue(new retrofit2.Callback<Responsegettagcity>() {
                    @Override
                    public void onResponse(Call<Responsegettagcity> call, Response<Responsegettagcity> response) {
                        if (response.body() != null) {
                            if (response.body().getErrorCode().toString().equals("0")) {
                                if (response.body().getList() != null && response.body().getList().size() != 0) {
                                    if (containerLayout != null) {
                                        containerLayout.setVisibility(View.VISIBLE);
                                    }
                                    Tags tags = new Tags();
                                    tags.setFilterName("\u0648\u06cc\u0698\u06af\u06cc \u0647\u0627\u06cc \u062e\u0627\u0635 ");
                                    tags.setFilterStatus(true);
                                    tags.setList(response.body().getList());
                                    filters.setTags(tags);
                                    GridLayoutManager gridLayoutManager2 = new GridLayoutManager(getActivity(), 2);
                                    tagsAdapter = new tagslist(filters.getTags().getList(), getActivity());
                                    recyclerView.setItemAnimator(new DefaultItemAnimator());
                                    recyclerView.setLayoutManager(gridLayoutManager2);
                                    recyclerView.setNestedScrollingEnabled(false);
                                    recyclerView.setAdapter(tagsAdapter);
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<Responsegettagcity> call, Throwable t) {
                    }
                });
            } catch (Exception e) {
            }
        }
    }

    public void requestcodemore(int nextpage, int pagesize, String checkin, int minprice, int maxprice, int minsize, int maxsize, int room, String sorttype, String keyword, int stars, int service, int typeproduct, int statusproduct, ArrayList<Integer> tags, String temploc, ArrayList<Integer> tempcity, int totalperson, boolean includemealtour, int night2, int userid, boolean pool, String rangepriceoption) {
        if (Utilty.showstatusnet(getActivity())) {
            try {
                retrofit.create(postservice.class).getMovies(prefManager.Ucode(), prefManager.Token(), prefManager.getIMEI(), prefManager.Username(), prefManager.Password(), prefManager.getcity(), prefManager.getVersion(), nextpage, pagesize, checkin, minprice, maxprice, minsize, maxsize, room, sorttype, keyword, stars, service, typeproduct, statusproduct, tags, temploc, tempcity, totalperson, includemealtour, night2, prefManager.userid(), userid, pool, inputFilter.getLat(), inputFilter.getLng(), rangepriceoption, prefManager.getVersion(), sortType).enqueue(new retrofit2.Callback<Homes>() {
                    @Override
                    public void onResponse(Call<Homes> call, Response<Homes> response) {
                        distanceLayout.setVisibility(View.VISIBLE);
                        if (response.body() != null) {
                            if (response.body().getErrorCode().toString().equals("0")) {
                                final homefragment3 activity2 = ref.get();
                                if (activity2 == null) {
                                    return;
                                }
                                allDefault = response.body().getHasPageNext();
                                ArrayList nolist2 = new ArrayList();
                                for (int i = 0; i < response.body().getListProduct().size(); i++) {
                                    nolist2.add(response.body().getListProduct().get(i));
                                    if (getActivity() != null) {
                                        if (((MainActivity) getActivity()).listhome != null) {
                                            ((MainActivity) getActivity()).listhome.add(response.body().getListProduct().get(i));
                                        }
                                    }
                                }
                                activity2.addItems(nolist2);
                                activity2.recyclerView2.refreshComplete(15);
                                if (isLoadingMore) {
                                    if (getActivity() != null) {
                                        ((MainActivity) getActivity()).listhome.add(null);
                                        mapAdapter.notifyItemInserted(((MainActivity) getActivity()).listhome.size() - 1);
                                        new Handler().postDelayed(new Runnable() {
                                            public void run() {
                                                ((MainActivity) getActivity()).listhome.remove(((MainActivity) getActivity()).listhome.size() - 1);
                                                int scrollPosition = ((MainActivity) getActivity()).listhome.size();
                                                mapAdapter.notifyItemRemoved(scrollPosition);
                                                Utilty.hideProgress();
                                                mapAdapter.notifyDataSetChanged();
                                                isMapLoading = false;
                                            }
                                        }, 100);
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<Homes> call, Throwable t) {
                        distanceLayout.setVisibility(View.VISIBLE);
                    }
                });
            } catch (Exception e) {
                distanceLayout.setVisibility(View.VISIBLE);
            }
        } else {
            distanceLayout.setVisibility(View.VISIBLE);
        }
    }
}
