/*
 * Posts a chat message built from the launching intent's extras and the saved login, then loads
 * the chat link the server returns into the inherited WebView. It replaces start, so it runs after
 * TestActivity2.onCreate has built the page and its bridge. Error code 1001 triggers a re-login
 * when credentials are saved, 0 loads the link through load, so foreign links still leave the app,
 * and any other code shows the server's message and closes the screen.
 */
package com.prinelix.mihmansho.Fragment;

import android.content.Intent;
import android.view.View;

import com.prinelix.mihmansho.Application;
import com.prinelix.mihmansho.Model.Generalmessage;
import com.prinelix.mihmansho.Util.PrefManager;
import com.prinelix.mihmansho.Util.Utilty;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Chat page opened by the web bridge's OpenChat: sends the message, then shows the returned chat link.
 */
public class WebViewChat extends TestActivity2 {
    @Inject
    Retrofit retrofit;
    /**
     * Created in start; supplies the ucode, token, IMEI, credential, city and version headers the
     * request carries.
     */
    PrefManager prefManager;

    /**
     * Retrofit interface for the insertmessage POST; message details travel as query parameters
     * and the login as headers.
     */
    private interface postmessage {
        @POST("insertmessage")
        Call<Generalmessage> insertmessage(@Header("ucode") String ucode, @Header("Token") String token, @Header("IMEI") String IMEI, @Header("username") String username, @Header("password") String password, @Header("city") int city, @Header("version") String version, @Query("receiveuser") int receiveuser, @Query("message") String message, @Query("productid") int productid, @Query("type") int type, @Query("RequestId") long id);
    }

    @Override
    void start(Intent intent) {
        ((Application) getApplication()).getNetComponentjadid("sample_user").inject(this);
        prefManager = new PrefManager(this);
        // With no network the progress view is hidden and nothing is sent.
        if (!Utilty.showstatusnet(this)) {
            statusLayout.setVisibility(View.GONE);
            return;
        }
        retrofit.create(postmessage.class).insertmessage(prefManager.Ucode(), prefManager.Token(), prefManager.getIMEI(), prefManager.Username(), prefManager.Password(), prefManager.getcity(), prefManager.getVersion(),
                intent.getIntExtra("receiveuser", 0), intent.getStringExtra("message"), intent.getIntExtra("productid", 0), intent.getIntExtra("type", 0), intent.getIntExtra("requestid", 0)).enqueue(new Callback<Generalmessage>() {
            @Override
            public void onResponse(Call<Generalmessage> call, Response<Generalmessage> response) {
                // A response without a body, such as an HTTP error, is ignored.
                if (response.body() == null) return;
                if (response.body().getErrorCode().toString().equals("1001")) {
                    // Re-login runs if either the saved username or the password is non-empty; the
                    // message is not sent again here.
                    if (!prefManager.Username().equals("") || !prefManager.Password().equals("")) {
                        Utilty.Login(WebViewChat.this, retrofit, prefManager);
                    }
                } else if (response.body().getErrorCode().toString().equals("0")) {
                    // The returned link passes through Utilty.addresshelp before load's foreign
                    // check.
                    load(Utilty.addresshelp(response.body().getLink()));
                } else {
                    Utilty.showmessage(WebViewChat.this, response.body().getErrorDescription());
                    finish();
                }
            }

            @Override
            public void onFailure(Call<Generalmessage> call, Throwable t) {
                // A network failure only hides the progress view; the screen stays open.
                statusLayout.setVisibility(View.GONE);
            }
        });
    }
}
