// Stand-in for library CrystalRangeSeekbar (com.crystal.crystalrangeseekbar): not served by any reachable registry.
package com.crystal.crystalrangeseekbar.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarChangeListener;
import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarFinalValueListener;

/**
 * A bar with two thumbs choosing a whole-number range. Setters take effect on apply(); the
 * whole-number values are reported while a thumb moves and once more when it is let go.
 */
public class CrystalRangeSeekbar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density = getResources().getDisplayMetrics().density;
    private float minValue, maxValue = 100, minStartValue, maxStartValue = 100;
    private int barColor = Color.LTGRAY, barHighlightColor = Color.DKGRAY;
    private int leftThumbColor = Color.DKGRAY, leftThumbHighlightColor = Color.BLACK;
    private int rightThumbColor = Color.DKGRAY, rightThumbHighlightColor = Color.BLACK;
    private float min, max = 100, selectedMin, selectedMax = 100;
    private int pressed;
    private OnRangeSeekbarChangeListener changeListener;
    private OnRangeSeekbarFinalValueListener finalValueListener;

    public CrystalRangeSeekbar(Context context) {
        this(context, null);
    }

    public CrystalRangeSeekbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Custom XML attributes such as min_value or bar_color are ignored in this stub, which leaves
     * every field at its default; the library reads them in its constructor.
     */
    public CrystalRangeSeekbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CrystalRangeSeekbar setMinValue(float minValue) {
        this.minValue = minValue;
        return this;
    }

    public CrystalRangeSeekbar setMaxValue(float maxValue) {
        this.maxValue = maxValue;
        return this;
    }

    public CrystalRangeSeekbar setMinStartValue(float minStartValue) {
        this.minStartValue = minStartValue;
        return this;
    }

    public CrystalRangeSeekbar setMaxStartValue(float maxStartValue) {
        this.maxStartValue = maxStartValue;
        return this;
    }

    public CrystalRangeSeekbar setBarColor(int color) {
        barColor = color;
        return this;
    }

    public CrystalRangeSeekbar setBarHighlightColor(int color) {
        barHighlightColor = color;
        return this;
    }

    public CrystalRangeSeekbar setLeftThumbColor(int color) {
        leftThumbColor = color;
        return this;
    }

    public CrystalRangeSeekbar setLeftThumbHighlightColor(int color) {
        leftThumbHighlightColor = color;
        return this;
    }

    public CrystalRangeSeekbar setRightThumbColor(int color) {
        rightThumbColor = color;
        return this;
    }

    public CrystalRangeSeekbar setRightThumbHighlightColor(int color) {
        rightThumbHighlightColor = color;
        return this;
    }

    /** Takes the bounds and start values set so far; start values are kept inside the bounds. */
    public void apply() {
        min = minValue;
        max = Math.max(maxValue, minValue);
        selectedMin = clamp(minStartValue, min, max);
        selectedMax = clamp(maxStartValue, selectedMin, max);
        invalidate();
        notifyChange();
    }

    public void setOnRangeSeekbarChangeListener(OnRangeSeekbarChangeListener listener) {
        changeListener = listener;
        notifyChange();
    }

    public void setOnRangeSeekbarFinalValueListener(OnRangeSeekbarFinalValueListener listener) {
        finalValueListener = listener;
    }

    private static float clamp(float v, float lo, float hi) {
        return Math.max(lo, Math.min(hi, v));
    }

    private float radius() {
        return 10 * density;
    }

    private float toX(float value) {
        float r = radius(), w = getWidth() - getPaddingLeft() - getPaddingRight() - 2 * r;
        return getPaddingLeft() + r + (max == min ? 0 : (value - min) / (max - min) * w);
    }

    private float toValue(float x) {
        float r = radius(), w = getWidth() - getPaddingLeft() - getPaddingRight() - 2 * r;
        return w <= 0 ? min : Math.round(clamp(min + (x - getPaddingLeft() - r) / w * (max - min), min, max));
    }

    private void notifyChange() {
        if (changeListener != null) changeListener.valueChanged(Math.round(selectedMin), Math.round(selectedMax));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int h = (int) (2 * radius() + 8 * density) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float left = toX(selectedMin), right = toX(selectedMax);
        paint.setStrokeWidth(3 * density);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(barColor);
        canvas.drawLine(toX(min), cy, toX(max), cy, paint);
        paint.setColor(barHighlightColor);
        canvas.drawLine(left, cy, right, cy, paint);
        paint.setColor(pressed == 1 ? leftThumbHighlightColor : leftThumbColor);
        canvas.drawCircle(left, cy, radius(), paint);
        paint.setColor(pressed == 2 ? rightThumbHighlightColor : rightThumbColor);
        canvas.drawCircle(right, cy, radius(), paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float dl = Math.abs(x - toX(selectedMin)), dr = Math.abs(x - toX(selectedMax));
                pressed = dl < dr || (dl == dr && x < toX(selectedMin)) ? 1 : 2;
                getParent().requestDisallowInterceptTouchEvent(true);
            case MotionEvent.ACTION_MOVE:
                if (pressed == 1) selectedMin = Math.min(toValue(x), selectedMax);
                else if (pressed == 2) selectedMax = Math.max(toValue(x), selectedMin);
                else return false;
                invalidate();
                notifyChange();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pressed == 0) return false;
                pressed = 0;
                invalidate();
                if (finalValueListener != null) finalValueListener.finalValue(Math.round(selectedMin), Math.round(selectedMax));
                return true;
        }
        return super.onTouchEvent(event);
    }
}
