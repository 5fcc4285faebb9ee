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
    private String cdid;
    private Class<?> activityClass;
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

    /** The device id the ad server gave this install (kept by {@link AdCoreContext#setCdid}). */
    public String getCdid() {
        return cdid;
    }

    void setCdid(String cdid) {
        this.cdid = cdid;
    }

    public Class<?> getActivityClass() {
        return activityClass;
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
