// Stand-in for library ProgressManager (me.jessyan.progressmanager): not served by any reachable registry.
// Wraps a request body and counts the bytes written to the network, reporting on the main thread.
package me.jessyan.progressmanager.body;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.IOException;
import java.util.List;

import me.jessyan.progressmanager.ProgressListener;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

public class ProgressRequestBody extends RequestBody {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final RequestBody delegate;
    private final List<ProgressListener> listeners;
    private final ProgressInfo info;

    public ProgressRequestBody(RequestBody delegate, long id, List<ProgressListener> listeners) {
        this.delegate = delegate;
        this.listeners = listeners;
        info = new ProgressInfo(id);
    }

    public long getId() {
        return info.getId();
    }

    @Override
    public MediaType contentType() {
        return delegate.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return delegate.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        info.contentLength = contentLength();
        info.currentBytes = 0;
        info.finish = false;
        BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
            long lastTime = SystemClock.elapsedRealtime(), lastBytes;

            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                // A failed write here goes straight up to the caller and no listener's onError is
                // called, unlike ProgressManager, whose counting sink calls onError with the id
                // and then rethrows.
                super.write(source, byteCount);
                info.currentBytes += byteCount;
                long now = SystemClock.elapsedRealtime();
                if (now - lastTime >= 200) {
                    info.speed = (info.currentBytes - lastBytes) * 1000 / (now - lastTime);
                    lastTime = now;
                    lastBytes = info.currentBytes;
                    report();
                }
            }
        });
        delegate.writeTo(counting);
        counting.flush();
        info.finish = true;
        report();
    }

    private void report() {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                for (ProgressListener listener : listeners) listener.onProgress(info);
            }
        });
    }
}
