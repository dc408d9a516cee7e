/*
 * Image view with a separately set radius for each corner, read from the RoundImageView XML
 * attributes. It fills two paths held by the base class: a border outline inset by part of the
 * border width, and a clip outline covering the full view bounds. Both builders read the current
 * width and height, so the shapes depend on the view already having its size.
 */
package com.prinelix.mihmansho.Util;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.prinelix.mihmansho.R;

public class RoundImageView extends AbsRoundImageView {

    private float leftTopRadius, rightTopRadius, rightBottomRadius, leftBottomRadius;

    public RoundImageView(Context context) {
        this(context, null, 0);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(attrs);
    }

    @Override
    protected void initAttributes(AttributeSet attrs) {
        super.initAttributes(attrs);
        // A view created in code has null attrs, leaving all four radii at 0 and the corners
        // square.
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.RoundImageView);
            // Indices are the generated RoundImageView styleable positions; absent attributes
            // give radius 0.
            leftTopRadius = a.getDimension(R.styleable.RoundImageView_leftTopRadius, 0);
            rightTopRadius = a.getDimension(R.styleable.RoundImageView_rightTopRadius, 0);
            rightBottomRadius = a.getDimension(R.styleable.RoundImageView_rightBottomRadius, 0);
            leftBottomRadius = a.getDimension(R.styleable.RoundImageView_leftBottomRadius, 0);

            // Recycling must follow the last read, since the TypedArray may be reused afterwards.
            a.recycle();
        }
    }


    @Override
    protected void buildBorderPath() {
        borderPath.reset();
        // For example, a border width of 8 gives an inset of 2.8 per side, so a 100x60 view gets a
        // 94.4x54.4 outline.
        float halfBorderWidth = borderWidth * 0.35f;
        int w = getWidth(), h = getHeight();

        // Each radius is capped at half the shorter side, e.g. 30 for a 100x60 view. The capped
        // value is kept in a local, so the configured radius is preserved.
        float lt = Math.min(leftTopRadius, Math.min(w, h) * 0.5f);
        float rt = Math.min(rightTopRadius, Math.min(w, h) * 0.5f);
        float rb = Math.min(rightBottomRadius, Math.min(w, h) * 0.5f);
        float lb = Math.min(leftBottomRadius, Math.min(w, h) * 0.5f);

        //矩形区域顶点坐标
        RectF rectF = new RectF(halfBorderWidth, halfBorderWidth,
                w - halfBorderWidth, h - halfBorderWidth);

        // Radii go as x,y pairs per corner, clockwise from top-left, the order addRoundRect
        // expects; equal x and y values make circular arcs.
        borderPath.addRoundRect(rectF, new float[]{
                lt, lt,
                rt, rt,
                rb, rb,
                lb, lb,
        }, Path.Direction.CW);
    }


    @Override
    protected void buildClipPath() {
        // Reset first so a repeated build replaces the previous shape instead of adding to it.
        clipPath.reset();
        int w = getWidth(), h = getHeight();

        float lt = Math.min(leftTopRadius, Math.min(w, h) * 0.5f);
        float rt = Math.min(rightTopRadius, Math.min(w, h) * 0.5f);
        float rb = Math.min(rightBottomRadius, Math.min(w, h) * 0.5f);
        float lb = Math.min(leftBottomRadius, Math.min(w, h) * 0.5f);

        //矩形区域顶点坐标
        RectF rectF = new RectF(0, 0, w, h);

        // Unlike the border, the clip uses the full bounds with no inset, with the same capped
        // radii.
        clipPath.addRoundRect(rectF, new float[]{
                lt, lt,
                rt, rt,
                rb, rb,
                lb, lb,
        }, Path.Direction.CW);
    }
}
