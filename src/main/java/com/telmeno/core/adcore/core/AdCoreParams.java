package com.telmeno.core.adcore.core;

import com.telmeno.core.adcore.ad.view.style.INativeAdRenderFactory;
import com.telmeno.core.adcore.ad.view.style.NativeAdLayFactory;

/**
 * The parameters the app starts the ad core with ({@link AdCoreContext#init}); built once with {@link #builder()}.
 */
public class AdCoreParams {

    private boolean debug;
    private int netMode;
    private String productId;
    private String appKey;
    private String channel;
    private String defaultChannel;
    private String oaid;
    private Class<?> activityClass;
    private boolean installTracking;
    private boolean logEnabled;
    private String autoChannelId;
    private Class<?> filterClass;
    private AdConfig adConfig;
    private INativeAdRenderFactory nativeAdRenderFactory = NativeAdLayFactory::getNativeAdRender;
    private INativeAdRenderFactory interactionRenderFactory = NativeAdLayFactory::getInteractionRender;

    public static Builder builder() {
        return new Builder();
    }

    public boolean isDebug() {
        return debug;
    }

    public int getNetMode() {
        return netMode;
    }

    public String getProductId() {
        return productId;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getChannel() {
        return channel;
    }

    public String getDefaultChannel() {
        return defaultChannel;
    }

    public String getOaid() {
        return oaid;
    }

    public Class<?> getActivityClass() {
        return activityClass;
    }

    /** Clicked download ads are remembered and their install reported (AdInstallTracker). */
    public boolean isInstallTrackingEnabled() {
        return installTracking;
    }

    /** Events are also written to the log files (AppLog.createFileWriter). */
    public boolean isLogEnabled() {
        return logEnabled;
    }

    /** The channel id found automatically, taken before the configured channel (ChannelUtils). */
    public String getAutoChannelId() {
        return autoChannelId;
    }

    /** The app's Filter of runnables (RunnableGate), created once by its no-argument constructor. */
    public Class<?> getFilterClass() {
        return filterClass;
    }

    /** The device id SDK's app key and start callback (unnamed.SdkUpdater). */
    public AdConfig getAdConfig() {
        return adConfig;
    }

    /**
     * Gives the render of a native ad's style (NativeAdLayFactory::getNativeAdRender, or the app's own).
     */
    public INativeAdRenderFactory getNativeAdRenderFactory() {
        return nativeAdRenderFactory;
    }

    /**
     * Gives the interstitial render of a native ad's style (NativeAdLayFactory::getInteractionRender).
     */
    public INativeAdRenderFactory getInteractionRenderFactory() {
        return interactionRenderFactory;
    }

    public static class Builder {

        private final AdCoreParams params = new AdCoreParams();

        public Builder debug(boolean debug) {
            params.debug = debug;
            return this;
        }

        public Builder netMode(int netMode) {
            params.netMode = netMode;
            return this;
        }

        public Builder productId(String productId) {
            params.productId = productId;
            return this;
        }

        public Builder appKey(String appKey) {
            params.appKey = appKey;
            return this;
        }

        public Builder channel(String channel) {
            params.channel = channel;
            return this;
        }

        public Builder defaultChannel(String defaultChannel) {
            params.defaultChannel = defaultChannel;
            return this;
        }

        public Builder oaid(String oaid) {
            params.oaid = oaid;
            return this;
        }

        public Builder activityClass(Class<?> activityClass) {
            params.activityClass = activityClass;
            return this;
        }

        public Builder installTracking(boolean installTracking) {
            params.installTracking = installTracking;
            return this;
        }

        public Builder logEnabled(boolean logEnabled) {
            params.logEnabled = logEnabled;
            return this;
        }

        public Builder autoChannelId(String autoChannelId) {
            params.autoChannelId = autoChannelId;
            return this;
        }

        public Builder filterClass(Class<?> filterClass) {
            params.filterClass = filterClass;
            return this;
        }

        public Builder adConfig(AdConfig adConfig) {
            params.adConfig = adConfig;
            return this;
        }

        public Builder nativeAdRenderFactory(INativeAdRenderFactory factory) {
            params.nativeAdRenderFactory = factory;
            return this;
        }

        public Builder interactionRenderFactory(INativeAdRenderFactory factory) {
            params.interactionRenderFactory = factory;
            return this;
        }

        public AdCoreParams build() {
            return params;
        }
    }
}
