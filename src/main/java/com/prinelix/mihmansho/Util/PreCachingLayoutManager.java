package com.prinelix.mihmansho.Util;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Vertical LinearLayoutManager that lays out one extra screen height of items beyond the visible
 * area, so the next month is already built when the user scrolls to it.
 */
public class PreCachingLayoutManager extends LinearLayoutManager {
    private final int extraSpace;

    public PreCachingLayoutManager(Context context) {
        super(context);
        extraSpace = context.getResources().getDisplayMetrics().heightPixels;
    }

    @Override
    protected void calculateExtraLayoutSpace(@NonNull RecyclerView.State state, @NonNull int[] extraLayoutSpace) {
        extraLayoutSpace[0] = extraSpace;
        extraLayoutSpace[1] = extraSpace;
    }
}
