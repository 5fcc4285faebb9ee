package com.syvetor.basis.utils;

/**
 * Counts the ads shown today (by the app's clock, TimeUtils); kept in the CacheManager store.
 */
public class AdShowCounter {

    private static final String KEY_DAY = "ad_show_day";
    private static final String KEY_COUNT = "ad_show_count";

    public static final AdShowCounter INSTANCE = new AdShowCounter();

    /**
     * The lock keeps two shows from reading and storing the same count. Storing today's time also
     * makes a count left from an earlier day restart at 1.
     */
    public synchronized void onAdShown(String positionId) {
        CacheManager store = CacheManager.getInstance(AppContextHolder.getContext());
        store.putLong(KEY_COUNT, getTodayShowCount() + 1);
        store.putLong(KEY_DAY, TimeUtils.currentTime());
    }

    public static long getTodayShowCount() {
        CacheManager store = CacheManager.getInstance(AppContextHolder.getContext());
        // A stored day of 0 (no show yet) or of an earlier day counts as 0 shows.
        if (!TimeUtils.isSameDay(store.getLong(KEY_DAY, 0L), TimeUtils.currentTime())) {
            return 0;
        }
        return store.getLong(KEY_COUNT, 0L);
    }
}
