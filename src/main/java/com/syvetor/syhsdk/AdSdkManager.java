package com.syvetor.syhsdk;

import com.blankj.utilcode.util.MetaDataUtils;
import com.syvetor.basis.componentprovider.ComponentHub;
import com.syvetor.basis.componentprovider.syh.bean.LogConfigBean;
import com.syvetor.basis.net.NetConfig;
import com.syvetor.basis.utils.AdFeatureSwitch;
import com.syvetor.basis.utils.AdSdkOptions;
import com.syvetor.basis.utils.AppContextHolder;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.c;
import com.telmeno.core.adcore.core.i;
import com.telmeno.core.adcore.core.j;
import com.telmeno.core.base.log.LogConfigE;
import com.telmeno.core.deviceActivate.DeviceActivateManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import unnamed.ConfigConstants;
import unnamed.ChannelGate;
import unnamed.ChannelManager;
import unnamed.NatureChannelChecker;

/**
 * desc   : 广告Sdk的初始化及所需属性的提供
 */
public class AdSdkManager {

    private static class SingletonHolder {
        private static final AdSdkManager INSTANCE = new AdSdkManager();
    }

    private AdSdkManager() {

    }

    public static AdSdkManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private i adSdk;


    /**
     * 首次调用时构建广告Sdk参数，之后返回缓存的实例
     */
    public i getAdSdk(com.syvetor.basis.componentprovider.syh.bean.AdSdkInitConfig config) {
        if (adSdk == null) {
            adSdk = i.K()
                    .a(config.debugMode)
                    .a((NetConfig.isTestServer()) ? 0 : (NetConfig.isPreviewServer() ? 2 : 1))
                    .a(ConfigConstants.PRODUCT_ID)
                    .b(ConfigConstants.APP_VERSION_NAME)
                    .c(ConfigConstants.APP_VERSION_CODE)
                    .d(ConfigConstants.APP_VERSION_CODE)
                    .Q(ConfigConstants.SDK_VERSION_CODE)
                    .aj(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .m(ConfigConstants.APP_KEY)
                    .p(ChannelManager.getChannel(AppContextHolder.getContext()))
                    .u(ConfigConstants.MEDIA_ID)
                    .b(ConfigConstants.MEDIA_KEY)
                    .c(ConfigConstants.DEFAULT_CHANNEL)
                    .s(AppContextHolder.getContext().getResources().getString(R.string.app_name))
                    .r("")
                    .a((j.a) () -> {
                        onSdkInit();
                    })
                    .g(ConfigConstants.SHARE_APP_ID)
                    .h(ConfigConstants.SHARE_APP_SECRET)
                    .v(ConfigConstants.PUSH_APP_ID)
                    .a((c) () -> buildStatisticsJson())
                    .a((com.telmeno.core.adcore.core.b) null)
                    .ai(AppContextHolder.getContext().getResources().getString(R.string.app_name))
                    .j(false)
                    .G(ConfigConstants.PUSH_APP_KEY)
                    .A(ConfigConstants.REWARD_VIDEO_AD_ID)
                    .B(ConfigConstants.FULL_VIDEO_AD_ID)
                    .H(ConfigConstants.INTERSTITIAL_AD_ID)
                    .j(ConfigConstants.BANNER_AD_ID)
                    .k(ConfigConstants.FEED_AD_ID)
                    .l(ConfigConstants.NATIVE_AD_ID)
                    .K(ConfigConstants.DRAW_VIDEO_AD_ID)
                    .L(ConfigConstants.SPLASH_AD_ID)
                    .M(ConfigConstants.NEWS_FEED_AD_ID)
                    .P(ConfigConstants.EXIT_AD_ID)
                    .O(ConfigConstants.SIGN_IN_AD_ID)
                    .ah(ConfigConstants.TASK_AD_ID)
                    .ag(ConfigConstants.WITHDRAW_AD_ID)
                    .C(ConfigConstants.LOTTERY_AD_ID)
                    .f(ConfigConstants.STATISTICS_APP_ID)
                    .S(MetaDataUtils.getMetaDataInApp(StringDecoder.decode(new byte[]{}, new byte[]{})))
                    .T(ConfigConstants.SHOW_AD_TAG)
                    .t(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .c(config.androidQAdapted)
                    .z(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .k(AdFeatureSwitch.isEnabled())
                    .b(true)
                    .a(AdStatistics.class)
                    .m(AdSdkOptions.getDeviceId())
                    .f(AdSdkOptions.isClipboardEnabled() ? 1 : 0)
                    .g(0)
                    .c(AdSdkOptions.isRandomKeyEnabled())
                    .a(new NatureChannelChecker())
                    .r(config.token)
                    .Z(ChannelGate.getChannelLabel(AppContextHolder.getContext()))
                    .Y(ChannelGate.getDefaultLabel())
                    .a(ChannelGate.getChannelList())
            .a();
        }
        return adSdk;
    }

    private static void onSdkInit() {
        ComponentHub.ApiProvider.getInstance().getAdProvider().onAdSdkInitFinished();
    }


    private static JSONObject buildStatisticsJson() {
        // 自然量统计参数
        return NetConfig.buildStatisticsParams(AppContextHolder.getContext(), false, !DeviceActivateManager.getInstance().isNatureChannel());
    }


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
