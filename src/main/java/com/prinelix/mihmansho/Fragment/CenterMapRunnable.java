/*
 * Hides the search results list and the blur layer, then after a one-second delay centers the map
 * on the chosen item's coordinates and applies its zoom level. The latitude, longitude and zoom
 * arrive as text and are parsed as doubles.
 */
package com.prinelix.mihmansho.Fragment;

import android.os.Handler;
import android.view.View;

import com.prinelix.mihmansho.event.sendmapitem;

import org.osmdroid.util.GeoPoint;

class CenterMapRunnable implements Runnable {
    final homefragment3 owner;
    final sendmapitem item;

    CenterMapRunnable(homefragment3 fragment, sendmapitem mapItem) {
        this.owner = fragment;
        this.item = mapItem;
    }

    @Override
    public void run() {
        this.owner.searchRecycler.setVisibility(View.GONE);
        this.owner.blurLayout.setVisibility(View.GONE);
        // The controller is stored on the fragment because the delayed step sets the zoom through
        // owner.mapController.
        this.owner.mapController = this.owner.mapView.getController();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                GeoPoint geoPoint = new GeoPoint(Double.parseDouble(item.getResult().getLat()), Double.parseDouble(item.getResult().getLng()));
                owner.mapView.getController().animateTo(geoPoint);
                owner.mapController.setZoom(Double.parseDouble(item.getResult().getZoom().toString()));
            }
        }, 1000L);
    }
}
