/*
 * Home list fragment that asks the "gethomepageitem" endpoint for items and shows them in a
 * vertical RecyclerView through listmainslider2. Retrofit is injected in onCreateView before any
 * request. Swipe-to-refresh and the first creation both call requestcode, which stops the spinner
 * on every path. The last successful list is kept in results and saved as JSON, so a recreated
 * fragment can redraw without a network call. It is registered with EventBus only between onStart
 * and onStop.
 */
package com.prinelix.mihmansho.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.prinelix.mihmansho.Adapter.listmainslider2;
import com.prinelix.mihmansho.Application;
import com.prinelix.mihmansho.Model.listresult;
import com.prinelix.mihmansho.Model.modelgethomepageitem;
import com.prinelix.mihmansho.R;
import com.prinelix.mihmansho.Util.CustomSwipeToRefresh;
import com.prinelix.mihmansho.Util.PrefManager;
import com.prinelix.mihmansho.Util.Utilty;
import com.prinelix.mihmansho.event.reciveslider;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;


public class fragmain3 extends Fragment implements  SwipeRefreshLayout.OnRefreshListener {


    /**
     * Null until the component's inject call in onCreateView, so requestcode must not run before
     * that.
     */
    @Inject
    Retrofit retrofit;
    RecyclerView recyclerView;
    View rootView;
    RelativeLayout statusLayout;
    PrefManager prefManager;
    Intent intent;
    /**
     * Holds the last list from a response with error code "0". It stays null until the first
     * success and is what onSaveInstanceState serialises.
     */
    List<listresult> results;
    CustomSwipeToRefresh swipeRefresh;

    /**
     * Needs rootView to be inflated already. prefManager, set here, supplies every header of the
     * request.
     */
    public void init() {
        recyclerView = rootView.findViewById(R.id.mainrecycler);
        statusLayout = rootView.findViewById(R.id.rellstatus);
        prefManager = new PrefManager(getActivity());
    }

    /**
     * Delivered on the main thread while registered. It reads the event's flag but changes no
     * state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getGsonstatus(reciveslider event) {
        boolean message = event.getMessage();
    }




    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated, then the fragment is injected through the application's component,
        // and only then is init called, because the views it finds live in rootView.
        rootView = inflater.inflate(R.layout.fragmain2, container, false);
        ((Application) getActivity().getApplication()).getNetComponentjadid("jane_doe").inject(this);
        init();
        swipeRefresh = (CustomSwipeToRefresh) rootView.findViewById(R.id.swipe_refresh_layout);
        if (swipeRefresh != null) {
            // The spinner starts at 0 px and rests at 48 dp below it, converted to pixels for this
            // device by Utilty.dip2px.
            swipeRefresh.setProgressViewOffset(false, 0,
                    Utilty.dip2px(getActivity(), 48));
            swipeRefresh.setColorSchemeResources(android.R.color.holo_blue_light,
                    android.R.color.holo_red_light,
                    android.R.color.holo_orange_light,
                    android.R.color.holo_green_light);
            swipeRefresh.setOnRefreshListener(this);


        }

        intent = getActivity().getIntent();
        if (intent.getExtras() != null) {
            if (intent.getExtras().getString("type") != null) {
                String type = intent.getExtras().getString("type");

            }
        }

        if (savedInstanceState != null) {
            Type type = new TypeToken<List<listresult>>(){}.getType();

            String savedJson = savedInstanceState.getString("listresult");
            // Gson writes a null list as "null" (4 characters) and an empty one as "[]". So when
            // no list was ever loaded, or it was empty, the length check falls through to a fresh
            // request instead of redrawing.
            if (savedJson.length() > 4) {
                if (!savedJson.isEmpty()) {
                    results = new Gson().fromJson(savedJson, type);
                    passtorecycler(results);
                }

            } else {
                requestcode(prefManager.getusertype());
            }
        } else {
            requestcode(prefManager.getusertype());
        }


        return rootView;
    }


    /**
     * Sets the spinner explicitly so a programmatic call shows it too. requestcode clears it when
     * done.
     */
    @Override
    public void onRefresh() {
        swipeRefresh.setRefreshing(true);
        requestcode(prefManager.getusertype());
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Gson gson1 = new Gson();
        // If no response has succeeded yet, results is null and this stores "null", which the
        // restore path treats as nothing saved.
        String jsonresult = gson1.toJson(results);
        outState.putString("listresult", jsonresult);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop keeps the pair balanced, since
        // EventBus rejects a second registration of the same subscriber.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);

    }



    /**
     * Each call builds a new adapter and layout manager, so the whole list is replaced rather than
     * diffed. Hiding statusLayout shows that data has arrived.
     */
    public void passtorecycler(List<listresult> resuli) {
        recyclerView.setHasFixedSize(true);
        listmainslider2 adapter = new listmainslider2(getActivity(), resuli, prefManager);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(adapter);
        statusLayout.setVisibility(View.GONE);

    }


    /**
     * With no network, it only stops the spinner. Otherwise the call runs asynchronously and
     * Retrofit delivers the callback on Android's main thread, where views may be touched.
     */
    public void requestcode(int getusertype) {
        if (Utilty.showstatusnet(getActivity())) {
            try {

                Call<modelgethomepageitem> call;
                postservice service = retrofit.create(postservice.class);
                call = service.gethomepageitem(prefManager.Ucode(), prefManager.Token(), prefManager.getIMEI(), prefManager.Username(), prefManager.Password(), prefManager.getcity(), prefManager.getVersion(), getusertype, prefManager.userid());

                call.enqueue(new Callback<modelgethomepageitem>() {
                    @Override
                    public void onResponse(Call<modelgethomepageitem> call, Response<modelgethomepageitem> response) {
                        // A null body, or any error code other than "0", keeps the previous list
                        // on screen. The spinner is still cleared.
                        if (response.body() != null) {
                            if (response.body().getErrorCode().toString().equals("0")) {
                                results = response.body().getList();
                                passtorecycler(results);
                            }
                        }
                        swipeRefresh.setRefreshing(false);
                    }

                    @Override
                    public void onFailure(Call<modelgethomepageitem> call, Throwable t) {
                        swipeRefresh.setRefreshing(false);
                    }
                });

            } catch (Exception ignored) {
                swipeRefresh.setRefreshing(false);
            }

        } else {
            swipeRefresh.setRefreshing(false);
        }

    }

    /**
     * Retrofit generates the implementation from these annotations. The user's codes and city are
     * sent as request headers, and UserType and KeyId as query parameters on the GET.
     */
    private interface postservice {
        @GET("gethomepageitem")
        Call<modelgethomepageitem> gethomepageitem(@Header("ucode") String ucode,
                                          @Header("Token") String Token,
                                          @Header("IMEI") String IMEI,
                                          @Header("username") String username,
                                          @Header("password") String password,
                                          @Header("city") int city,
                                          @Header("version") String version,
                                          @Query("UserType") int userType,
                                          @Query("KeyId") int keyId
        );

    }


}
