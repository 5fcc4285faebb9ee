package com.telmeno.core.adcore.ad.loader;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * What the ad server told about each ad source (its price), by source id; a source it told nothing about gives null.
 */
public final class SourceInfoCache {

    private static final Map<String, SourceInfo> INFOS = new ConcurrentHashMap<>();

    private SourceInfoCache() {
    }

    public static SourceInfo getInfo(String sourceId) {
        // The null check comes first because ConcurrentHashMap rejects a null key, so get with
        // null would throw instead of returning null.
        return sourceId == null ? null : INFOS.get(sourceId);
    }

    public static class SourceInfo {

        private int price;

        public int getPrice() {
            return price;
        }
    }
}
