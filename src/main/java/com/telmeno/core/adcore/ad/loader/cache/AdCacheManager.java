package com.telmeno.core.adcore.ad.loader.cache;

import com.telmeno.core.adcore.ad.statistics.bean.StatisticsAdBean;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The statistics beans of the ad core's ads by their ad info id, for the requests that report a reward with its ad
 * (unnamed.CoinManager). No loader records its bean here yet, so an id finds none and the caller goes on without it.
 */
public final class AdCacheManager {

    /**
     * Built when the class loads, so getInstance needs no lock and always returns this one object.
     */
    private static final AdCacheManager INSTANCE = new AdCacheManager();

    private final Map<String, StatisticsAdBean> beans = new ConcurrentHashMap<>();

    private AdCacheManager() {
    }

    public static AdCacheManager getInstance() {
        return INSTANCE;
    }

    public StatisticsAdBean get(String adInfoId) {
        // ConcurrentHashMap throws on a null key, so a null id is answered with null here instead.
        return adInfoId == null ? null : beans.get(adInfoId);
    }
}
