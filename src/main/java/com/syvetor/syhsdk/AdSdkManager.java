/*
 * Singleton IAdService that sets up the ad core in two stages around the user's privacy agreement.
 * preInit attaches the Application and, before agreement, registers the ad platforms and image
 * loader and pre-initialises the core; after agreement it runs the full init instead. Every path
 * reads the same AdCoreParams, built once by getAdSdk from build constants, channel data and a
 * per-call AdSdkInitConfig, then cached in adSdk. init sets the launch Activity on that cached
 * object, and initAfterAgree does that and then runs the full core init. getEnabledLogConfigs
 * turns a LogConfigBean's flags into an array of log categories.
 */
package com.syvetor.syhsdk;

import android.app.Application;
import android.os.Build;

import com.blankj.utilcode.util.MetaDataUtils;
import com.syvetor.basis.componentprovider.ComponentHub;
import com.syvetor.basis.componentprovider.syh.IAdService;
import com.syvetor.basis.componentprovider.syh.bean.AdSdkInitConfig;
import com.syvetor.basis.componentprovider.syh.bean.LogConfigBean;
import com.syvetor.basis.componentprovider.syh.bean.PushParams;
import com.syvetor.basis.net.NetConfig;
import com.syvetor.basis.utils.AdFeatureSwitch;
import com.syvetor.basis.utils.AdSdkOptions;
import com.syvetor.basis.utils.AppContextHolder;
import com.syvetor.basis.utils.DebugUtils;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.AdCoreContext;
import com.telmeno.core.adcore.core.AdCoreParams;
import com.telmeno.core.adcore.core.AdSourceManager;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.gdtcore.GDTSource;
import com.telmeno.core.base.log.LogConfigE;
import com.telmeno.core.deviceActivate.DeviceActivateManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import unnamed.BaiduAdLoaderFactory;
import unnamed.CsjAdLoaderFactory;
import unnamed.GdtAdLoaderFactory;
import unnamed.KsAdLoaderFactory;
import unnamed.ConfigConstants;
import unnamed.ImageLoaderHelper;
import unnamed.ChannelGate;
import unnamed.ChannelManager;
import unnamed.NatureChannelChecker;

/**
 * desc   : 广告Sdk的初始化及所需属性的提供
 */
public class AdSdkManager implements IAdService {

    /**
     * Holder idiom: JVM class initialisation creates INSTANCE once, the first time getInstance
     * touches this class.
     */
    private static class SingletonHolder {
        private static final AdSdkManager INSTANCE = new AdSdkManager();
    }

    private AdSdkManager() {

    }

    public static AdSdkManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Lazily built by getAdSdk and then shared by preInit, init and initAfterAgree; it is never
     * reset here.
     */
    private AdCoreParams adSdk;
    /**
     * Only stored by setTestDeviceId; nothing in this class reads it back.
     */
    private String testDeviceId;

    /** Starts the ad core with the app's params; before the privacy agreement it is only pre-initialised. */
    @Override
    public void preInit(Application application, boolean beforeAgree) {
        // Attach comes first on both paths, because the params built next read resources and the
        // channel through the app context.
        AdCoreContext.attach(application);
        AdCoreParams params = getAdSdk(buildInitConfig(application));
        if (beforeAgree) {
            // the ad core's first start (the start after the agreement comes again with beforeAgree false)
            registerAdSources();
            ImageLoaderHelper.initImageLoader(application);
            AdCoreContext.preInit(application, params);
        } else {
            AdCoreContext.init(application, params);
        }
    }

    /**
     * The ad platforms, each under the name its loader factory answers to. Those names are hidden ("" in this
     * build), so each registration takes the place of the one before and Baidu's, the last, answers for all.
     */
    private static void registerAdSources() {
        AdSourceManager sources = AdSourceManager.getInstance();
        sources.addAdSource(new AdSource(StringDecoder.decrypt(new byte[]{}, new byte[]{}), KsAdLoaderFactory::createLoader));
        sources.addAdSource(new GDTSource(StringDecoder.decode(new byte[]{}, new byte[]{}), ConfigConstants.MEDIA_ID, GdtAdLoaderFactory::createAdLoader));
        sources.addAdSource(new AdSource(StringDecoder.decode(new byte[]{}, new byte[]{}), CsjAdLoaderFactory::createAdLoader));
        sources.addAdSource(new AdSource(StringDecoder.decrypt(new byte[]{}, new byte[]{}), BaiduAdLoaderFactory::createLoader));
    }

    /** The Activity an ad click or a push opens. */
    @Override
    public void init(Application application, PushParams params) {
        // Goes through getAdSdk, so if the params were already cached the new config is ignored
        // and only the activity class is set on the existing object.
        getAdSdk(buildInitConfig(application)).setActivityClass(params.launchActivity);
    }

    @Override
    public void initAfterAgree(Application application, PushParams params) {
        init(application, params);
        // init runs first so the launch activity is already set on the cached params before the
        // core starts with them.
        AdCoreContext.init(application, getAdSdk(buildInitConfig(application)));
    }

    /** The device the ad networks serve test ads to (debug builds). */
    @Override
    public void setTestDeviceId(String deviceId) {
        testDeviceId = deviceId;
    }

    /**
     * Built fresh on each call, but getAdSdk uses it only on its first call.
     */
    private static AdSdkInitConfig buildInitConfig(Application application) {
        AdSdkInitConfig config = new AdSdkInitConfig();
        config.debugMode = DebugUtils.isDebug();
        // Example: a targetSdkVersion of 28 gives false and 29 (Q) or above gives true; this reads
        // the app's declared target, not the device's version.
        config.androidQAdapted = application.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.Q;
        config.token = ComponentHub.ApiProvider.getInstance().getUserService().getToken();
        return config;
    }


    /**
     * 首次调用时构建广告Sdk参数，之后返回缓存的实例
     */
    public AdCoreParams getAdSdk(com.syvetor.basis.componentprovider.syh.bean.AdSdkInitConfig config) {
        // The config only matters on this first build; later calls return the cached params
        // whatever config they pass, so a token that changes after the first build does not reach
        // them.
        if (adSdk == null) {
            // netMode checks the test server first: test gives 0, otherwise preview gives 2, and
            // anything else gives 1, so a setup that reports both test and preview gets 0. token
            // is given twice, first as an empty literal and later with config.token, and extra is
            // called several times with different types.
            adSdk = AdCoreParams.builder()
                    .debug(config.debugMode)
                    .netMode((NetConfig.isTestServer()) ? 0 : (NetConfig.isPreviewServer() ? 2 : 1))
                    .productId(ConfigConstants.PRODUCT_ID)
                    .appVersionName(ConfigConstants.APP_VERSION_NAME)
                    .appVersionCode(ConfigConstants.APP_VERSION_CODE)
                    .hostVersionCode(ConfigConstants.APP_VERSION_CODE)
                    .sdkVersionCode(ConfigConstants.SDK_VERSION_CODE)
                    .extra(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .appKey(ConfigConstants.APP_KEY)
                    .channel(ChannelManager.getChannel(AppContextHolder.getContext()))
                    .mediaId(ConfigConstants.MEDIA_ID)
                    .mediaKey(ConfigConstants.MEDIA_KEY)
                    .defaultChannel(ConfigConstants.DEFAULT_CHANNEL)
                    .appName(AppContextHolder.getContext().getResources().getString(R.string.app_name))
                    .token("")
                    .initListener(() -> {
                        // Runs when the ad core reports its init finished and tells the ad
                        // provider through ComponentHub.
                        onSdkInit();
                    })
                    .shareAppId(ConfigConstants.SHARE_APP_ID)
                    .shareAppSecret(ConfigConstants.SHARE_APP_SECRET)
                    .pushAppId(ConfigConstants.PUSH_APP_ID)
                    .statisticsParams(() -> buildStatisticsJson())
                    .extra(null)
                    .extra(AppContextHolder.getContext().getResources().getString(R.string.app_name))
                    .extra(false)
                    .pushAppKey(ConfigConstants.PUSH_APP_KEY)
                    .rewardVideoAdId(ConfigConstants.REWARD_VIDEO_AD_ID)
                    .fullVideoAdId(ConfigConstants.FULL_VIDEO_AD_ID)
                    .interstitialAdId(ConfigConstants.INTERSTITIAL_AD_ID)
                    .bannerAdId(ConfigConstants.BANNER_AD_ID)
                    .feedAdId(ConfigConstants.FEED_AD_ID)
                    .nativeAdId(ConfigConstants.NATIVE_AD_ID)
                    .drawVideoAdId(ConfigConstants.DRAW_VIDEO_AD_ID)
                    .splashAdId(ConfigConstants.SPLASH_AD_ID)
                    .newsFeedAdId(ConfigConstants.NEWS_FEED_AD_ID)
                    .exitAdId(ConfigConstants.EXIT_AD_ID)
                    .signInAdId(ConfigConstants.SIGN_IN_AD_ID)
                    .taskAdId(ConfigConstants.TASK_AD_ID)
                    .withdrawAdId(ConfigConstants.WITHDRAW_AD_ID)
                    .lotteryAdId(ConfigConstants.LOTTERY_AD_ID)
                    .statisticsAppId(ConfigConstants.STATISTICS_APP_ID)
                    .extra(MetaDataUtils.getMetaDataInApp(StringDecoder.decode(new byte[]{}, new byte[]{})))
                    .showAdTag(ConfigConstants.SHOW_AD_TAG)
                    .extra(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .androidQAdapted(config.androidQAdapted)
                    .extra(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .adFeatureEnabled(AdFeatureSwitch.isEnabled())
                    .extra(true)
                    .thirdPartyStatistics(AdStatistics.class)
                    .deviceId(AdSdkOptions.getDeviceId())
                    .clipboardMode(AdSdkOptions.isClipboardEnabled() ? 1 : 0)
                    .extra(0)
                    .randomKeyEnabled(AdSdkOptions.isRandomKeyEnabled())
                    .prejudgeCallback(new NatureChannelChecker())
                    .token(config.token)
                    .channelLabel(ChannelGate.getChannelLabel(AppContextHolder.getContext()))
                    .defaultChannelLabel(ChannelGate.getDefaultLabel())
                    .channelList(ChannelGate.getChannelList())
            .build();
        }
        return adSdk;
    }

    /**
     * Called through the initListener lambda given to the params builder.
     */
    private static void onSdkInit() {
        ComponentHub.ApiProvider.getInstance().getAdProvider().onAdSdkInitFinished();
    }


    /**
     * Supplied as a lambda, so the JSON is built each time the ad core asks, not when the params
     * are cached. The third argument is the negation of isNatureChannel: a nature-channel device
     * passes false, and any other passes true.
     */
    private static JSONObject buildStatisticsJson() {
        // 自然量统计参数
        return NetConfig.buildStatisticsParams(AppContextHolder.getContext(), false, !DeviceActivateManager.getInstance().isNatureChannel());
    }


    /**
     * Each enabled flag adds its category in this fixed order; with no flags enabled the result is
     * an empty array, not null.
     */
    private LogConfigE[] getEnabledLogConfigs(LogConfigBean logConfig) {
        List<LogConfigE> list = new ArrayList<>();
        if (logConfig.isUserTagEnabled()) {
            list.add(LogConfigE.USER_TAG);
        }
        if (logConfig.isAdStatUploadEnabled()) {
            list.add(LogConfigE.AD_STAT_UPLOAD_TAG);
        }
        if (logConfig.isAdStatistLogEnabled()) {
            list.add(LogConfigE.AD_STATIST_LOG);
        }
        if (logConfig.isRecordAdShowCountEnabled()) {
            list.add(LogConfigE.RECORD_AD_SHOW_COUNT);
        }
        if (logConfig.isAdLoadEnabled()) {
            list.add(LogConfigE.AD_LOAD);
        }
        if (logConfig.isHighEcpmEnabled()) {
            list.add(LogConfigE.HIGH_ECPM);
        }
        if (logConfig.isNetRequestEnabled()) {
            list.add(LogConfigE.NET_REQUEST);
        }
        if (logConfig.isInnerSensorsDataEnabled()) {
            list.add(LogConfigE.INNER_SENSORS_DATA);
        }
        if (logConfig.isWindControlEnabled()) {
            list.add(LogConfigE.WIND_CONTROL);
        }
        if (logConfig.isBehaviorEnabled()) {
            list.add(LogConfigE.BEHAVIOR);
        }
        if (logConfig.isAdSourceEnabled()) {
            list.add(LogConfigE.AD_SOURCE);
        }
        if (logConfig.isPushEnabled()) {
            list.add(LogConfigE.PUSH);
        }
        if (logConfig.isAdLoaderInterceptEnabled()) {
            list.add(LogConfigE.AD_LOADER_INTERCEPT);
        }
        return list.toArray(new LogConfigE[0]);
    }
}
