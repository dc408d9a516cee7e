package com.prinelix.mihmansho.Model;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view that always measures itself as a square.
 */
public class SquareImageView extends AppCompatImageView {

    public SquareImageView(Context context) {
        super(context);
    }

    public SquareImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        boolean heightExact = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY;
        boolean widthExact = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY;

        // When exactly one side is fixed, use it for both; otherwise take the smaller side
        if (widthExact ^ heightExact) {
            // Only one of the two flags is true here, so this test gives the same result as
            // checking widthExact.
            if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY) {
                height = width;
            } else {
                width = height;
            }
        } else {
            // Here both sides are exact or neither is. For example, 300 wide and 200 high gives
            // 200 by 200.
            width = Math.min(width, height);
        }

        // By this point width holds the chosen side in every branch, so it is passed for both
        // dimensions.
        setMeasuredDimension(width, width);
    }
}
