/*
 * Does the same steps as CenterMapRunnable for a sendmapitemnew item. It hides the search list and
 * blur layer, then after one second pans the map to the item's parsed latitude and longitude and
 * sets its parsed zoom.
 */
package com.prinelix.mihmansho.Fragment;

import android.os.Handler;
import android.view.View;

import com.prinelix.mihmansho.event.sendmapitemnew;

import org.osmdroid.util.GeoPoint;

class CenterMapRunnableNew implements Runnable {
    final homefragment3 owner;
    final sendmapitemnew item;

    CenterMapRunnableNew(homefragment3 owner, sendmapitemnew item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void run() {
        this.owner.searchRecycler.setVisibility(View.GONE);
        this.owner.blurLayout.setVisibility(View.GONE);
        // The delayed step reads the zoom target from the stored controller, so this assignment
        // must come first.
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
