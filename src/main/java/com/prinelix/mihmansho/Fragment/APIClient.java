package com.prinelix.mihmansho.Fragment;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit for calls made outside the Dagger component (uploadimage's savelogm). baseUrl is the
 * R.string.base_url setting NetModule uses; Application sets it in onCreate. Callbacks run on the
 * main thread, as on a device.
 */
public class APIClient {
    public static String baseUrl;
    private static Retrofit retrofit;

    public static Retrofit getClient() {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
