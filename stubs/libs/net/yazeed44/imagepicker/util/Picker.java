// Stand-in for library ImagePicker (net.yazeed44.imagepicker): not served by any reachable registry.
package net.yazeed44.imagepicker.util;

import net.yazeed44.imagepicker.model.ImageEntry;

import java.util.ArrayList;

public class Picker {
    public interface PickListener {
        void onPickedSuccessfully(ArrayList<ImageEntry> images);

        void onCancel();
    }
}
