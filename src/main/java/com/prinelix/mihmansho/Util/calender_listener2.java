/*
 * Declares three callbacks, get0, get1 and get2, each receiving one calenderlist_custom value.
 */
package com.prinelix.mihmansho.Util;

import com.prinelix.mihmansho.Adapter.calenderlist_custom;

public interface calender_listener2 {
    void get0(calenderlist_custom calenderlist_customs);
    void get1(calenderlist_custom calenderlist_customs);
    void get2(calenderlist_custom calenderlist_customs);

}
