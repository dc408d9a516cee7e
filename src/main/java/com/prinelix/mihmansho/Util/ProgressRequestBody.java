/*
 * Streams a file into an OkHttp request in 8192-byte chunks while writing it, and sends every
 * listener call through a Handler bound to the main looper, so the callbacks never run on the
 * thread doing the upload. contentLength gives the file size, and writeTo uses the same size as
 * the base for each percentage.
 */
package com.prinelix.mihmansho.Util;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

/**
 * File part of a multipart upload that reports its progress (0-100) to UploadCallbacks on the
 * main thread, then onFinish, or onError when reading or sending fails.
 */
public class ProgressRequestBody extends RequestBody {
    private static final int BUFFER_SIZE = 8192;
    private final File file;
    private final String contentType;
    private final UploadCallbacks listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public interface UploadCallbacks {
        void onProgressUpdate(int percentage);

        void onError();

        void onFinish();
    }

    public ProgressRequestBody(File file, String contentType, UploadCallbacks listener) {
        this.file = file;
        this.contentType = contentType;
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        return MediaType.parse(contentType);
    }

    @Override
    public long contentLength() {
        return file.length();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        long total = file.length(), sent = 0;
        byte[] buffer = new byte[BUFFER_SIZE];
        int lastPercent = -1;
        try (FileInputStream in = new FileInputStream(file)) {
            int read;
            while ((read = in.read(buffer)) != -1) {
                sink.write(buffer, 0, read);
                sent += read;
                // The product is taken in long before dividing, so 4096 bytes sent of 10000 gives
                // 409600 / 10000 = 40 rather than 0.
                final int percent = total == 0 ? 100 : (int) (100 * sent / total);
                // A post happens only when the whole-number percentage changes, which keeps
                // main-thread messages to about one per percent even when there are many chunks.
                if (percent != lastPercent) {
                    lastPercent = percent;
                    handler.post(() -> listener.onProgressUpdate(percent));
                }
            }
        } catch (IOException e) {
            // The exception is rethrown after posting onError so the call still fails, and that
            // throw also skips onFinish.
            handler.post(listener::onError);
            throw e;
        }
        // This is reached only after every byte has gone into the sink, not after the server has
        // answered.
        handler.post(listener::onFinish);
    }
}
