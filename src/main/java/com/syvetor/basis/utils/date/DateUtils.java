package com.syvetor.basis.utils.date;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import com.syvetor.basis.utils.TimeUtils;

import unnamed.DateFormatter;

/**
 * Dates as the app writes them (DateFormatter's default pattern) and the days between two of them.
 */
public class DateUtils {

    public static String formatDate(Date date) {
        return DateFormatter.formatDate(date);
    }

    /** Days from {@code firstDay} to {@code today}; -1 when either can't be read. */
    public static int daysBetween(String today, String firstDay) {
        try {
            // A new format on each call, because SimpleDateFormat holds mutable state and can't be
            // shared across threads.
            SimpleDateFormat format = new SimpleDateFormat(DateFormatter.DEFAULT_PATTERN, Locale.getDefault());
            Date end = format.parse(today);
            Date start = format.parse(firstDay);
            // Any parse failure, a null or a date with no day in it gives -1; a firstDay one day
            // after today also gives -1.
            return (int) TimeUtils.daysBetween(start.getTime(), end.getTime());
        } catch (Exception e) {
            return -1;
        }
    }
}
