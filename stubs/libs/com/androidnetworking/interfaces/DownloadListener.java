// Stand-in for library Fast Android Networking (com.androidnetworking): not served by any reachable registry.
package com.androidnetworking.interfaces;

import com.androidnetworking.error.ANError;

public interface DownloadListener {
    void onDownloadComplete();

    void onError(ANError anError);
}
