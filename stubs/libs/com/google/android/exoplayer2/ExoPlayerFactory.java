// Shim for ExoPlayerFactory.newSimpleInstance(Context), which the served ExoPlayer 2.14.2 no longer has.
package com.google.android.exoplayer2;

import android.content.Context;

public final class ExoPlayerFactory {
    public static SimpleExoPlayer newSimpleInstance(Context context) {
        return new SimpleExoPlayer.Builder(context).build();
    }
}
