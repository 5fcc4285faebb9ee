package com.syvetor.basis.utils;

/**
 * The app's key-value cache without a Context at hand: the same store as CacheManager.
 */
public class SpUtils {

    /**
     * A new CacheManager on the same file on each call, the same as CacheManager.getInstance.
     */
    public static CacheManager getInstance() {
        return CacheManager.getInstance(AppContextHolder.getContext());
    }
}
