package com.telmeno.core.adcore.core;

import com.telmeno.core.adcore.ad.view.style.INativeAdRenderFactory;
import com.telmeno.core.adcore.ad.view.style.NativeAdLayFactory;
import com.telmeno.core.base.common.statistics.IThirdPartyStatistics;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import unnamed.PrejudgeCallback;

/**
 * The parameters the app starts the ad core with ({@link AdCoreContext#init}); built once with {@link #builder()}.
 */
public class AdCoreParams {

    /**
     * Every field keeps the Java default (null, 0 or false) unless the builder sets it. The two
     * render factories below are the exceptions.
     */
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
    /**
     * These defaults are used unless the app passes its own factories to the builder. Passing null
     * replaces the default with null.
     */
    private INativeAdRenderFactory nativeAdRenderFactory = NativeAdLayFactory::getNativeAdRender;
    private INativeAdRenderFactory interactionRenderFactory = NativeAdLayFactory::getInteractionRender;
    private String appVersionName;
    private int appVersionCode;
    private int hostVersionCode;
    private int sdkVersionCode;
    private String mediaId;
    private String mediaKey;
    private String appName;
    private String token;
    private InitListener initListener;
    private String shareAppId;
    private String shareAppSecret;
    private String pushAppId;
    private StatisticsParams statisticsParams;
    private String pushAppKey;
    private String rewardVideoAdId;
    private String fullVideoAdId;
    private String interstitialAdId;
    private String bannerAdId;
    private String feedAdId;
    private String nativeAdId;
    private String drawVideoAdId;
    private String splashAdId;
    private String newsFeedAdId;
    private String exitAdId;
    private String signInAdId;
    private String taskAdId;
    private String withdrawAdId;
    private String lotteryAdId;
    private String statisticsAppId;
    private String showAdTag;
    private boolean androidQAdapted;
    private boolean adFeatureEnabled;
    private Class<? extends IThirdPartyStatistics> thirdPartyStatistics;
    private String deviceId;
    private int clipboardMode;
    private boolean randomKeyEnabled;
    private PrejudgeCallback prejudgeCallback;
    private String channelLabel;
    private String defaultChannelLabel;
    private List<String> channelList;
    /**
     * This list is never null. It is filled only by Builder.extra, in call order, and null values
     * are kept as elements.
     */
    private final List<Object> extras = new ArrayList<>();

    /**
     * Each call makes a new builder that owns a fresh params object.
     */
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

    /** The Activity an ad click or a push opens, when the app knows it only after the params are built. */
    public void setActivityClass(Class<?> activityClass) {
        this.activityClass = activityClass;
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

    /** The app's own statistics, handed each ad event too (ThirdPartyStatistics). */
    public Class<? extends IThirdPartyStatistics> getThirdPartyStatistics() {
        return thirdPartyStatistics;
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

    /**
     * Null when the app set no listener.
     */
    public InitListener getInitListener() {
        return initListener;
    }

    /** Told when the ad core has started. */
    public interface InitListener {
        void onInitFinished();
    }

    /** Gives the parameters the ad core's statistics carry. */
    public interface StatisticsParams {
        JSONObject get();
    }

    /**
     * Each setter writes straight into the one params object and returns this builder for
     * chaining. No setter checks its argument, and when a setter is called twice the last value
     * wins.
     */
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
            // The app's factory replaces NativeAdLayFactory::getNativeAdRender for every native
            // ad.
            params.nativeAdRenderFactory = factory;
            return this;
        }

        public Builder interactionRenderFactory(INativeAdRenderFactory factory) {
            // The app's factory replaces NativeAdLayFactory::getInteractionRender.
            params.interactionRenderFactory = factory;
            return this;
        }

        public Builder appVersionName(String appVersionName) {
            params.appVersionName = appVersionName;
            return this;
        }

        public Builder appVersionCode(int appVersionCode) {
            params.appVersionCode = appVersionCode;
            return this;
        }

        public Builder hostVersionCode(int hostVersionCode) {
            params.hostVersionCode = hostVersionCode;
            return this;
        }

        public Builder sdkVersionCode(int sdkVersionCode) {
            params.sdkVersionCode = sdkVersionCode;
            return this;
        }

        public Builder mediaId(String mediaId) {
            params.mediaId = mediaId;
            return this;
        }

        public Builder mediaKey(String mediaKey) {
            params.mediaKey = mediaKey;
            return this;
        }

        public Builder appName(String appName) {
            params.appName = appName;
            return this;
        }

        public Builder token(String token) {
            params.token = token;
            return this;
        }

        public Builder initListener(InitListener initListener) {
            params.initListener = initListener;
            return this;
        }

        public Builder shareAppId(String shareAppId) {
            params.shareAppId = shareAppId;
            return this;
        }

        public Builder shareAppSecret(String shareAppSecret) {
            params.shareAppSecret = shareAppSecret;
            return this;
        }

        public Builder pushAppId(String pushAppId) {
            params.pushAppId = pushAppId;
            return this;
        }

        public Builder statisticsParams(StatisticsParams statisticsParams) {
            params.statisticsParams = statisticsParams;
            return this;
        }

        public Builder pushAppKey(String pushAppKey) {
            params.pushAppKey = pushAppKey;
            return this;
        }

        public Builder rewardVideoAdId(String rewardVideoAdId) {
            params.rewardVideoAdId = rewardVideoAdId;
            return this;
        }

        public Builder fullVideoAdId(String fullVideoAdId) {
            params.fullVideoAdId = fullVideoAdId;
            return this;
        }

        public Builder interstitialAdId(String interstitialAdId) {
            params.interstitialAdId = interstitialAdId;
            return this;
        }

        public Builder bannerAdId(String bannerAdId) {
            params.bannerAdId = bannerAdId;
            return this;
        }

        public Builder feedAdId(String feedAdId) {
            params.feedAdId = feedAdId;
            return this;
        }

        public Builder nativeAdId(String nativeAdId) {
            params.nativeAdId = nativeAdId;
            return this;
        }

        public Builder drawVideoAdId(String drawVideoAdId) {
            params.drawVideoAdId = drawVideoAdId;
            return this;
        }

        public Builder splashAdId(String splashAdId) {
            params.splashAdId = splashAdId;
            return this;
        }

        public Builder newsFeedAdId(String newsFeedAdId) {
            params.newsFeedAdId = newsFeedAdId;
            return this;
        }

        public Builder exitAdId(String exitAdId) {
            params.exitAdId = exitAdId;
            return this;
        }

        public Builder signInAdId(String signInAdId) {
            params.signInAdId = signInAdId;
            return this;
        }

        public Builder taskAdId(String taskAdId) {
            params.taskAdId = taskAdId;
            return this;
        }

        public Builder withdrawAdId(String withdrawAdId) {
            params.withdrawAdId = withdrawAdId;
            return this;
        }

        public Builder lotteryAdId(String lotteryAdId) {
            params.lotteryAdId = lotteryAdId;
            return this;
        }

        public Builder statisticsAppId(String statisticsAppId) {
            params.statisticsAppId = statisticsAppId;
            return this;
        }

        public Builder showAdTag(String showAdTag) {
            params.showAdTag = showAdTag;
            return this;
        }

        public Builder androidQAdapted(boolean androidQAdapted) {
            params.androidQAdapted = androidQAdapted;
            return this;
        }

        public Builder adFeatureEnabled(boolean adFeatureEnabled) {
            params.adFeatureEnabled = adFeatureEnabled;
            return this;
        }

        public Builder thirdPartyStatistics(Class<? extends IThirdPartyStatistics> thirdPartyStatistics) {
            params.thirdPartyStatistics = thirdPartyStatistics;
            return this;
        }

        public Builder deviceId(String deviceId) {
            params.deviceId = deviceId;
            return this;
        }

        public Builder clipboardMode(int clipboardMode) {
            params.clipboardMode = clipboardMode;
            return this;
        }

        public Builder randomKeyEnabled(boolean randomKeyEnabled) {
            params.randomKeyEnabled = randomKeyEnabled;
            return this;
        }

        public Builder prejudgeCallback(PrejudgeCallback prejudgeCallback) {
            params.prejudgeCallback = prejudgeCallback;
            return this;
        }

        public Builder channelLabel(String channelLabel) {
            params.channelLabel = channelLabel;
            return this;
        }

        public Builder defaultChannelLabel(String defaultChannelLabel) {
            params.defaultChannelLabel = defaultChannelLabel;
            return this;
        }

        public Builder channelList(List<String> channelList) {
            // The caller's list itself is stored, so later changes the caller makes to it show up
            // here.
            params.channelList = channelList;
            return this;
        }

        /** A setting the app hands over under a hidden name: kept in the order it comes. */
        public Builder extra(Object value) {
            // Adds the value to the end of the list. Calling this twice with the same value keeps
            // both entries.
            params.extras.add(value);
            return this;
        }

        public AdCoreParams build() {
            // Returns the object this builder has been writing into, not a copy. Setters called on
            // the same builder after build() still change it, and a second build() returns the
            // same object.
            return params;
        }
    }
}
