package com.telmeno.core.adcore.ad.loader.cache;

import com.telmeno.core.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The ad sources' id configs as last received from the ad server, by source name; until one is received there are none.
 */
public final class AdSourceCacheLoader {

    private static final Map<String, AdSourceIDConfig> CACHED = new ConcurrentHashMap<>();

    private AdSourceCacheLoader() {
    }

    /** A copy of the cached configs. */
    public static Map<String, AdSourceIDConfig> getCachedConfigs() {
        // Only the map is new; the configs in it are the cached objects themselves, so changing
        // one changes the cache.
        return new HashMap<>(CACHED);
    }
}
