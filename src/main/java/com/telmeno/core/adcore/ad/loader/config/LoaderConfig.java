package com.telmeno.core.adcore.ad.loader.config;

/**
 * Loader settings from the ad server's global config: how GDT bids (1 server-to-server, 2 client), the
 * config version reported with the statistics, and the shared-price switch. Until a config is received the
 * defaults stand: no GDT bidding, no shared price.
 */
public class LoaderConfig {

    private static final LoaderConfig INSTANCE = new LoaderConfig();

    /**
     * Static, unlike gdtBiddingType and configValue, so these are read through the class, not the
     * instance.
     */
    private static boolean openShareWay;
    /**
     * Boxed, so it is null until a shared price arrives, and unboxing it to a double without a
     * check throws.
     */
    private static Double shareEcpm;

    /**
     * 0 until set, which is neither 1 nor 2, hence no GDT bidding by default.
     */
    private int gdtBiddingType;
    private String configValue;

    public static LoaderConfig getInstance() {
        return INSTANCE;
    }

    public static boolean isOpenShareWay() {
        return openShareWay;
    }

    public static Double getShareEcpm() {
        return shareEcpm;
    }

    public int getGdtBiddingType() {
        return gdtBiddingType;
    }

    public String getConfigValue() {
        return configValue;
    }
}
