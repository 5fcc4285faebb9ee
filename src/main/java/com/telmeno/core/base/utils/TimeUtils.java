package com.telmeno.core.base.utils;

public final class TimeUtils {

    private TimeUtils() {
    }

    public static long now() {
        // Wall-clock milliseconds, which jump when the device clock is changed.
        return System.currentTimeMillis();
    }
}
