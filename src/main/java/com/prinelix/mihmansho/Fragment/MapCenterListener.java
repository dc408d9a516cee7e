/*
 * Keeps the fragment's mapCenter in step with the map by reading the center after each scroll;
 * zoom events change nothing.
 */
package com.prinelix.mihmansho.Fragment;

import org.osmdroid.events.MapListener;
import org.osmdroid.events.ScrollEvent;
import org.osmdroid.events.ZoomEvent;

class MapCenterListener implements MapListener {
    final homefragment3 fragment;

    MapCenterListener(homefragment3 fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onScroll(ScrollEvent scrollEvent) {
        // SearchClickListener sends this value as the point to search around.
        this.fragment.mapCenter = this.fragment.mapView.getMapCenter();
        return false;
    }

    @Override
    public boolean onZoom(ZoomEvent zoomEvent) {
        return false;
    }
}
