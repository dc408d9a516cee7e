// Stand-in for library EasyLocationPicker (com.loginext.easylocationpicker): not served by any reachable registry.
// The EventBus event carrying a picked location.
package com.loginext.easylocationpicker;

public class sendlocation {
    private final SelectedLocation selectedLocation;

    public sendlocation(SelectedLocation selectedLocation) {
        this.selectedLocation = selectedLocation;
    }

    public SelectedLocation getSelectedLocation() {
        return selectedLocation;
    }
}
