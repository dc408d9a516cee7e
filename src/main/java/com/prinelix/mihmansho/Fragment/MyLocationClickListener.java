/*
 * Click handler that asks AirLocation for the device location, but only while the fragment is
 * attached to an activity. On success it animates the fragment's map to that latitude and
 * longitude after a 100 ms delay, posted on the thread that created the Handler.
 */
package com.prinelix.mihmansho.Fragment;

import android.location.Location;
import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;

import mumayank.com.airlocationlibrary.AirLocation;

import org.osmdroid.util.GeoPoint;

class MyLocationClickListener implements View.OnClickListener {
    final ItemClickListener itemListener;

    MyLocationClickListener(ItemClickListener itemListener) {
        this.itemListener = itemListener;
    }

    public void onClick(View view) {
        if (itemListener.holder.adapter.fragment.getActivity() != null) {
            new AirLocation(itemListener.holder.adapter.fragment.getActivity(), true, true, new AirLocation.Callbacks() {
                public void onSuccess(@NonNull final Location location) {
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            itemListener.holder.adapter.fragment.mapView.getController().animateTo(new GeoPoint(location.getLatitude(), location.getLongitude()));
                        }
                    }, 100);
                }

                // A failed lookup is ignored, so the map stays where it was.
                public void onFailed(@NonNull AirLocation.LocationFailedEnum locationFailedEnum) {
                }
            });
        }
    }
}
