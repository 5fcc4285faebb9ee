package com.telmeno.core.debug;

import com.blankj.utilcode.util.SPUtils;

/**
 * Values set in the ad core's debug menu, kept across starts.
 */
public class DebugSettings {

    private static DebugSettings instance;

    /**
     * Its own preferences file, named after this class, so debug values stay apart from other
     * stored settings.
     */
    private final SPUtils store = SPUtils.getInstance(DebugSettings.class.getName());

    public static synchronized DebugSettings getInstance() {
        if (instance == null) {
            instance = new DebugSettings();
        }
        return instance;
    }

    public void putValue(String key, String value) {
        store.put(key, value);
    }

    public String getValue(String key) {
        // Null when the key was never set.
        return store.getString(key, null);
    }
}
