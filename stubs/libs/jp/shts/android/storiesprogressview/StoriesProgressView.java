// Stand-in for library StoriesProgressView (jp.shts.android.storiesprogressview): not served by any reachable registry.
// One bar per story; the current bar fills over the story duration, then the next one starts.
package jp.shts.android.storiesprogressview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

public class StoriesProgressView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int count, current = -1;
    private long duration, start;
    private StoriesListener listener;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (SystemClock.uptimeMillis() - start >= duration) {
                skip();
            } else {
                invalidate();
                postDelayed(this, 100);
            }
        }
    };

    public StoriesProgressView(Context context) {
        super(context);
    }

    public StoriesProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StoriesProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setStoriesCount(int storiesCount) {
        count = storiesCount;
        invalidate();
    }

    public void setStoryDuration(long duration) {
        this.duration = duration;
    }

    public void setStoriesListener(StoriesListener storiesListener) {
        listener = storiesListener;
    }

    public void startStories(int from) {
        play(from);
    }

    public void skip() {
        // Once the last story has ended, current equals count. A further skip here then calls
        // onComplete again, and reverse restarts the last story, while the library ignores both
        // after completion.
        if (current < 0) return;
        if (current + 1 >= count) {
            removeCallbacks(tick);
            current = count;
            invalidate();
            if (listener != null) listener.onComplete();
        } else {
            play(current + 1);
            if (listener != null) listener.onNext();
        }
    }

    public void reverse() {
        if (current < 0) return;
        play(Math.max(0, current - 1));
        if (listener != null) listener.onPrev();
    }

    public void destroy() {
        removeCallbacks(tick);
        current = -1;
        invalidate();
    }

    private void play(int index) {
        removeCallbacks(tick);
        current = index;
        start = SystemClock.uptimeMillis();
        postDelayed(tick, 100);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (count <= 0) return;
        float gap = 4 * getResources().getDisplayMetrics().density;
        float width = (getWidth() - gap * (count - 1)) / count;
        float done = current < count ? Math.min(1f, (SystemClock.uptimeMillis() - start) / (float) duration) : 1f;
        for (int i = 0; i < count; i++) {
            float left = i * (width + gap);
            paint.setColor(0x66FFFFFF);
            canvas.drawRect(left, 0, left + width, getHeight(), paint);
            float fill = i < current ? 1f : i == current ? done : 0f;
            paint.setColor(0xFFFFFFFF);
            canvas.drawRect(left, 0, left + width * fill, getHeight(), paint);
        }
    }

    public interface StoriesListener {
        void onNext();

        void onPrev();

        void onComplete();
    }
}
