// Stand-in for library ImagePicker (net.yazeed44.imagepicker): not served by any reachable registry.
package net.yazeed44.imagepicker.model;

import java.io.Serializable;

public class ImageEntry implements Serializable {
}
