package com.telmeno.core.adcore.ad.loader.config;

/**
 * The ad core's global config from the server; its ad frequency switch is on when status is 1 (unnamed.AdConfigHolder).
 */
public class GlobalConfigBean {

    /**
     * Null unless set, so it has to be checked before status is read.
     */
    public AdFrequencyConfig adFrequencyConfig;

    public static class AdFrequencyConfig {
        public int status;
    }
}
