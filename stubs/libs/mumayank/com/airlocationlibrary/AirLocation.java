// Stand-in for library AirLocation (mumayank.com.airlocationlibrary): not served by any reachable registry.
// One fix from the platform LocationManager (GPS or network, first wins).
package mumayank.com.airlocationlibrary;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

public class AirLocation {
    private static final String[] PERMISSIONS = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    public AirLocation(Activity activity, boolean shouldWeRequestPermissions, boolean shouldWeRequestOptimization, final Callbacks callbacks) {
        if (ActivityCompat.checkSelfPermission(activity, PERMISSIONS[0]) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(activity, PERMISSIONS[1]) != PackageManager.PERMISSION_GRANTED) {
            if (shouldWeRequestPermissions) ActivityCompat.requestPermissions(activity, PERMISSIONS, 0);
            callbacks.onFailed(LocationFailedEnum.PERMISSION_NOT_GRANTED);
            return;
        }
        final LocationManager manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        boolean gps = manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        if (!gps && !network) {
            if (shouldWeRequestOptimization) activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
            callbacks.onFailed(LocationFailedEnum.LOCATION_OFF);
            return;
        }
        LocationListener once = new LocationListener() {
            boolean done;

            @Override
            public void onLocationChanged(Location location) {
                manager.removeUpdates(this);
                if (done) return;
                done = true;
                callbacks.onSuccess(location);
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
        if (gps) manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, once, Looper.getMainLooper());
        if (network) manager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, once, Looper.getMainLooper());
    }

    public interface Callbacks {
        void onSuccess(@NonNull Location location);

        void onFailed(@NonNull LocationFailedEnum locationFailedEnum);
    }

    public enum LocationFailedEnum {
        PERMISSION_NOT_GRANTED, LOCATION_OFF
    }
}
