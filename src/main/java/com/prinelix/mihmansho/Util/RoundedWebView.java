package com.prinelix.mihmansho.Util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * WebView whose visible area is clipped to a rounded rectangle (12dp corners).
 */
public class RoundedWebView extends WebView {
    private final Path clip = new Path();
    private float radius;

    public RoundedWebView(Context context) {
        super(context);
        init(context);
    }

    public RoundedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RoundedWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        radius = 12 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The canvas is translated by the scroll offset, so the clip follows the visible window.
        clip.reset();
        clip.addRoundRect(new RectF(getScrollX(), getScrollY(), getScrollX() + getWidth(), getScrollY() + getHeight()),
                radius, radius, Path.Direction.CW);
        int save = canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
