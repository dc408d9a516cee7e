// Stand-in for library EasyLocationPicker (com.loginext.easylocationpicker): not served by any reachable registry.
package com.loginext.easylocationpicker;

public class SelectedLocation {
    private final double latitude, longitude;

    public SelectedLocation(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getSelectedLatitude() {
        return latitude;
    }

    public double getSelectedLongitude() {
        return longitude;
    }
}
