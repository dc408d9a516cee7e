// Stand-in for library aglibs loading skeleton (aglibs.loading.skeleton): not served by any reachable registry.
package aglibs.loading.skeleton.layout;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import aglibs.loading.skeleton.Skeleton;

/** While loading, each shown child is drawn as a grey block and touches are held back. */
public class SkeletonRelativeLayout extends RelativeLayout {
    private final Skeleton skeleton = new Skeleton(this);

    public SkeletonRelativeLayout(Context context) {
        super(context);
    }

    public SkeletonRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SkeletonRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void startLoading() {
        skeleton.start();
    }

    public void stopLoading() {
        skeleton.stop();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (!skeleton.isLoading()) {
            super.dispatchDraw(canvas);
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == VISIBLE) skeleton.draw(canvas, child.getLeft(), child.getTop(), child.getRight(), child.getBottom());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return skeleton.isLoading() || super.onInterceptTouchEvent(ev);
    }
}
