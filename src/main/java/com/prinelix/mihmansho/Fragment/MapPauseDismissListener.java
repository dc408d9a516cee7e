/*
 * Dismiss listener that pauses the fragment's map view whenever its dialog closes, by any route.
 */
package com.prinelix.mihmansho.Fragment;

import android.content.DialogInterface;

class MapPauseDismissListener implements DialogInterface.OnDismissListener {
    final ItemClickListener itemListener;

    MapPauseDismissListener(ItemClickListener itemListener) {
        this.itemListener = itemListener;
    }

    public void onDismiss(DialogInterface dialogInterface) {
        itemListener.holder.adapter.fragment.mapView.onPause();
    }
}
