// Stand-in for library aglibs loading skeleton (aglibs.loading.skeleton): not served by any reachable registry.
package aglibs.loading.skeleton.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import aglibs.loading.skeleton.Skeleton;

/** While loading, the view is drawn as a grey block. */
public class SkeletonImageView extends AppCompatImageView {
    private final Skeleton skeleton = new Skeleton(this);

    public SkeletonImageView(Context context) {
        super(context);
    }

    public SkeletonImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SkeletonImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void startLoading() {
        skeleton.start();
    }

    public void stopLoading() {
        skeleton.stop();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (skeleton.isLoading()) {
            skeleton.draw(canvas, getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        } else {
            super.onDraw(canvas);
        }
    }
}
