/*
 * Shows a content page by id. The constructor adds MainActivity.idpage to the arguments that
 * webfragmentbottom's constructor created, and the load override, called from onCreateView once
 * the WebView exists, injects retrofit, asks getpage for that id and passes the returned body to
 * show as html. Error code 1001 re-logs in when credentials are saved, 0 shows the page, and other
 * codes hide the progress view and show the server's message.
 */
package com.prinelix.mihmansho.Fragment;

import android.view.View;

import com.prinelix.mihmansho.Application;
import com.prinelix.mihmansho.MainActivity;
import com.prinelix.mihmansho.Model.Getpage;
import com.prinelix.mihmansho.Util.PrefManager;
import com.prinelix.mihmansho.Util.Utilty;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

/**
 * Static page MainActivity.idpage (drawer typeAction 30), fetched with getpage and shown as html.
 */
public class webfragment extends webfragmentbottom {
    @Inject
    Retrofit retrofit;
    /**
     * Created in load, before the request, to supply its headers.
     */
    PrefManager prefManager;

    private interface getpageservice {
        @GET("getpage")
        Call<Getpage> getpage(@Header("ucode") String ucode, @Header("Token") String token, @Header("IMEI") String IMEI, @Header("username") String username, @Header("password") String password, @Header("city") int city, @Header("version") String version, @Query("id") int id);
    }

    public webfragment() {
        // The superclass constructor has already set the arguments bundle, so getArguments is
        // non-null here; the id is fixed at construction like the link and html.
        getArguments().putInt("idpage", MainActivity.idpage);
    }

    @Override
    void load() {
        ((Application) getActivity().getApplication()).getNetComponentjadid("demo_account").inject(this);
        prefManager = new PrefManager(getActivity());
        // Without a network the progress view is hidden and no request is made.
        if (!Utilty.showstatusnet(getActivity())) {
            statusLayout.setVisibility(View.GONE);
            return;
        }
        retrofit.create(getpageservice.class).getpage(prefManager.Ucode(), prefManager.Token(), prefManager.getIMEI(), prefManager.Username(), prefManager.Password(), prefManager.getcity(), prefManager.getVersion(),
                getArguments().getInt("idpage")).enqueue(new Callback<Getpage>() {
            @Override
            public void onResponse(Call<Getpage> call, Response<Getpage> response) {
                // The reply may come after the fragment has left its activity; getActivity() is
                // then null and the response is dropped.
                if (response.body() == null || getActivity() == null) return;
                if (response.body().getErrorCode().toString().equals("1001")) {
                    if (!prefManager.Username().equals("") || !prefManager.Password().equals("")) {
                        Utilty.Login(getActivity(), retrofit, prefManager);
                    }
                } else if (response.body().getErrorCode().toString().equals("0")) {
                    // A null link makes show load the body as html with an empty base URL.
                    show(null, response.body().getResult().getBody());
                } else {
                    statusLayout.setVisibility(View.GONE);
                    Utilty.showmessage(getActivity(), response.body().getErrorDescription());
                }
            }

            @Override
            public void onFailure(Call<Getpage> call, Throwable t) {
                statusLayout.setVisibility(View.GONE);
            }
        });
    }
}
