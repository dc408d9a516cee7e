package com.prinelix.mihmansho.Util;

import java.util.concurrent.TimeUnit;

public class AppUtility {

    public enum TimeDifference {HOUR, MINUTE}

    // Whole hours or minutes between two epoch-millisecond times, whichever comes first.
    public static long DateTimeDifference(long fromMillis, long toMillis, TimeDifference unit) {
        long diff = Math.abs(toMillis - fromMillis);
        return unit == TimeDifference.HOUR ? TimeUnit.MILLISECONDS.toHours(diff) : TimeUnit.MILLISECONDS.toMinutes(diff);
    }
}
