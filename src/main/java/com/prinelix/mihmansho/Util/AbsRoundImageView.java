/*
 * On each size change the subclass rebuilds both paths. Each draw then clips the image to
 * clipPath, restores the canvas, and strokes borderPath in white only when borderWidth is above
 * zero. Subclasses set the shape and the width; the base sets neither.
 */
package com.prinelix.mihmansho.Util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view drawn inside clipPath, with an optional border along borderPath. Subclasses build
 * both paths; they are rebuilt whenever the size changes.
 */
public abstract class AbsRoundImageView extends AppCompatImageView {
    /**
     * Both paths start empty, and clipping to an empty path hides the image until onSizeChanged
     * has built them.
     */
    protected Path clipPath = new Path();
    protected Path borderPath = new Path();
    /**
     * Defaults to 0, which skips the border.
     */
    protected float borderWidth;
    /**
     * Its stroke width is set from borderWidth on each draw, so a later change to borderWidth
     * shows on the next draw.
     */
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AbsRoundImageView(Context context) {
        this(context, null, 0);
    }

    public AbsRoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AbsRoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.WHITE);
    }

    // Subclasses read their attributes here; the base has none of its own.
    protected void initAttributes(AttributeSet attrs) {
    }

    protected abstract void buildBorderPath();

    protected abstract void buildClipPath();

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The paths are rebuilt only here, so a later change of shape needs a size change or an
        // explicit rebuild.
        buildClipPath();
        buildBorderPath();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Restoring before the border lets the stroke, which straddles borderPath, draw without
        // being cut by the clip.
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
        if (borderWidth > 0) {
            borderPaint.setStrokeWidth(borderWidth);
            canvas.drawPath(borderPath, borderPaint);
        }
    }
}
