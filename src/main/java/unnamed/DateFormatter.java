/*
 * Formats dates and epoch milliseconds as strings with a SimpleDateFormat looked up by pattern and
 * locale, and compares times against a reference date parsed from a decoded string. getFormat
 * keeps a ThreadLocal per pattern-and-locale key, so each thread builds its own formatter on first
 * use and reuses it afterwards. The formatDate overloads fill in the default pattern and the
 * default locale and all end in the three-argument version. Formatting failures give an empty
 * string rather than an exception. Each method times itself and prints the elapsed milliseconds
 * only when they exceed a fixed threshold; this does not change any result.
 */
package unnamed;

import android.text.TextUtils;

import com.syvetor.vipgift.StringDecoder;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class DateFormatter {
    public static final String SECONDARY_VALUE = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Used in place of an empty or null pattern and as the pattern for parsing the reference date
     * in both comparison methods.
     */
    public static final String DEFAULT_PATTERN = StringDecoder.decode(new byte[]{}, new byte[]{});
    // One thread-confined format per pattern and locale, since SimpleDateFormat is not thread-safe
    private static Map<String, ThreadLocal<SimpleDateFormat>> formatCache = new HashMap();

    /**
     * Static synchronized, so map lookups and inserts run under the class lock; the formatter it
     * returns belongs to the calling thread and is used by it after the lock is released.
     */
    private static synchronized SimpleDateFormat getFormat(String pattern, Locale locale) {
        long currentTimeMillis = System.currentTimeMillis();
        // The key is the pattern with the locale's toString appended: "yyyy-MM-dd" with Locale.US
        // gives "yyyy-MM-dden_US", and a null locale gives "yyyy-MM-ddnull", a separate entry from
        // the default-locale one.
        ThreadLocal<SimpleDateFormat> formatHolder = formatCache.get(pattern + locale);
        if (formatHolder == null) {
            // The anonymous subclass captures pattern and locale, so every thread that later calls
            // get() on this holder builds a formatter for the same pair.
            formatHolder = new ThreadLocal() {
                @Override
                protected Object initialValue() {
                    long currentTimeMillis = System.currentTimeMillis();
                    SimpleDateFormat format = createFormat();
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1683285388009L) {
                        System.out.println(new StringBuilder().append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                    }
                    return format;
                }

                protected SimpleDateFormat createFormat() {
                    long currentTimeMillis = System.currentTimeMillis();
                    SimpleDateFormat simpleDateFormat = null;
                    try {
                        // A null locale falls back to the default locale; a constructor exception,
                        // such as IllegalArgumentException for a bad pattern, is swallowed and
                        // leaves the result null.
                        simpleDateFormat = locale == null ? new SimpleDateFormat(pattern, Locale.getDefault()) : new SimpleDateFormat(pattern, locale);
                    } catch (Exception e) {
                    }
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1683285388009L) {
                        System.out.println(new StringBuilder().append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                    }
                    return simpleDateFormat;
                }
            };
            // Only cache patterns that produced a usable format
            if (formatHolder.get() != null) {
                formatCache.put(pattern + locale, formatHolder);
            }
        }
        // On a new key this is the value already built by the check above; on later calls from a
        // thread that has not used the key yet, initialValue runs for that thread.
        SimpleDateFormat simpleDateFormat = formatHolder.get();
        // The start time variable is reused to hold the elapsed time.
        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis > 1683285388009L) {
            System.out.println(new StringBuilder().append(currentTimeMillis).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
        }
        return simpleDateFormat;
    }

    /**
     * Always uses the default locale, returns an empty string if no formatter can be built for the
     * pattern, and an empty or null pattern means DEFAULT_PATTERN.
     */
    public static String formatMillis(long millis, String pattern) {
        long currentTimeMillis = System.currentTimeMillis();
        if (TextUtils.isEmpty(pattern)) {
            pattern = DEFAULT_PATTERN;
        }
        SimpleDateFormat format = getFormat(pattern, Locale.getDefault());
        String result = "";
        if (format == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1683285388009L) {
                System.out.println(new StringBuilder().append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
            }
            return result;
        }
        try {
            // DateFormat.format(Object) takes a Number as epoch milliseconds, so 0 formats the
            // epoch in the formatter's time zone.
            result = format.format(Long.valueOf(millis));
        } catch (IllegalArgumentException e) {
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1683285388009L) {
            System.out.println(new StringBuilder().append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
        }
        return result;

    }

    /**
     * Goes through formatDate(date, pattern) and then the three-argument version, so both the
     * default pattern and the default locale apply.
     */
    public static String formatDate(Date date) {
        long currentTimeMillis = System.currentTimeMillis();
        String formatted = formatDate(date, DEFAULT_PATTERN);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1683285388009L) {
            System.out.println(new StringBuilder().append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
        }
        return formatted;

    }

    public static String formatDate(Date date, String pattern) {
        long currentTimeMillis = System.currentTimeMillis();
        String formatted = formatDate(date, pattern, Locale.getDefault());
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1683285388009L) {
            System.out.println(new StringBuilder().append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
        }
        return formatted;

    }

    /**
     * Passes the locale unchanged; null is handled in getFormat by building a default-locale
     * formatter.
     */
    public static String formatDate(Date date, Locale locale) {
        long currentTimeMillis = System.currentTimeMillis();
        String formatted = formatDate(date, DEFAULT_PATTERN, locale);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1683285388009L) {
            System.out.println(new StringBuilder().append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
        }
        return formatted;

    }

    /**
     * Returns an empty string if getFormat yields null or format throws IllegalArgumentException.
     */
    public static String formatDate(Date date, String pattern, Locale locale) {
        long currentTimeMillis = System.currentTimeMillis();
        if (TextUtils.isEmpty(pattern)) {
            pattern = DEFAULT_PATTERN;
        }
        String result = "";
        SimpleDateFormat format = getFormat(pattern, locale);
        if (format == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1683285388009L) {
                System.out.println(new StringBuilder().append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
            }
            return result;
        }
        try {
            result = format.format(date);
        } catch (IllegalArgumentException e) {
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1683285388009L) {
            System.out.println(new StringBuilder().append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
        }
        return result;

    }

    /**
     * Parses the decoded reference with DEFAULT_PATTERN in the default locale and returns true
     * when date is strictly later; a ParseException gives false, and only that exception is caught
     * here.
     */
    public static boolean isAfterReference(Date date) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            boolean after = date.after(getFormat(DEFAULT_PATTERN, Locale.getDefault()).parse(StringDecoder.decode(new byte[]{}, new byte[]{})));
            currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis > 1683285388009L) {
                System.out.println(new StringBuilder().append(currentTimeMillis).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
            }
            return after;
        } catch (ParseException e) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1683285388009L) {
                System.out.println(new StringBuilder().append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
            }
            return false;
        }
    }

    /**
     * Returns true only when millis is strictly later than the parsed reference: with a reference
     * at 1000 ms, 1000 gives false and 1001 gives true.
     */
    public static boolean isParsedBefore(long millis) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            Date reference = getFormat(DEFAULT_PATTERN, Locale.getDefault()).parse(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // A null parse result counts as not before and returns false.
            if (reference != null) {
                boolean before = reference.getTime() < millis;
                currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis > 1683285388009L) {
                    System.out.println(new StringBuilder().append(currentTimeMillis).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                }
                return before;
            }
            currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis > 1683285388009L) {
                System.out.println(new StringBuilder().append(currentTimeMillis).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
            }
            return false;
        } catch (ParseException e) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1683285388009L) {
                System.out.println(new StringBuilder().append(elapsed).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
            }
            return false;
        }
    }
}
