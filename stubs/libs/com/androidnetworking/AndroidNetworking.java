// Stand-in for library Fast Android Networking (com.androidnetworking): not served by any reachable registry.
// A file download over OkHttp.
package com.androidnetworking;

import android.content.Context;

import okhttp3.OkHttpClient;

public class AndroidNetworking {
    static OkHttpClient client;

    public static void initialize(Context context) {
        if (client == null) client = new OkHttpClient();
    }

    public static ANRequest.DownloadBuilder download(String url, String dirPath, String fileName) {
        return new ANRequest.DownloadBuilder(url, dirPath, fileName);
    }
}
