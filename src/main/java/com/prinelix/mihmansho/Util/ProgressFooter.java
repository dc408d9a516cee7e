/*
 * Custom RelativeLayout whose three constructors, covering creation from code and from XML, all
 * call init to fill it from the progressfooter layout.
 */
package com.prinelix.mihmansho.Util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.prinelix.mihmansho.R;

public class ProgressFooter extends RelativeLayout {

    public ProgressFooter(Context context) {
        super(context);
        init(context);
    }

    public ProgressFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ProgressFooter(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public void init(Context context)
    {
        // Passing this as the root attaches the inflated views directly as the footer's own
        // children.
        inflate(context, R.layout.progressfooter, this);
    }
}
