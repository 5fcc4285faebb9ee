package com.syvetor.basis.utils;

/**
 * Settings of the debug menu: a time offset in days that moves the app's clock (TimeUtils.currentTime()).
 */
public class DebugSettings {

    private static final String KEY_TIME_OFFSET = "debug_time_offset";

    private static final DebugSettings INSTANCE = new DebugSettings();

    public static DebugSettings getInstance() {
        return INSTANCE;
    }

    /**
     * The number of days to shift the clock by. 0 (unset) leaves the clock at real time.
     */
    public int getTimeOffset() {
        return CacheManager.getInstance(AppContextHolder.getContext()).getInt(KEY_TIME_OFFSET, 0);
    }

    /**
     * Committed at once, so the offset survives a restart.
     */
    public void setTimeOffset(int days) {
        CacheManager.getInstance(AppContextHolder.getContext()).putInt(KEY_TIME_OFFSET, days);
    }
}
