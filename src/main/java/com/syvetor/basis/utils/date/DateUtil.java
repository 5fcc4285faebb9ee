package com.syvetor.basis.utils.date;

import java.util.Date;

import unnamed.DateFormatter;

public class DateUtil {

    /**
     * Uses the style's pattern; DateUtils uses the formatter's default pattern instead.
     */
    public static String format(Date date, DateStyle style) {
        return DateFormatter.formatDate(date, style.getValue());
    }
}
