package com.syvetor.basis.utils;

import com.syvetor.vipgift.AppConfig;

/**
 * The version code this build was configured with.
 */
public class ConfigUtils {

    private static final ConfigUtils INSTANCE = new ConfigUtils();

    public static ConfigUtils getInstance() {
        return INSTANCE;
    }

    /**
     * Fixed at build time in AppConfig and never read from the store.
     */
    public int getValue() {
        return AppConfig.VERSION_CODE;
    }
}
