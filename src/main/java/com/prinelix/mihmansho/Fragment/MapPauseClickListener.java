/*
 * Click handler for a menu dialog button. It pauses the fragment's osmdroid map view and then
 * dismisses the dialog it was given at construction.
 */
package com.prinelix.mihmansho.Fragment;

import android.app.Dialog;
import android.view.View;

class MapPauseClickListener implements View.OnClickListener {
    final ItemClickListener itemListener;
    final Dialog menuDialog;

    MapPauseClickListener(ItemClickListener itemListener, Dialog dialog) {
        this.itemListener = itemListener;
        this.menuDialog = dialog;
    }

    public void onClick(View view) {
        itemListener.holder.adapter.fragment.mapView.onPause();
        this.menuDialog.dismiss();
    }
}
