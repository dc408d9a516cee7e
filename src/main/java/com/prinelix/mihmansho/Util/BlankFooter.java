package com.prinelix.mihmansho.Util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

/**
 * Empty list footer that leaves room under the last row so floating buttons do not cover it.
 */
public class BlankFooter extends RelativeLayout {

    public BlankFooter(Context context) {
        super(context);
        init(context);
    }

    public BlankFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BlankFooter(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public void init(Context context) {
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Utilty.dip2px(context, 80)));
    }
}
