/*
 * Marker gesture handler for the osmdroid overlay. A single tap reads the tapped item's snippet as
 * an index into MainActivity's listhome, scrolls the fragment's horizontal list to that index at
 * once, and 200 ms later animates the map to that home's coordinates. Long presses are left
 * unhandled.
 */
package com.prinelix.mihmansho.Fragment;

import android.os.Handler;

import com.prinelix.mihmansho.MainActivity;

import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.overlay.ItemizedIconOverlay;
import org.osmdroid.views.overlay.OverlayItem;

class MapItemGestureListener implements ItemizedIconOverlay.OnItemGestureListener<OverlayItem> {
    final ItemClickListener itemListener;

    MapItemGestureListener(ItemClickListener itemListener) {
        this.itemListener = itemListener;
    }

    /**
     * Returning false reports the long press as not consumed.
     */
    public boolean onItemLongPress(int i, final OverlayItem item) {
        return false;
    }

    /**
     * Example: snippet "4" scrolls horizontalList to position 4 and later centres the map on
     * listhome.get(4), whose lat and lng strings are parsed to doubles. Returning true marks the
     * tap as consumed.
     */
    public boolean onItemSingleTapUp(int i, final OverlayItem overlayItem) {
        new Handler().postDelayed(new Runnable() {
            public void run() {
                // The delayed task checks the activity again because the fragment may be detached
                // during the 200 ms wait.
                if (itemListener.holder.adapter.fragment.getActivity() == null) {
                    return;
                }
                if (((MainActivity) itemListener.holder.adapter.fragment.getActivity()).listhome != null) {
                    itemListener.holder.adapter.fragment.mapView.getController().animateTo(new GeoPoint(Double.parseDouble(((MainActivity) itemListener.holder.adapter.fragment.getActivity()).listhome.get(Integer.parseInt(overlayItem.getSnippet())).getLat()), Double.parseDouble(((MainActivity) itemListener.holder.adapter.fragment.getActivity()).listhome.get(Integer.parseInt(overlayItem.getSnippet())).getLng())));
                }
            }
        }, 200);
        itemListener.holder.adapter.fragment.horizontalList.smoothScrollToPosition(Integer.parseInt(overlayItem.getSnippet()));
        return true;
    }
}
