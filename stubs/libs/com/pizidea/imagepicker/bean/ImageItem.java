// Stand-in for library AndroidImagePicker (com.pizidea.imagepicker): not served by any reachable registry.
package com.pizidea.imagepicker.bean;

public class ImageItem {
    public String path;
}
