// Stand-in for library SamLocationAndGeocoding (com.entire.sammalik): not served by any reachable registry.
// One fix from the platform LocationManager (GPS or network, first wins), then a Geocoder address.
package com.entire.sammalik.samlocationandgeocoding;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import androidx.core.app.ActivityCompat;

import java.util.List;
import java.util.Locale;

public class SamLocationRequestService {
    private static final String[] PERMISSIONS = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    public SamLocationRequestService(final Activity activity, final SamLocationListener listener, int requestCode) {
        if (ActivityCompat.checkSelfPermission(activity, PERMISSIONS[0]) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(activity, PERMISSIONS[1]) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, PERMISSIONS, requestCode);
            return;
        }
        final LocationManager manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        LocationListener once = new LocationListener() {
            boolean done;

            @Override
            public void onLocationChanged(final Location location) {
                manager.removeUpdates(this);
                if (done) return;
                done = true;
                new Thread() {
                    @Override
                    public void run() {
                        Address address = null;
                        try {
                            List<Address> found = new Geocoder(activity, Locale.getDefault()).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                            if (found != null && !found.isEmpty()) address = found.get(0);
                        } catch (Exception ignored) {
                        }
                        final Address result = address;
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                listener.onLocationUpdate(location, result);
                            }
                        });
                    }
                }.start();
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
            }

            @Override
            public void onProviderEnabled(String provider) {
            }

            @Override
            public void onProviderDisabled(String provider) {
            }
        };
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            if (manager.isProviderEnabled(provider)) manager.requestLocationUpdates(provider, 0, 0, once, Looper.getMainLooper());
        }
    }

    public interface SamLocationListener {
        void onLocationUpdate(Location location, Address address);
    }
}
