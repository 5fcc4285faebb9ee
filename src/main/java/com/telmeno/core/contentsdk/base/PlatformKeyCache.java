/*
 * Keeps per-platform credential records (app id, app key, partner, secure key) in memory and
 * persists them as JSON in an MMKV store. getInstance builds one shared instance on first use, and
 * its constructor loads the saved map at that point. update replaces the map and writes it back.
 * The four getters share one lookup: they join source and type into the map key and return the
 * requested field, or the caller's default when the map, the entry or the field is missing or
 * empty.
 */
package com.telmeno.core.contentsdk.base;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.google.gson.reflect.TypeToken;
import com.telmeno.core.contentsdk.base.model.ContentPlatformKey;
import com.tencent.mmkv.MMKV;

import java.util.Map;

import unnamed.MmkvHelper;
import com.syvetor.vipgift.StringDecoder;

public final class PlatformKeyCache {
    /**
     * Declared volatile so the double-checked read in getInstance sees a fully built object from
     * any thread.
     */
    private static volatile PlatformKeyCache instance;

    public static PlatformKeyCache getInstance() {
        long startTime = System.currentTimeMillis();
        try {
            // The outer check skips the lock once the instance exists; the inner check stops two
            // threads that both saw null from each building an instance.
            if (instance == null) {
                synchronized (PlatformKeyCache.class) {
                    if (instance == null) {
                        instance = new PlatformKeyCache();
                    }
                }
            }
            return instance;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1683285391734L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
    /**
     * Backing MMKV file, opened once in the constructor and reused by every update.
     */
    private final MMKV store;
    /**
     * Can be null when parsing yields nothing or when update is passed null, so every getter
     * checks for null before the lookup.
     */
    private Map<String, ContentPlatformKey> platformKeys;
    private PlatformKeyCache() {
        store = MmkvHelper.openMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The Gson TypeToken supplies the full generic map type, so fastjson returns
        // ContentPlatformKey values rather than raw JSON objects.
        platformKeys = JSON.parseObject(store.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})),  new TypeToken<Map<String, ContentPlatformKey>>(){}.getType());
    }

    public void update(Map<String, ContentPlatformKey> platformKeys) {
        long startTime = System.currentTimeMillis();
        // Keeps the caller's map reference without copying it, so later edits to that map show up
        // in lookups but stay unsaved until update is called again.
        this.platformKeys = platformKeys;
        // Writes the whole map, so the next process start reloads exactly this state in the
        // constructor.
        store.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), JSON.toJSONString(platformKeys));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1683285391734L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The key is plain concatenation: source "srcA" with type "feed" reads the entry "srcAfeed".
     * TextUtils.isEmpty treats null and "" alike, so an entry whose appId is empty still returns
     * defaultValue.
     */
    public String getAppId(String source, String type, String defaultValue) {
        long startTime = System.currentTimeMillis();
        ContentPlatformKey key = platformKeys == null ? null : platformKeys.get(source + type);
        String value;
        if (key == null || TextUtils.isEmpty(key.appId)) {
            value = defaultValue;
        } else {
            value = key.appId;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1683285391734L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }
    /**
     * Same lookup and fallback as getAppId, reading appKey.
     */
    public String getAppKey(String source, String type, String defaultValue) {
        long startTime = System.currentTimeMillis();
        ContentPlatformKey key = platformKeys == null ? null : platformKeys.get(source + type);
        String value;
        if (key == null || TextUtils.isEmpty(key.appKey)) {
            value = defaultValue;
        } else {
            value = key.appKey;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1683285391734L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Same lookup and fallback as getAppId, reading appPartner.
     */
    public String getAppPartner(String source, String type, String defaultValue) {
        long startTime = System.currentTimeMillis();
        ContentPlatformKey key = platformKeys == null ? null : platformKeys.get(source + type);
        String value;
        if (key == null || TextUtils.isEmpty(key.appPartner)) {
            value = defaultValue;
        } else {
            value = key.appPartner;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1683285391734L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Same lookup and fallback as getAppId, reading appSecureKey.
     */
    public String getAppSecureKey(String source, String type, String defaultValue) {
        long startTime = System.currentTimeMillis();
        ContentPlatformKey key = platformKeys == null ? null : platformKeys.get(source + type);
        String value;
        if (key == null || TextUtils.isEmpty(key.appSecureKey)) {
            value = defaultValue;
        } else {
            value = key.appSecureKey;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1683285391734L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }
}
