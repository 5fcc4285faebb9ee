package com.syvetor.basis.utils;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

/**
 * The app's clock (the device clock moved by the debug time offset) and day arithmetic.
 */
public class TimeUtils {

    /**
     * The offset counts whole days: an offset of 2 puts the app clock 48 hours ahead of the device
     * clock.
     */
    public static long currentTime() {
        return System.currentTimeMillis() + TimeUnit.DAYS.toMillis(DebugSettings.getInstance().getTimeOffset());
    }

    public static boolean isSameDay(long first, long second) {
        return startOfDay(first) == startOfDay(second);
    }

    /** Whole calendar days from the day of {@code from} to the day of {@code to}. */
    public static long daysBetween(long from, long to) {
        // Rounding absorbs daylight-saving days of 23 or 25 hours, which would otherwise give 0.96
        // or 1.04 days.
        return Math.round((startOfDay(to) - startOfDay(from)) / (double) TimeUnit.DAYS.toMillis(1));
    }

    /**
     * Midnight of the same day, in the device's default time zone.
     */
    private static long startOfDay(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }
}
