package com.prinelix.mihmansho.Fragment;

import android.content.DialogInterface;

class MapPauseDismissListener implements DialogInterface.OnDismissListener {
    final homefragment3.searchmaplistnew.ImageViewHolder.ItemClickListener itemListener;

    MapPauseDismissListener(homefragment3.searchmaplistnew.ImageViewHolder.ItemClickListener itemListener) {
        this.itemListener = itemListener;
    }

    /**
     * Pauses the map whenever the dialog this listener is attached to is dismissed.
     */
    public void onDismiss(DialogInterface dialogInterface) {
        itemListener.imageHolder.searchMapList.fragment.mapView.onPause();
    }
}
