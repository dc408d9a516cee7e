// Stand-in for library EasyLocationPicker (com.loginext.easylocationpicker): not served by any reachable registry.
package com.loginext.easylocationpicker;

public class EasyLocation {
}
