// Stand-in for library RatingBar (com.hedgehog.ratingbar): not served by any reachable registry.
package com.hedgehog.ratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.PathShape;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

/** A row of stars showing a rating, in half stars when halfStar(true); a tap sets it when clickable. */
public class RatingBar extends View {
    public interface OnRatingChangeListener {
        void onRatingChange(float ratingCount);
    }

    /**
     * Stars here are coloured shapes drawn in code by default; the constructors ignore the
     * attribute set, so star images or a star count given in XML have no effect, unlike the
     * library, which reads its star drawables from XML attributes.
     */
    private Drawable empty = star(0xFFDDDDDD), fill = star(0xFFFFC107);
    private int starCount = 5;
    private float star;
    private boolean half, clickable = true;
    private OnRatingChangeListener listener;

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private static Drawable star(int color) {
        Path p = new Path();
        for (int i = 0; i < 10; i++) {
            double a = Math.PI / 2 + i * Math.PI / 5, r = i % 2 == 0 ? 50 : 20;
            float x = (float) (50 + r * Math.cos(a)), y = (float) (52 - r * Math.sin(a));
            if (i == 0) p.moveTo(x, y);
            else p.lineTo(x, y);
        }
        p.close();
        ShapeDrawable d = new ShapeDrawable(new PathShape(p, 100, 100));
        d.getPaint().setColor(color);
        return d;
    }

    public void setStar(float star) {
        this.star = star;
        invalidate();
    }

    public void setStarCount(int starCount) {
        this.starCount = starCount;
        requestLayout();
        invalidate();
    }

    public void halfStar(boolean half) {
        this.half = half;
        invalidate();
    }

    public void setmClickable(boolean clickable) {
        this.clickable = clickable;
    }

    public void setStarEmptyDrawable(Drawable drawable) {
        empty = drawable;
        invalidate();
    }

    public void setStarFillDrawable(Drawable drawable) {
        fill = drawable;
        invalidate();
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.listener = listener;
    }

    private int size() {
        int h = getHeight() - getPaddingTop() - getPaddingBottom();
        return h > 0 ? h : (int) (18 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int s = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom()
                : (int) (18 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(s * starCount + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(s + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int s = size();
        float shown = Math.max(0, Math.min(starCount, half ? Math.round(star * 2) / 2f : Math.round(star)));
        boolean rtl = getLayoutDirection() == LAYOUT_DIRECTION_RTL;
        for (int i = 0; i < starCount; i++) {
            int left = rtl ? getWidth() - getPaddingRight() - (i + 1) * s : getPaddingLeft() + i * s;
            float part = Math.max(0, Math.min(1, shown - i));
            Drawable d = part >= 1 ? fill : empty;
            d.setBounds(left, getPaddingTop(), left + s, getPaddingTop() + s);
            d.draw(canvas);
            if (part > 0 && part < 1) {
                // A part-filled star is drawn by clipping a copy of the fill drawable, whereas the
                // library shows a separate half-star image for this.
                ClipDrawable clip = new ClipDrawable(fill.getConstantState() != null ? fill.getConstantState().newDrawable() : fill,
                        rtl ? Gravity.RIGHT : Gravity.LEFT, ClipDrawable.HORIZONTAL);
                clip.setBounds(d.getBounds());
                clip.setLevel((int) (part * 10000));
                clip.draw(canvas);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!clickable || !isEnabled()) return false;
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            float x = getLayoutDirection() == LAYOUT_DIRECTION_RTL ? getWidth() - getPaddingRight() - event.getX() : event.getX() - getPaddingLeft();
            float value = x / size();
            setStar(Math.min(starCount, Math.max(half ? 0.5f : 1f, half ? (float) Math.ceil(value * 2) / 2f : (float) Math.ceil(value))));
            if (listener != null) listener.onRatingChange(star);
        }
        return true;
    }
}
