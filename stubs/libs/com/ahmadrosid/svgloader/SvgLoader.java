// Stand-in for library AndroidSvgLoader (com.ahmadrosid.svgloader): not served by any reachable registry.
// Fetches the SVG with OkHttp and renders it with the served com.caverock androidsvg.
package com.ahmadrosid.svgloader;

import android.app.Activity;
import android.graphics.Picture;
import android.graphics.drawable.PictureDrawable;
import android.view.View;
import android.widget.ImageView;

import com.caverock.androidsvg.SVG;

import java.io.IOException;
import java.util.Map;
import java.util.WeakHashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class SvgLoader {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    // Latest URL asked for each view, so a late answer for a recycled view is dropped.
    private static final Map<ImageView, String> PENDING = new WeakHashMap<>();
    private Activity activity;

    public static SvgLoader pluck() {
        return new SvgLoader();
    }

    public SvgLoader with(Activity activity) {
        this.activity = activity;
        return this;
    }

    public SvgLoader load(final String url, final ImageView target) {
        PENDING.put(target, url);
        CLIENT.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    final Picture picture = SVG.getFromInputStream(response.body().byteStream()).renderToPicture();
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (activity.isFinishing() || !url.equals(PENDING.get(target))) return;
                            PENDING.remove(target);
                            target.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                            target.setImageDrawable(new PictureDrawable(picture));
                        }
                    });
                } catch (Exception ignored) {
                } finally {
                    response.close();
                }
            }
        });
        return this;
    }
}
