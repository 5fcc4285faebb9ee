package com.telmeno.core.adcore.ad.data;

import java.util.List;

/**
 * The configuration of one ad position as the server gives it: the ad sources to try, in order
 * ({@link PositionConfigItem}), and the limits that apply to the position.
 */
public class PositionConfigBean {

    /**
     * Filled by fastjson through the setters; a key the server leaves out stays null, or 0 and
     * false for numbers and flags.
     */
    private List<PositionConfigItem> adConfig;
    private List<String> limitAdId;
    private List<String> limitPlatform;
    private String limitStg;

    public List<PositionConfigItem> getAdConfig() {
        return adConfig;
    }

    public void setAdConfig(List<PositionConfigItem> adConfig) {
        this.adConfig = adConfig;
    }

    public List<String> getLimitAdId() {
        return limitAdId;
    }

    public void setLimitAdId(List<String> limitAdId) {
        this.limitAdId = limitAdId;
    }

    public List<String> getLimitPlatform() {
        return limitPlatform;
    }

    public void setLimitPlatform(List<String> limitPlatform) {
        this.limitPlatform = limitPlatform;
    }

    public String getLimitStg() {
        return limitStg;
    }

    public void setLimitStg(String limitStg) {
        this.limitStg = limitStg;
    }

    /**
     * One ad source of a position: the platform, its code id, the ad type (which loader of the platform's
     * factory does the work), the render style, whether the price is bid, and the waterfall price.
     */
    public static class PositionConfigItem {

        private String adPlatform;
        private String adId;
        private int adType;
        private int adStyle;
        private boolean useIcon;
        /**
         * The value AdLoader.PROPERTY_BIDDING (5) marks a source whose price is bid.
         */
        private int property;
        /**
         * Carried into the loader and into the bid records of BidRecordManager.
         */
        private int positionType;
        /**
         * The waterfall price in yuan, used when neither the SDK nor a bid gives one; AdLoader
         * turns it into cents for win notices.
         */
        private double ecpm;

        public String getAdPlatform() {
            return adPlatform;
        }

        public void setAdPlatform(String adPlatform) {
            this.adPlatform = adPlatform;
        }

        public String getAdId() {
            return adId;
        }

        public void setAdId(String adId) {
            this.adId = adId;
        }

        public int getAdType() {
            return adType;
        }

        public void setAdType(int adType) {
            this.adType = adType;
        }

        public int getAdStyle() {
            return adStyle;
        }

        public void setAdStyle(int adStyle) {
            this.adStyle = adStyle;
        }

        public boolean isUseIcon() {
            return useIcon;
        }

        public void setUseIcon(boolean useIcon) {
            this.useIcon = useIcon;
        }

        public int getProperty() {
            return property;
        }

        public void setProperty(int property) {
            this.property = property;
        }

        public int getPositionType() {
            return positionType;
        }

        public void setPositionType(int positionType) {
            this.positionType = positionType;
        }

        public double getEcpm() {
            return ecpm;
        }

        public void setEcpm(double ecpm) {
            this.ecpm = ecpm;
        }
    }
}
