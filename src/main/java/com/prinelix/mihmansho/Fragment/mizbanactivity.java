/*
 * Shows a paged, two-column grid of host listings fetched from a Retrofit GET endpoint, with a
 * floating-button dialog that filters them by text and by a city picked from a separately fetched
 * list. onCreate injects Retrofit and requests page 1 through gethosts, whose success path load
 * builds a fresh adapter. Scrolling to the end increments the static page and fetches it on a
 * worker thread via gethostsmore, which appends to the existing adapter. Background checks report
 * back through PreviewHandler message codes. Filter edits go into pending copies that only the
 * apply button commits, which resets paging and reloads page 1.
 */
package com.prinelix.mihmansho.Fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prinelix.mihmansho.Adapter.DataAdaptermizban;
import com.prinelix.mihmansho.Adapter.citylist;
import com.prinelix.mihmansho.Application;
import com.prinelix.mihmansho.Model.City;
import com.prinelix.mihmansho.Model.City_;
import com.prinelix.mihmansho.Model.ListProductmizban;
import com.prinelix.mihmansho.Model.Mizban;
import com.prinelix.mihmansho.R;
import com.prinelix.mihmansho.Util.PrefManager;
import com.prinelix.mihmansho.Util.Utilty;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnNetWorkErrorListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public class mizbanactivity extends AppCompatActivity {
    /**
     * Page size sent as pagesize on every host request, and also passed to refreshComplete to end
     * the footer's loading state.
     */
    private static final int REQUEST_COUNT = 10;
    /**
     * Running count of loaded items, compared against TOTAL_COUNTER to stop load-more. It is
     * static, so its value persists across instances of the activity; onRefresh, the filter apply
     * button and handler message -1 reset it to 0.
     */
    private static int mCurrentCounter = 0;
    /**
     * Upper bound on items shown. Load-more stops once mCurrentCounter reaches it, and
     * gethostsmore trims a page so the adapter never grows past it; for example, with 995 items a
     * 10-item page adds only 5.
     */
    private static final int TOTAL_COUNTER = 1000;
    private LRecyclerView mRecyclerView = null;
    private DataAdaptermizban mDataAdapter = null;
    /**
     * Created during field initialisation on the main thread, so its messages are handled there.
     * Its constructor also fills activityRef, which gethostsmore reads later.
     */
    private PreviewHandler mHandler = new PreviewHandler(this);
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    /**
     * Current page number, static and shared like mCurrentCounter. onCreate, the filter apply
     * button and message -1 set it to 1, and load-more increments it before requesting. A failed
     * or empty load-more response decrements it, so the same page is requested again.
     */
    static int page;
    RelativeLayout statusLayout;
    RelativeLayout dialogStatusLayout;
    String searchText;
    int cityId;
    TextView headerName;
    RelativeLayout backArrow;
    FloatingActionButton fab;
    private WeakReference<mizbanactivity> activityRef;
    AlertDialog filterDialog;
    PrefManager prefManager;
    @Inject
    Retrofit retrofit;
    /**
     * Set once the user applies a filter and cleared only in onCreate. While it is true, every
     * successful gethosts also hides the dialog spinner and dismisses filterDialog, which have
     * both been assigned by then.
     */
    static boolean filterApplied;
    TextView cityText;
    citylist cityAdapter;
    /**
     * Label shown in the filter dialog's city field until a city is picked.
     */
    String cityName = "همه شهرها";
    /**
     * Holds the city list for the picker. It starts as a default City and is replaced only when
     * requestcodecity gets a response whose error code is "0".
     */
    City cityData = new City();
    boolean showStatus;
    /**
     * Staging values edited inside the filter dialog. They are copied from the active searchText,
     * cityId and cityName when the dialog opens and copied back only by the apply button, so
     * closing the dialog any other way leaves the active filter unchanged.
     */
    String pendingSearchText;
    int pendingCityId;
    String pendingCityName;

    /**
     * Appends to the current adapter and advances mCurrentCounter by the batch size. mDataAdapter
     * must already exist, which holds after the first load.
     */
    private void addItems(ArrayList<ListProductmizban> datas) {
        mDataAdapter.addAll(datas);
        mCurrentCounter += datas.size();
    }

    private void notifyDataSetChanged() {
        mLRecyclerViewAdapter.notifyDataSetChanged();
    }

    /**
     * Runs on a new thread and waits one second. It then posts -1 (reload page 1) if online or -3
     * (network error state) if not; the request itself is made from the handler on the main
     * thread.
     */
    private void requestData() {
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                if (Utilty.isOnlinefrag(mizbanactivity.this)) {
                    mHandler.sendEmptyMessage(-1);
                } else {
                                        mHandler.sendEmptyMessage(-3);
                }
            }
        }.start();
    }

    /**
     * Like requestData, but when online it calls gethostsmore directly from the worker thread with
     * the already incremented page. Retrofit's enqueue is asynchronous, so the call returns at
     * once and its callback runs later.
     */
    private void requestDatamore() {
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                if (Utilty.isOnlinefrag(mizbanactivity.this)) {
                    gethostsmore(page, REQUEST_COUNT,searchText,cityId);
                } else {
                                        mHandler.sendEmptyMessage(-3);
                }
            }
        }.start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mizbanactivity);
        ((Application) this.getApplication()).getNetComponentjadid("sample_user").inject(this);
        // Static paging and filter state is reset here, so a new instance starts from page 1 with
        // no search text and city 0.
        page = 1;
        searchText = "";
        cityId = 0;
        filterApplied = false;
        prefManager = new PrefManager(this);
        mRecyclerView = findViewById(R.id.recyclerpayment);
        statusLayout = findViewById(R.id.rellstatus);
        headerName = findViewById(R.id.headername);
        backArrow = findViewById(R.id.backArrow);
        fab =  findViewById(R.id.fab);


        mRecyclerView.setHeaderViewColor(R.color.colorAccent, R.color.dark, android.R.color.white);
        mRecyclerView.setFooterViewColor(R.color.colorAccent, R.color.dark, android.R.color.white);
        mRecyclerView.setFooterViewHint("درحال دریافت","درحال دریافت","");

        int spacing = getResources().getDimensionPixelSize(R.dimen.dp_4);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setPullRefreshEnabled(false);

        // The first page is requested before the listeners are set. mDataAdapter stays null until
        // this request succeeds and load builds it, so the refresh and apply handlers that clear
        // it rely on that having happened.
        gethosts(1, REQUEST_COUNT,searchText,cityId);
        mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                mCurrentCounter = 0;
                mDataAdapter.clear();
                requestData();
            }
        });

        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Example: after 3 full pages mCurrentCounter is 30, which is below 1000, so page
                // goes from 3 to 4 and page 4 is requested. Once the counter reaches 1000, the
                // footer is set to its no-more state instead.
                if (mCurrentCounter < TOTAL_COUNTER) {

                    page = page + 1;
                    requestDatamore();
                } else {
                    mRecyclerView.setNoMore(true);
                }
            }
        });

        backArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Builds a new filter dialog on each click, seeding its fields and the pending values from
        // the active filter.
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder builder = new AlertDialog.Builder(mizbanactivity.this);
                View view2 = getLayoutInflater().inflate(R.layout.filtermizban, null);
                builder.setView(view2);
                RelativeLayout doo = (RelativeLayout) view2.findViewById(R.id.doo);
                EditText search = (EditText) view2.findViewById(R.id.edittext);;

                RelativeLayout pnj = (RelativeLayout) view2.findViewById(R.id.pnj);
                // Kept in a field so that gethosts can hide this spinner after a filtered load
                // succeeds.
                dialogStatusLayout = (RelativeLayout) view2.findViewById(R.id.rellstatus);
                cityText = (TextView) view2.findViewById(R.id.txtcity);
                cityText.setText(cityName);

                search.setText(searchText);
                pendingSearchText = searchText;
                pendingCityId = cityId;
                pendingCityName = cityName;

                search.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        pendingSearchText = charSequence.toString();
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {

                    }
                });

                // Opens a second dialog listing cityData's cities. It shows whatever cityData
                // holds at that moment, which is the default City until requestcodecity's response
                // arrives.
                doo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        AlertDialog.Builder builder2 = new AlertDialog.Builder(mizbanactivity.this);
                        View view2 = getLayoutInflater().inflate(R.layout.citydialog, null);
                        builder2.setView(view2);
                        RecyclerView recycler = (RecyclerView) view2.findViewById(R.id.recycler_city);
                        recycler.setLayoutManager(new LinearLayoutManager(mizbanactivity.this));
                        cityAdapter = new citylist(cityData.getCities(), mizbanactivity.this);
                        recycler.setAdapter(cityAdapter);
                        final AlertDialog alertDialog2 = builder2.create();
                        alertDialog2.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        alertDialog2.show();
                        recycler.addOnItemTouchListener(new RecyclerTouchListener(mizbanactivity.this, recycler, new toursfragment.ClickListener() {
                            @Override
                            public void onClick(View view, int position) {
                                // A tap only stages the chosen city and updates the label; the
                                // active cityId changes when the apply button is pressed.
                                pendingCityId = cityData.getCities().get(position).getCityId();
                                pendingCityName = cityData.getCities().get(position).getCityName();
                                cityText.setText(pendingCityName);
                                alertDialog2.dismiss();

                            }

                            @Override
                            public void onLongClick(View view, int position) {

                            }
                        }));
                    }
                });

                // Commits the pending values, clears the grid and counters, shows the page spinner
                // and reloads page 1 with the new filter. The dialog stays open until gethosts
                // succeeds and dismisses it.
                pnj.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        searchText = pendingSearchText;
                        cityId = pendingCityId;
                        cityName = pendingCityName;
                        filterApplied = true;
                        mCurrentCounter = 0;
                        mDataAdapter.clear();
                        statusLayout.setVisibility(View.VISIBLE);
                        page = 1;
                        gethosts(page, REQUEST_COUNT, searchText, cityId);


                    }
                });

                filterDialog = builder.create();
                filterDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                filterDialog.show();
            }
        });
        // The city list is fetched with product type 1; its result is needed only when the city
        // picker is opened.
        requestcodecity(1);
    }

    /**
     * Fetches the city list using the user's stored credentials and device headers. A null body, a
     * non-"0" error code, a failure or an exception leaves cityData as it was, and nothing is sent
     * when showstatusnet returns false.
     */
    public void requestcodecity(int typeProduct) {
                if (Utilty.showstatusnet(this)) {
            try {
                retrofit.create(postcities.class)
                        .getcitiesproduct(prefManager.Ucode(), prefManager.Token(), prefManager.getIMEI(), prefManager.Username(), prefManager.Password(),prefManager.getcity(), prefManager.getVersion(),typeProduct).enqueue(new Callback<City>() {

                    @Override
                    public void onResponse(Call<City> call, Response<City> response) {
                        if (response.body() == null) return;
  if (response.body().getErrorCode().toString().equals("0")) {
                            cityData = response.body();
                        }
                    }

                    @Override
                    public void onFailure(Call<City> call, Throwable t) {

                    }
                });
            } catch (Exception e) {

            }


        }
    }
    /**
     * Replaces rather than appends: each call creates a new grid layout, a new adapter holding
     * only this response's items and a new wrapper adapter, so earlier items are dropped.
     * mCurrentCounter still grows by the item count, which is why callers reset it to 0 before
     * reloading.
     */
    public void load(Mizban mizban) {
        GridLayoutManager manager = new GridLayoutManager(this,2);
        mRecyclerView.setLayoutManager(
                manager);
                mDataAdapter = new DataAdaptermizban(this, this);
        ArrayList<ListProductmizban> hosts = new  ArrayList<ListProductmizban>();
        for (int i = 0; i < mizban.getListProduct().size(); i++) {
            hosts.add(mizban.getListProduct().get(i));
        }
        addItems(hosts);


        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mDataAdapter);

        mRecyclerView.setAdapter(mLRecyclerViewAdapter);
        headerName.setText("لیست تراکنش ها ");
        statusLayout.setVisibility(View.GONE);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    /**
     * Requests one page with the given filter, and on error code 0 passes the result to load,
     * which replaces the grid. A null body only hides the spinner, and a non-zero error code shows
     * the server's description. A transport failure hides the spinner and shows a fixed message.
     */
    public void gethosts(int pageNumber, int pageSize, String search,int cityIdd) {

        Utilty.showstatusnet(this);
                if (Utilty.showstatusnet(this)) {
            try {
                retrofit.create(getpaymentuserservise.class)
                        .filterandsearchmizban(prefManager.Ucode(), prefManager.Token(), prefManager.getIMEI(), prefManager.Username(), prefManager.Password(),prefManager.getcity(), prefManager.getVersion(),pageNumber,pageSize,search,cityIdd).enqueue(new Callback<Mizban>() {

                    @Override
                    public void onResponse(Call<Mizban> call, Response<Mizban> response) {
                        if (response.body() == null) {
                            statusLayout.setVisibility(View.GONE);
                            return;
                        }
 if (response.body().getErrorCode() == 0) {
                            load(response.body());
                            if (filterApplied) {
                                dialogStatusLayout.setVisibility(View.GONE);
                                filterDialog.dismiss();
                            }
                        } else {
                            Utilty.showmessage(mizbanactivity.this,response.body().getErrorDescription());
                        }

                    }

                    @Override
                    public void onFailure(Call<Mizban> call, Throwable t) {
                        statusLayout.setVisibility(View.GONE);
                        Utilty.showmessage(mizbanactivity.this, "خطا در ارتباط با سرور");
                    }
                });
            } catch (Exception e) {

            }
        }
    }



    /**
     * The headers carry the stored user credentials and device data. The city header is the user's
     * stored city, while the city query parameter is the filter chosen in the dialog, which is 0
     * before any city is picked.
     */
    private interface getpaymentuserservise {
        @GET("filterandsearchmizban")
        Call<Mizban> filterandsearchmizban(@Header("ucode") String ucode, @Header("Token") String Token, @Header("IMEI") String IMEI, @Header("username") String username, @Header("password") String password, @Header("city") int city, @Header("version") String version,
                               @Query("pagenumber") int pagenumber, @Query("pagesize") int pagesize, @Query("search") String search,@Query("city") int cityId);
    }

    /**
     * Requests the next page and appends it to the existing adapter instead of rebuilding it. It
     * reaches the activity through activityRef and returns without changes if that reference has
     * been cleared.
     */
    public void gethostsmore(int pageNumber, int pageSize, String search,int cityIdd) {

        Utilty.showstatusnet(this);
        if (Utilty.showstatusnet(this)) {
            try {
                retrofit.create(getpaymentuserservise.class)
                        .filterandsearchmizban(prefManager.Ucode(), prefManager.Token(), prefManager.getIMEI(), prefManager.Username(), prefManager.Password(), prefManager.getcity(), prefManager.getVersion(),pageNumber,pageSize,search,cityIdd).enqueue(new Callback<Mizban>() {

                    @Override
                    public void onResponse(Call<Mizban> call, Response<Mizban> response) {
                        if (response.body() == null) {
                            // Rolls back the increment made in onLoadMore so the next scroll
                            // retries this page; for example, if page 4 comes back empty, page
                            // returns to 3.
                            page = page - 1;
                            mRecyclerView.refreshComplete(REQUEST_COUNT);
                            return;
                        }
 if (response.body().getErrorCode() == 0) {

                            mizbanactivity activity = activityRef.get();

                            if (activity == null) {
                                return;
                            }

                            int start = activity.mDataAdapter.getItemCount();
                            ArrayList<ListProductmizban> hosts = new  ArrayList<ListProductmizban>();
                            for (int i = 0; i < response.body().getListProduct().size(); i++) {
                                if (hosts.size() + start < TOTAL_COUNTER)
                                    hosts.add(response.body().getListProduct().get(i));
                            }
                            activity.addItems(hosts);
                            activity.mRecyclerView.refreshComplete(REQUEST_COUNT);




                        } else {
                            Utilty.showmessage(mizbanactivity.this,response.body().getErrorDescription());
                        }


                    }

                    @Override
                    public void onFailure(Call<Mizban> call, Throwable t) {
                        // Same rollback as for an empty body, followed by ending the footer's
                        // loading state.
                        page = page - 1;
                        mRecyclerView.refreshComplete(REQUEST_COUNT);
                    }
                });
            } catch (Exception e) {

            }
        }
    }

    // Stores the activity reference in the enclosing activity's field
    private class PreviewHandler extends Handler {

        PreviewHandler(mizbanactivity activity) {
            activityRef = new WeakReference<mizbanactivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // Messages come from the worker threads of requestData and requestDatamore. -1 reloads
            // page 1 with the active filter, -2 only refreshes the list, and -3 ends the loading
            // state and installs a retry that reruns requestData.
            mizbanactivity activity = activityRef.get();

            if (activity == null) {
                return;
            }
            switch (msg.what) {
                case -1:
                    mCurrentCounter = 0;
                    page = 1;
                    activity.gethosts(page, REQUEST_COUNT, activity.searchText, activity.cityId);
                    break;
                case -2:
                    activity.notifyDataSetChanged();
                    break;
                case -3:
                    activity.mRecyclerView.refreshComplete(REQUEST_COUNT);
                    activity.notifyDataSetChanged();
                    activity.mRecyclerView.setOnNetWorkErrorListener(new OnNetWorkErrorListener() {
                        @Override
                        public void reload() {

                            requestData();
                        }
                    });
                    break;
            }
        }
    }

    /**
     * Returns the city list for a product type, using the same credential headers as the host
     * request.
     */
    private interface postcities {
        @GET("getcitiesproduct")
        Call<City> getcitiesproduct(@Header("ucode") String ucode, @Header("Token") String Token, @Header("IMEI") String IMEI, @Header("username") String username, @Header("password") String password, @Header("city") int city, @Header("version") String version, @Query("typeproduct") int typeproductCategoryFilter);
    }
}
