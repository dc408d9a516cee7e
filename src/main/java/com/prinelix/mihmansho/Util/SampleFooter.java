package com.prinelix.mihmansho.Util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.prinelix.mihmansho.R;

/**
 * "Load more comments" list footer: an add icon (R.id.add) and a hidden progress bar
 * (R.id.progress) that callers swap on click.
 */
public class SampleFooter extends RelativeLayout {

    public SampleFooter(Context context) {
        super(context);
        init(context);
    }

    public SampleFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SampleFooter(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public void init(Context context) {
        inflate(context, R.layout.sample_footer, this);
    }
}
