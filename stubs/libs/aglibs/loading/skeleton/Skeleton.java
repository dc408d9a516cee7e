// Stand-in for library aglibs loading skeleton (aglibs.loading.skeleton): not served by any reachable registry.
package aglibs.loading.skeleton;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

/** The loading state shared by the skeleton views: grey blocks that pulse until stopped. */
public class Skeleton {
    private final View host;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private ValueAnimator pulse;

    public Skeleton(View host) {
        this.host = host;
        paint.setColor(0xFFE0E0E0);
    }

    public boolean isLoading() {
        return pulse != null;
    }

    public void start() {
        if (pulse != null) return;
        pulse = ValueAnimator.ofInt(255, 110);
        pulse.setDuration(700);
        pulse.setRepeatMode(ValueAnimator.REVERSE);
        pulse.setRepeatCount(ValueAnimator.INFINITE);
        pulse.addUpdateListener(a -> host.invalidate());
        pulse.start();
        host.invalidate();
    }

    public void stop() {
        if (pulse == null) return;
        pulse.cancel();
        pulse = null;
        host.invalidate();
    }

    /** Draws one block over the given bounds. */
    public void draw(Canvas canvas, float left, float top, float right, float bottom) {
        paint.setAlpha((Integer) pulse.getAnimatedValue());
        rect.set(left, top, right, bottom);
        float r = host.getResources().getDisplayMetrics().density * 4;
        canvas.drawRoundRect(rect, r, r, paint);
    }
}
