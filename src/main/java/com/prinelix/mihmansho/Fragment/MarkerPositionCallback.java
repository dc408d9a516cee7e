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

/**
 * Rebuilds product markers around the centered list item, adds the filter and user-location pins,
 * then zooms to fit both points.
 */
class MarkerPositionCallback implements CenterPosition.getPosition {
    final homefragment3 fragment;
    final homefragment3.searchmaplistnew adapter;
    final homefragment3.searchmaplistnew.ImageViewHolder holder;
    final ItemizedOverlayWithFocus overlay;
    final List points;

    MarkerPositionCallback(homefragment3 fragment, homefragment3.searchmaplistnew adapter, homefragment3.searchmaplistnew.ImageViewHolder holder, ItemizedOverlayWithFocus itemizedOverlayWithFocus, List list) {
        this.fragment = fragment;
        this.adapter = adapter;
        this.holder = holder;
        this.overlay = itemizedOverlayWithFocus;
        this.points = list;
    }

    @Override
    public void position(int i) {
        // The first call only sets cityLoaded and skips the product markers. The pin and zoom
        // steps below still run, using whatever location was already set.
        if (this.fragment.cityLoaded) {
            if (this.fragment.getActivity() != null && ((MainActivity) this.fragment.getActivity()).listhome != null && ((MainActivity) this.fragment.getActivity()).listhome.size() != 0) {
                int id = ((MainActivity) this.fragment.getActivity()).listhome.get(i).getId();
                this.fragment.mapView.getOverlays().clear();
                this.fragment.overlayItems.clear();
                // size counts the items after position i. Example: 30 items and i = 10 give size
                // 19.
                int size = (((MainActivity) this.fragment.getActivity()).listhome.size() - i) - 1;
                int i2 = 0;
                int i3 = 0;
                // Pick a window of up to 15 products around the centered position
                if (i >= 7 && size >= 7) {
                    // Example: i = 10 gives subList(3, 17). The end index is exclusive.
                    i2 = i - 7;
                    i3 = i + 7;
                }
                if (i >= 7 && size < 7) {
                    // Example: 30 items and i = 25 give size 4, so the window is subList(15, 30).
                    i2 = i - (14 - size);
                    i3 = i + size + 1;
                }
                if (i < 7 && size >= 7) {
                    i2 = i - i;
                    i3 = i + (14 - i);
                }
                // Each product's index in the full list is stored before slicing. The marker
                // snippet then maps a tap back to listhome and horizontalList.
                for (int i4 = 0; i4 < ((MainActivity) this.fragment.getActivity()).listhome.size(); i4++) {
                    ((MainActivity) this.fragment.getActivity()).listhome.get(i4).setPos(Integer.valueOf(i4));
                }
                // Lists of 15 or fewer are shown whole, so the i2 and i3 window only matters above
                // 15 items.
                this.fragment.mapProducts = ((MainActivity) this.fragment.getActivity()).listhome.size() > 15 ? ((MainActivity) this.fragment.getActivity()).listhome.subList(i2, i3) : ((MainActivity) this.fragment.getActivity()).listhome;
                int i5 = 0;
                View view = null;
                OverlayItem overlayItem = null;
                int i6 = -1;
                for (int i7 = 0; i7 < this.fragment.mapProducts.size(); i7++) {
                    GeoPoint geoPoint = new GeoPoint(Double.parseDouble(this.fragment.mapProducts.get(i7).getLat()), Double.parseDouble(this.fragment.mapProducts.get(i7).getLng()));
                    OverlayItem overlayItem2 = new OverlayItem("", Integer.toString(this.fragment.mapProducts.get(i7).getPos().intValue()), geoPoint);
                    View inflate = LayoutInflater.from(this.fragment.getActivity()).inflate(R.layout.osm_bubble, null);
                    TextView textView = (TextView) inflate.findViewById(R.id.price);
                    RelativeLayout relativeLayout = (RelativeLayout) inflate.findViewById(R.id.rellitem);
                    textView.setText(FormatHelper.toPersianNumbermap(this.fragment.mapProducts.get(i7).getPrice().toString()));
                    // The centered product gets the selected background, and its point becomes
                    // fragment.location for the distance and zoom below.
                    if (id == this.fragment.mapProducts.get(i7).getId().intValue()) {
                        this.fragment.location = new GeoPoint(Double.parseDouble(this.fragment.mapProducts.get(i7).getLat()), Double.parseDouble(this.fragment.mapProducts.get(i7).getLng()));
                        relativeLayout.setBackgroundResource(R.drawable.prfmap_select);
                        i6 = i7;
                        overlayItem = overlayItem2;
                        view = inflate;
                    } else {
                        relativeLayout.setBackgroundResource(R.drawable.prfmap);
                    }
                    // The inflated bubble is rendered to a bitmap because overlay markers take a
                    // Drawable, not a View.
                    overlayItem2.setMarker(new BitmapDrawable(this.fragment.getActivity().getApplicationContext().getResources(), homefragment3.convertViewToBitmap(inflate)));
                    this.fragment.overlayItems.add(overlayItem2);
                }
                // Move the selected product's marker to the front of the list
                if (i6 > -1) {
                    this.fragment.overlayItems.remove(i6);
                    overlayItem.setMarker(new BitmapDrawable(this.fragment.getActivity().getApplicationContext().getResources(), homefragment3.convertViewToBitmap(view)));
                    this.fragment.overlayItems.add(0, overlayItem);
                }
                ItemizedOverlayWithFocus<OverlayItem> productOverlay = new ItemizedOverlayWithFocus<>(this.fragment.overlayItems, new ItemizedIconOverlay.OnItemGestureListener<OverlayItem>() {
                    @Override
                    public boolean onItemLongPress(int i, OverlayItem overlayItem) {
                        return false;
                    }

                    @Override
                    public boolean onItemSingleTapUp(final int i, final OverlayItem overlayItem) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (fragment.getActivity() != null && ((MainActivity) fragment.getActivity()).listhome != null) {
                                    // The snippet is the full-list index from setPos, not an index
                                    // into mapProducts.
                                    fragment.mapView.getController().animateTo(new GeoPoint(Double.parseDouble(((MainActivity) fragment.getActivity()).listhome.get(Integer.parseInt(overlayItem.getSnippet())).getLat()), Double.parseDouble(((MainActivity) fragment.getActivity()).listhome.get(Integer.parseInt(overlayItem.getSnippet())).getLng())));
                                }
                            }
                        }, 200L);
                        // Scrolling the list re-centers it, which calls position() again and
                        // rebuilds the markers.
                        fragment.horizontalList.smoothScrollToPosition(Integer.parseInt(overlayItem.getSnippet()));
                        return true;
                    }
                }, this.fragment.getActivity());
                productOverlay.setFocusItemsOnTap(false);
                this.fragment.mapView.getOverlays().add(productOverlay);
                // Adds one location32 pin for each filter entry of type 20, but only when the
                // filter has both lat and lng.
                while (i5 < ((MainActivity) this.fragment.getActivity()).listitemfilter.size()) {
                    if (((MainActivity) this.fragment.getActivity()).listitemfilter.get(i5).getType().intValue() == 20 && !this.fragment.inputFilter.getLat().equals("") && !this.fragment.inputFilter.getLng().equals("")) {
                        ArrayList arrayList = new ArrayList();
                        GeoPoint geoPoint2 = new GeoPoint(Double.parseDouble(this.fragment.inputFilter.getLat()), Double.parseDouble(this.fragment.inputFilter.getLng()));
                        Drawable drawable = this.fragment.getResources().getDrawable(R.drawable.location32);
                        OverlayItem overlayItem3 = new OverlayItem("", "", geoPoint2);
                        overlayItem3.setMarker(drawable);
                        arrayList.add(overlayItem3);
                        ItemizedOverlayWithFocus itemizedOverlayWithFocus = new ItemizedOverlayWithFocus((List<OverlayItem>) arrayList, new ItemizedIconOverlay.OnItemGestureListener<OverlayItem>() {
                            @Override
                            public boolean onItemLongPress(int i, OverlayItem overlayItem) {
                                return false;
                            }

                            @Override
                            public boolean onItemSingleTapUp(int i, OverlayItem overlayItem) {
                                return true;
                            }
                        }, this.fragment.getActivity());
                        itemizedOverlayWithFocus.setFocusItemsOnTap(false);
                        this.fragment.mapView.getOverlays().add(itemizedOverlayWithFocus);
                    }
                    i5++;
                }
            }
        } else {
            this.fragment.cityLoaded = true;
        }
        ArrayList arrayList2 = new ArrayList();
        // Uses the filter location when lat is non-null and non-empty, otherwise a fixed fallback
        // point. lng is parsed without its own check.
        GeoPoint geoPoint3 = this.fragment.inputFilter.getLat() != null ? !this.fragment.inputFilter.getLat().equals("") ? new GeoPoint(Double.parseDouble(this.fragment.inputFilter.getLat()), Double.parseDouble(this.fragment.inputFilter.getLng())) : new GeoPoint(35.7067354d, 51.3729428d) : new GeoPoint(35.7067354d, 51.3729428d);
        Drawable drawable2 = this.fragment.getResources().getDrawable(R.drawable.locationpin);
        // The title is read through getAdapterPosition(). That index must still be valid when this
        // runs and when the pin is tapped.
        this.fragment.pendingTag = this.adapter.items.get(this.holder.getAdapterPosition()).getTitle();
        OverlayItem overlayItem4 = new OverlayItem(this.adapter.items.get(this.holder.getAdapterPosition()).getTitle(), this.adapter.items.get(this.holder.getAdapterPosition()).getTitle(), geoPoint3);
        overlayItem4.setMarker(drawable2);
        arrayList2.add(overlayItem4);
        ItemizedOverlayWithFocus itemizedOverlayWithFocus2 = new ItemizedOverlayWithFocus((List<OverlayItem>) arrayList2, new ItemizedIconOverlay.OnItemGestureListener<OverlayItem>() {
            @Override
            public boolean onItemLongPress(int i, OverlayItem overlayItem) {
                return false;
            }

            @Override
            public boolean onItemSingleTapUp(int i, OverlayItem overlayItem) {
                Utilty.showmessage(fragment.getActivity(), adapter.items.get(holder.getAdapterPosition()).getTitle());
                return true;
            }
        }, this.fragment.getActivity());
        this.overlay.setFocusItemsOnTap(false);
        this.fragment.mapView.getOverlays().add(itemizedOverlayWithFocus2);
        // points always holds exactly two entries, the pin point and the selected product, for the
        // bounding box.
        this.points.clear();
        this.points.add(geoPoint3);
        this.points.add(this.fragment.location);
        // The distance is computed now. The zoom is applied 100 ms later, after the overlays are
        // in place.
        final double haversineDistance = this.fragment.haversineDistance(geoPoint3.getLatitude(), geoPoint3.getLongitude(), this.fragment.location.getLatitude(), this.fragment.location.getLongitude());
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (fragment.getActivity() != null && ((MainActivity) fragment.getActivity()).listhome != null) {
                    // Fits both points with a 10 px border, caps the zoom at 14 and animates over
                    // 100 ms. setZoomForDistance then adjusts the zoom.
                    fragment.mapView.zoomToBoundingBox(BoundingBox.fromGeoPoints(points), false, 10, 14.0d, Long.valueOf(Long.parseLong("100")));
                    fragment.setZoomForDistance(haversineDistance, fragment.mapController);
                }
            }
        }, 100L);
    }
}
