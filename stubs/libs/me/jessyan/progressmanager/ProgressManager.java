// Stand-in for library ProgressManager (me.jessyan.progressmanager): not served by any reachable registry.
// Upload progress through an OkHttp network interceptor; the app's client joins with ProgressManager.getInstance().with(builder).
package me.jessyan.progressmanager;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.progressmanager.body.ProgressRequestBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public final class ProgressManager {
    private static final ProgressManager INSTANCE = new ProgressManager();
    private final Handler main = new Handler(Looper.getMainLooper());
    // Listeners wait for the next request to their URL and are released with it.
    private final Map<String, List<ProgressListener>> waiting = new HashMap<>();
    private long lastId;
    private final Interceptor interceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            HttpUrl url = request.url();
            // Unlike the library, which keeps each URL's listeners and reuses them for every later
            // request to it, a list here serves one request only. Requests without a body pass
            // through untouched, and response (download) bodies are never tracked.
            List<ProgressListener> listeners = request.body() == null ? null : take(url.toString(), url.newBuilder().query(null).build().toString());
            if (listeners == null) return chain.proceed(request);
            ProgressRequestBody body = new ProgressRequestBody(request.body(), nextId(), listeners);
            try {
                return chain.proceed(request.newBuilder().method(request.method(), body).build());
            } catch (IOException e) {
                error(listeners, body.getId(), e);
                throw e;
            }
        }
    };

    public static ProgressManager getInstance() {
        return INSTANCE;
    }

    public OkHttpClient.Builder with(OkHttpClient.Builder builder) {
        return builder.addNetworkInterceptor(interceptor);
    }

    public synchronized void addRequestListener(String url, ProgressListener listener) {
        List<ProgressListener> listeners = waiting.get(url);
        if (listeners == null) waiting.put(url, listeners = new ArrayList<>());
        listeners.add(listener);
    }

    private synchronized List<ProgressListener> take(String url, String withoutQuery) {
        List<ProgressListener> listeners = waiting.remove(url);
        return listeners != null ? listeners : waiting.remove(withoutQuery);
    }

    private synchronized long nextId() {
        return ++lastId;
    }

    private void error(final List<ProgressListener> listeners, final long id, final Exception e) {
        main.post(new Runnable() {
            @Override
            public void run() {
                for (ProgressListener listener : listeners) listener.onError(id, e);
            }
        });
    }
}
