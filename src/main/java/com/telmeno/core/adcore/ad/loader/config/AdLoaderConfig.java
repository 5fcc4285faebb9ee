package com.telmeno.core.adcore.ad.loader.config;

/**
 * CSJ loader switches from the ad server's global config: whether the bid price is left out of the bid's
 * ad markup, and whether requests carry the prime code id. Until a config is received the price is written
 * in and no prime code id is sent.
 */
public class AdLoaderConfig {

    private static final AdLoaderConfig INSTANCE = new AdLoaderConfig();

    /**
     * Both switches start false, Java's default, which is what leaves the price written in and no
     * prime code id sent.
     */
    private boolean admPriceReplaceDisabled;
    private boolean primeRitEnabled;

    public static AdLoaderConfig getInstance() {
        return INSTANCE;
    }

    public boolean isAdmPriceReplaceDisabled() {
        return admPriceReplaceDisabled;
    }

    public boolean isPrimeRitEnabled() {
        return primeRitEnabled;
    }
}
