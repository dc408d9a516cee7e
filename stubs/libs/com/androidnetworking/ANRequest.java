// Stand-in for library Fast Android Networking (com.androidnetworking): not served by any reachable registry.
package com.androidnetworking;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.DownloadListener;
import com.androidnetworking.interfaces.DownloadProgressListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

public class ANRequest {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final DownloadBuilder b;
    private DownloadProgressListener progressListener;

    ANRequest(DownloadBuilder builder) {
        b = builder;
    }

    public ANRequest setDownloadProgressListener(DownloadProgressListener listener) {
        progressListener = listener;
        return this;
    }

    public void startDownload(final DownloadListener listener) {
        Request request = new Request.Builder().url(b.url).tag(b.tag).build();
        AndroidNetworking.client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(listener, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // A non-success HTTP status reaches onError only as an ANError wrapping this
                    // IOException, unlike the library, whose ANError carries the status code and
                    // the error body itself.
                    if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
                    final long total = response.body().contentLength();
                    File dir = new File(b.dirPath);
                    dir.mkdirs();
                    File part = new File(dir, b.fileName + ".part");
                    InputStream in = response.body().byteStream();
                    OutputStream out = new FileOutputStream(part);
                    byte[] buf = new byte[8192];
                    long done = 0, last = 0;
                    try {
                        for (int n; (n = in.read(buf)) != -1; ) {
                            out.write(buf, 0, n);
                            done += n;
                            if (progressListener != null && SystemClock.uptimeMillis() - last >= 100) {
                                last = SystemClock.uptimeMillis();
                                progress(done, total);
                            }
                        }
                    } finally {
                        out.close();
                    }
                    if (!part.renameTo(new File(dir, b.fileName))) throw new IOException("cannot rename " + part);
                    if (progressListener != null) progress(done, total);
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onDownloadComplete();
                        }
                    });
                } catch (IOException e) {
                    fail(listener, e);
                } finally {
                    response.close();
                }
            }
        });
    }

    private void progress(final long done, final long total) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                progressListener.onProgress(done, total);
            }
        });
    }

    private static void fail(final DownloadListener listener, final IOException e) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                listener.onError(new ANError(e));
            }
        });
    }

    public static class DownloadBuilder {
        final String url, dirPath, fileName;
        Object tag;

        DownloadBuilder(String url, String dirPath, String fileName) {
            this.url = url;
            this.dirPath = dirPath;
            this.fileName = fileName;
        }

        public DownloadBuilder setTag(Object tag) {
            this.tag = tag;
            return this;
        }

        // OkHttp has no request priorities; accepted for the caller's chain.
        public DownloadBuilder setPriority(Priority priority) {
            return this;
        }

        public ANRequest build() {
            return new ANRequest(this);
        }
    }
}
