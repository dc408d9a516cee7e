package com.prinelix.mihmansho;

import com.google.firebase.FirebaseApp;
import io.appmetrica.analytics.AppMetrica;
import io.appmetrica.analytics.AppMetricaConfig;
import com.prinelix.mihmansho.Fragment.APIClient;
import com.prinelix.mihmansho.inject.Component.DaggerjadidComponent;
import com.prinelix.mihmansho.inject.Component.jadidComponent;
import com.prinelix.mihmansho.inject.module.AppModule;
import com.prinelix.mihmansho.inject.module.NetModule;

public class Application extends android.app.Application {
    private jadidComponent netComponentjadid;
    public Boolean showadd = false;

    @Override
    public void onCreate() {
        super.onCreate();
        // as Firebase's init provider does on a device
        FirebaseApp.initializeApp(this);
        // AppMetrica, which the screens report to, with a placeholder key and sending off: nothing leaves the device
        AppMetrica.activate(this, AppMetricaConfig.newConfigBuilder("00000000-0000-0000-0000-000000000000").withDataSendingEnabled(false).build());
        APIClient.baseUrl = System.getProperty("base_url", getString(R.string.base_url));
    }

    /** One component for the whole app: every build() makes a new Gson and Retrofit. */
    public jadidComponent getNetComponentjadid(String username) {
        if (netComponentjadid == null) {
            // the server setting: R.string.base_url, or the base_url system property where a host points it elsewhere
            APIClient.baseUrl = System.getProperty("base_url", getString(R.string.base_url));
            netComponentjadid = DaggerjadidComponent.builder()
                    .appModule(new AppModule(this))
                    .netModule(new NetModule(APIClient.baseUrl))
                    .build();
        }
        return netComponentjadid;
    }
}
