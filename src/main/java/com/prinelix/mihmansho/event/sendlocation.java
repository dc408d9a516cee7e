/*
 * Wraps one SelectedLocation from the easylocationpicker library, stored by the constructor and
 * returned unchanged by getSelectedLocation.
 */
package com.prinelix.mihmansho.event;

import com.loginext.easylocationpicker.SelectedLocation;

public class sendlocation {
    private SelectedLocation selectedLocation;

    public sendlocation(SelectedLocation selectedLocation) {
        this.selectedLocation = selectedLocation;
    }

    public SelectedLocation getSelectedLocation() {
        return selectedLocation;
    }
}
