// Stand-in for library AndroidImageSlider (com.daimajia.slider.library): the served 1.1.5 lacks the members called here and needs unserved support libraries.
package com.daimajia.slider.library.SliderTypes;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/** One slide: an image from a URL that reports taps with the position given by the caller. */
public abstract class BaseSliderView {
    public enum ScaleType {Fit}

    public interface OnSliderClickListener {
        void onSliderClick(BaseSliderView slider, int position);
    }

    private final Context context;
    private String url;
    private ScaleType scaleType = ScaleType.Fit;
    private OnSliderClickListener listener;
    private int position;
    private View view;

    protected BaseSliderView(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public BaseSliderView image(String url) {
        this.url = url;
        return this;
    }

    public BaseSliderView setScaleType(ScaleType scaleType) {
        this.scaleType = scaleType;
        return this;
    }

    public BaseSliderView setOnSliderClickListener(OnSliderClickListener listener, int position) {
        this.listener = listener;
        this.position = position;
        return this;
    }

    /** The slide's view, made once. */
    public View getView() {
        if (view == null) view = createView();
        return view;
    }

    protected abstract View createView();

    protected ImageView imageView() {
        ImageView image = new ImageView(context);
        image.setScaleType(scaleType == ScaleType.Fit ? ImageView.ScaleType.FIT_XY : ImageView.ScaleType.CENTER_CROP);
        if (url != null) Glide.with(context).load(url).into(image);
        image.setOnClickListener(v -> {
            if (listener != null) listener.onSliderClick(this, position);
        });
        return image;
    }
}
