/*
 * When the horizontal list reports a newly centered position, redraws the map. It rebuilds product
 * markers around that position with the centered product highlighted, adds a pin for each type-20
 * filter entry, then adds a tag pin and zooms so that pin and the highlighted product both fit.
 * The first call only sets cityLoaded and skips the product markers, but still adds the tag pin
 * and zooms. Each item's index in listhome is stored as its marker's snippet, so tapping a marker
 * can scroll the list and pan the map back to that item. State is shared through the fragment's
 * mapView, overlayItems, mapProducts and location fields.
 */
package com.prinelix.mihmansho.Fragment;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prinelix.mihmansho.FormatHelper;
import com.prinelix.mihmansho.MainActivity;
import com.prinelix.mihmansho.R;
import com.prinelix.mihmansho.Util.Utilty;
import com.vefgh.centerpositionhelperrecyclerview.CenterPosition;

import java.util.ArrayList;
import java.util.List;

import org.osmdroid.util.BoundingBox;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.overlay.ItemizedIconOverlay;
import org.osmdroid.views.overlay.ItemizedOverlayWithFocus;
import org.osmdroid.views.overlay.OverlayItem;

class MarkerPositionCallback implements CenterPosition.getPosition {
    final homefragment3 fragment;
    final homefragment3.searchmaplistnew adapter;
    final homefragment3.searchmaplistnew.ImageViewHolder holder;
    /**
     * This overlay is only used to turn off focus-on-tap below; it is not added to the map here.
     */
    final ItemizedOverlayWithFocus overlay;
    /**
     * Cleared and refilled on each call with the tag pin point and the highlighted product's
     * location, then used for the bounding-box zoom.
     */
    final List points;

    MarkerPositionCallback(homefragment3 fragment, homefragment3.searchmaplistnew adapter, homefragment3.searchmaplistnew.ImageViewHolder holder, ItemizedOverlayWithFocus overlay, List points) {
        this.fragment = fragment;
        this.adapter = adapter;
        this.holder = holder;
        this.overlay = overlay;
        this.points = points;
    }

    @Override
    public void position(int centerPosition) {
        if (this.fragment.cityLoaded) {
            if (this.fragment.getActivity() != null && ((MainActivity) this.fragment.getActivity()).listhome != null && ((MainActivity) this.fragment.getActivity()).listhome.size() != 0) {
                // centerPosition must be a valid index into listhome. The marker whose product has
                // this id gets the selected background.
                int id = ((MainActivity) this.fragment.getActivity()).listhome.get(centerPosition).getId();
                // Both the map overlays and the shared overlayItems are emptied so each call draws
                // from scratch. This also removes the tag and filter pins, which are added again
                // further down.
                this.fragment.mapView.getOverlays().clear();
                this.fragment.overlayItems.clear();
                // size counts the items after centerPosition. Example: 30 items and
                // centerPosition = 10 give size 19.
                int size = (((MainActivity) this.fragment.getActivity()).listhome.size() - centerPosition) - 1;
                int fromIndex = 0;
                int toIndex = 0;
                // Pick a window of up to 15 products around the centered position
                if (centerPosition >= 7 && size >= 7) {
                    // Example: centerPosition = 10 gives subList(3, 17). The end index is
                    // exclusive.
                    fromIndex = centerPosition - 7;
                    toIndex = centerPosition + 7;
                }
                if (centerPosition >= 7 && size < 7) {
                    // Example: 30 items and centerPosition = 25 give size 4, so the window is
                    // subList(15, 30).
                    fromIndex = centerPosition - (14 - size);
                    toIndex = centerPosition + size + 1;
                }
                // Example: 30 items and centerPosition = 3 give subList(0, 14). When both
                // centerPosition and size are below 7 the list has at most 13 items, so the
                // whole-list rule below applies and the zero indices never reach subList.
                if (centerPosition < 7 && size >= 7) {
                    fromIndex = centerPosition - centerPosition;
                    toIndex = centerPosition + (14 - centerPosition);
                }
                // Each item's pos is set to its listhome index, so markers built from the sublist
                // still carry full-list positions.
                for (int index = 0; index < ((MainActivity) this.fragment.getActivity()).listhome.size(); index++) {
                    ((MainActivity) this.fragment.getActivity()).listhome.get(index).setPos(Integer.valueOf(index));
                }
                // Lists of 15 or fewer are shown whole, so the fromIndex and toIndex window only
                // matters above 15 items.
                this.fragment.mapProducts = ((MainActivity) this.fragment.getActivity()).listhome.size() > 15 ? ((MainActivity) this.fragment.getActivity()).listhome.subList(fromIndex, toIndex) : ((MainActivity) this.fragment.getActivity()).listhome;
                int filterIndex = 0;
                View selectedBubble = null;
                OverlayItem selectedItem = null;
                int selectedIndex = -1;
                for (int productIndex = 0; productIndex < this.fragment.mapProducts.size(); productIndex++) {
                    GeoPoint geoPoint = new GeoPoint(Double.parseDouble(this.fragment.mapProducts.get(productIndex).getLat()), Double.parseDouble(this.fragment.mapProducts.get(productIndex).getLng()));
                    // The snippet holds the item's listhome index as text; the tap handler parses
                    // it back to scroll the list and look up the coordinates.
                    OverlayItem homeMarker = new OverlayItem("", Integer.toString(this.fragment.mapProducts.get(productIndex).getPos().intValue()), geoPoint);
                    // Each marker icon is a bubble layout showing the price, turned into a bitmap
                    // with convertViewToBitmap.
                    View bubble = LayoutInflater.from(this.fragment.getActivity()).inflate(R.layout.osm_bubble, null);
                    TextView textView = (TextView) bubble.findViewById(R.id.price);
                    RelativeLayout relativeLayout = (RelativeLayout) bubble.findViewById(R.id.rellitem);
                    textView.setText(FormatHelper.toPersianNumbermap(this.fragment.mapProducts.get(productIndex).getPrice().toString()));
                    // Matching on id rather than index finds the centered product inside the
                    // window. Its location is saved for the zoom step at the end.
                    if (id == this.fragment.mapProducts.get(productIndex).getId().intValue()) {
                        this.fragment.location = new GeoPoint(Double.parseDouble(this.fragment.mapProducts.get(productIndex).getLat()), Double.parseDouble(this.fragment.mapProducts.get(productIndex).getLng()));
                        relativeLayout.setBackgroundResource(R.drawable.prfmap_select);
                        selectedIndex = productIndex;
                        selectedItem = homeMarker;
                        selectedBubble = bubble;
                    } else {
                        relativeLayout.setBackgroundResource(R.drawable.prfmap);
                    }
                    homeMarker.setMarker(new BitmapDrawable(this.fragment.getActivity().getApplicationContext().getResources(), homefragment3.convertViewToBitmap(bubble)));
                    this.fragment.overlayItems.add(homeMarker);
                }
                // Move the selected product's marker to the front of the list
                if (selectedIndex > -1) {
                    this.fragment.overlayItems.remove(selectedIndex);
                    selectedItem.setMarker(new BitmapDrawable(this.fragment.getActivity().getApplicationContext().getResources(), homefragment3.convertViewToBitmap(selectedBubble)));
                    this.fragment.overlayItems.add(0, selectedItem);
                }
                ItemizedOverlayWithFocus<OverlayItem> productOverlay = new ItemizedOverlayWithFocus<>(this.fragment.overlayItems, new ItemizedIconOverlay.OnItemGestureListener<OverlayItem>() {
                    @Override
                    public boolean onItemLongPress(int i, OverlayItem overlayItem) {
                        return false;
                    }

                    @Override
                    public boolean onItemSingleTapUp(final int i, final OverlayItem overlayItem) {
                        // The list starts scrolling at once, and the map pans to the tapped item
                        // 200 ms later. Returning true marks the tap as handled.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (fragment.getActivity() != null && ((MainActivity) fragment.getActivity()).listhome != null) {
                                    fragment.mapView.getController().animateTo(new GeoPoint(Double.parseDouble(((MainActivity) fragment.getActivity()).listhome.get(Integer.parseInt(overlayItem.getSnippet())).getLat()), Double.parseDouble(((MainActivity) fragment.getActivity()).listhome.get(Integer.parseInt(overlayItem.getSnippet())).getLng())));
                                }
                            }
                        }, 200L);
                        fragment.horizontalList.smoothScrollToPosition(Integer.parseInt(overlayItem.getSnippet()));
                        return true;
                    }
                }, this.fragment.getActivity());
                // Taps do not put the tapped marker into focus.
                productOverlay.setFocusItemsOnTap(false);
                this.fragment.mapView.getOverlays().add(productOverlay);
                // For each filter entry of type 20, a location pin is added when the input filter
                // has a non-empty latitude and longitude. Several type-20 entries add several pins
                // at the same point.
                while (filterIndex < ((MainActivity) this.fragment.getActivity()).listitemfilter.size()) {
                    if (((MainActivity) this.fragment.getActivity()).listitemfilter.get(filterIndex).getType().intValue() == 20 && !this.fragment.inputFilter.getLat().equals("") && !this.fragment.inputFilter.getLng().equals("")) {
                        ArrayList filterPins = new ArrayList();
                        GeoPoint filterPoint = new GeoPoint(Double.parseDouble(this.fragment.inputFilter.getLat()), Double.parseDouble(this.fragment.inputFilter.getLng()));
                        Drawable drawable = this.fragment.getResources().getDrawable(R.drawable.location32);
                        OverlayItem filterPin = new OverlayItem("", "", filterPoint);
                        filterPin.setMarker(drawable);
                        filterPins.add(filterPin);
                        ItemizedOverlayWithFocus filterPinOverlay = new ItemizedOverlayWithFocus((List<OverlayItem>) filterPins, new ItemizedIconOverlay.OnItemGestureListener<OverlayItem>() {
                            @Override
                            public boolean onItemLongPress(int i, OverlayItem overlayItem) {
                                return false;
                            }

                            @Override
                            public boolean onItemSingleTapUp(int i, OverlayItem overlayItem) {
                                return true;
                            }
                        }, this.fragment.getActivity());
                        filterPinOverlay.setFocusItemsOnTap(false);
                        this.fragment.mapView.getOverlays().add(filterPinOverlay);
                    }
                    filterIndex++;
                }
            }
        } else {
            this.fragment.cityLoaded = true;
        }
        ArrayList tagPins = new ArrayList();
        // The tag pin goes at the filter's coordinates, or at a fixed default point when the
        // latitude is null or empty. Only the latitude is checked; the longitude is parsed as
        // given.
        GeoPoint pinPoint = this.fragment.inputFilter.getLat() != null ? !this.fragment.inputFilter.getLat().equals("") ? new GeoPoint(Double.parseDouble(this.fragment.inputFilter.getLat()), Double.parseDouble(this.fragment.inputFilter.getLng())) : new GeoPoint(35.7067354d, 51.3729428d) : new GeoPoint(35.7067354d, 51.3729428d);
        Drawable pinDrawable = this.fragment.getResources().getDrawable(R.drawable.locationpin);
        // pendingTag and the pin's title and snippet all take the title of the adapter item at the
        // holder's current position.
        this.fragment.pendingTag = this.adapter.items.get(this.holder.getAdapterPosition()).getTitle();
        OverlayItem tagPin = new OverlayItem(this.adapter.items.get(this.holder.getAdapterPosition()).getTitle(), this.adapter.items.get(this.holder.getAdapterPosition()).getTitle(), pinPoint);
        tagPin.setMarker(pinDrawable);
        tagPins.add(tagPin);
        ItemizedOverlayWithFocus tagPinOverlay = new ItemizedOverlayWithFocus((List<OverlayItem>) tagPins, new ItemizedIconOverlay.OnItemGestureListener<OverlayItem>() {
            @Override
            public boolean onItemLongPress(int i, OverlayItem overlayItem) {
                return false;
            }

            @Override
            public boolean onItemSingleTapUp(int i, OverlayItem overlayItem) {
                // The title is read again at tap time from the holder's position at that moment.
                Utilty.showmessage(fragment.getActivity(), adapter.items.get(holder.getAdapterPosition()).getTitle());
                return true;
            }
        }, this.fragment.getActivity());
        this.overlay.setFocusItemsOnTap(false);
        this.fragment.mapView.getOverlays().add(tagPinOverlay);
        this.points.clear();
        this.points.add(pinPoint);
        this.points.add(this.fragment.location);
        // Distance from the tag pin to the highlighted product, computed now and handed to
        // setZoomForDistance after the delay.
        final double haversineDistance = this.fragment.haversineDistance(pinPoint.getLatitude(), pinPoint.getLongitude(), this.fragment.location.getLatitude(), this.fragment.location.getLongitude());
        // After 100 ms the map fits both points without animation, with a 10-pixel border and a
        // zoom of at most 14. setZoomForDistance then adjusts the zoom from the distance.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (fragment.getActivity() != null && ((MainActivity) fragment.getActivity()).listhome != null) {
                    fragment.mapView.zoomToBoundingBox(BoundingBox.fromGeoPoints(points), false, 10, 14.0d, Long.valueOf(Long.parseLong("100")));
                    fragment.setZoomForDistance(haversineDistance, fragment.mapController);
                }
            }
        }, 100L);
    }
}
