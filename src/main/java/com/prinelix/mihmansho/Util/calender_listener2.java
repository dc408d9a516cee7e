package com.prinelix.mihmansho.Util;

import com.prinelix.mihmansho.Adapter.calenderlist_custom;

/**
 * Callback for day changes; each method receives the calenderlist_custom item it concerns.
 */
public interface calender_listener2 {
    void reserveDay(calenderlist_custom calenderlist_customs);
    void removeDay(calenderlist_custom calenderlist_customs);
    void addDay(calenderlist_custom calenderlist_customs);

}
