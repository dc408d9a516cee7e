/*
 * Dagger module that builds one lenient Gson and one Retrofit per component. The Retrofit uses the
 * base URL given to the constructor and decodes JSON with that same Gson. The generated factories
 * call these provider methods.
 */
package com.prinelix.mihmansho.inject.module;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import me.jessyan.progressmanager.ProgressManager;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

@Module
public class NetModule {
    private final String baseUrl;

    public NetModule(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    @Provides
    @Singleton
    Gson provideGson() {
        // setLenient makes Gson accept JSON that is not strict, such as unquoted names or
        // single-quoted strings, instead of failing on it.
        return new GsonBuilder().setLenient().create();
    }

    @Provides
    @Singleton
    Retrofit provideRetrofit(Gson gson) {
        // the client goes through ProgressManager so that upload screens see their progress;
        // callbacks run on the main thread
        OkHttpClient client = ProgressManager.getInstance().with(new OkHttpClient.Builder()).build();
        Handler main = new Handler(Looper.getMainLooper());
        // Retrofit's baseUrl throws IllegalArgumentException when a URL with a path does not end
        // in '/', so the string passed to the constructor must keep that form.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .callbackExecutor(main::post)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
    }
}
