// Stand-in for library Fast Android Networking (com.androidnetworking): not served by any reachable registry.
package com.androidnetworking.interfaces;

public interface DownloadProgressListener {
    void onProgress(long bytesDownloaded, long totalBytes);
}
