package com.syvetor.main;

import com.syvetor.vipgift.AppConfig;

import unnamed.AdProvider;

/**
 * The app's settings that {@link unnamed.ConfigConstants} hands to the ad core, the channel gate and the app: set by
 * {@link MainApplication} before anything reads them. The versions come from the app's build ({@link AppConfig}) and
 * the ad core's; the first commit holds none of the app's ids, keys and codes (its build's own, in AppConfig, are
 * empty too), so they stay empty and zero.
 */
public class MainAdProvider implements AdProvider {

    /**
     * Every getter returns a constant, so it gives the same result at any point of startup and
     * from any thread.
     */
    @Override
    public int getDefaultCode() {
        return 0;
    }

    @Override
    public String getDefaultName() {
        return "";
    }

    @Override
    public int getIntSetting1() {
        return 0;
    }

    @Override
    public int getIntSetting2() {
        return 0;
    }

    @Override
    public int getIntSetting3() {
        return 0;
    }

    @Override
    public long getLongSetting() {
        return 0L;
    }

    @Override
    public String getPathPrefix() {
        return "";
    }

    @Override
    public String getStringSetting1() {
        return "";
    }

    @Override
    public String getStringSetting2() {
        return "";
    }

    @Override
    public String getStringSetting3() {
        return "";
    }

    @Override
    public String getStringSetting4() {
        return "";
    }

    @Override
    public String getStringSetting5() {
        return "";
    }

    @Override
    public String getStringSetting6() {
        return "";
    }

    @Override
    public String getStringSetting7() {
        return "";
    }

    @Override
    public String getStringSetting8() {
        return "";
    }

    @Override
    public String getStringSetting9() {
        return "";
    }

    @Override
    public String getStringSetting10() {
        return "";
    }

    @Override
    public String getStringSetting11() {
        return "";
    }

    @Override
    public String getStringSetting12() {
        return "";
    }

    @Override
    public String getStringSetting13() {
        return "";
    }

    @Override
    public String getStringSetting14() {
        return "";
    }

    @Override
    public String getStringSetting15() {
        return "";
    }

    @Override
    public String getStringSetting16() {
        return "";
    }

    @Override
    public String getStringSetting17() {
        return "";
    }

    @Override
    public String getStringSetting18() {
        return "";
    }

    @Override
    public String getStringSetting19() {
        return "";
    }

    @Override
    public String getStringSetting20() {
        return "";
    }

    @Override
    public String getStringSetting21() {
        return "";
    }

    @Override
    public String getStringSetting22() {
        return "";
    }

    @Override
    public String getStringSetting23() {
        return "";
    }

    @Override
    public String getStringSetting24() {
        return "";
    }

    @Override
    public String getStringSetting25() {
        return "";
    }

    @Override
    public String getStringSetting26() {
        return "";
    }

    @Override
    public String getStringSetting27() {
        return "";
    }

    @Override
    public String getStringSetting28() {
        return "";
    }

    @Override
    public String getStringSetting29() {
        return "";
    }

    @Override
    public String getStringSetting30() {
        return "";
    }

    @Override
    public String getStringSetting31() {
        return "";
    }

    @Override
    public String getStringSetting32() {
        return "";
    }

    @Override
    public String getStringSetting33() {
        return "";
    }

    @Override
    public String getStringSetting34() {
        return "";
    }

    @Override
    public String getStringSetting35() {
        return "";
    }

    @Override
    public String getStringSetting36() {
        return "";
    }

    @Override
    public String getStringSetting37() {
        return "";
    }

    @Override
    public String getStringSetting38() {
        return "";
    }

    @Override
    public String getStringSetting39() {
        return "";
    }

    @Override
    public String getStringSetting40() {
        return "";
    }

    @Override
    public String getStringSetting41() {
        return "";
    }

    @Override
    public String getStringSetting42() {
        return "";
    }

    @Override
    public String getStringSetting43() {
        return "";
    }

    @Override
    public String getStringSetting44() {
        return "";
    }

    @Override
    public String getStringSetting45() {
        return "";
    }

    @Override
    public String getStringSetting46() {
        return "";
    }

    @Override
    public String getStringSetting47() {
        return "";
    }

    @Override
    public String getStringSetting48() {
        return "";
    }

    @Override
    public String getStringSetting49() {
        return "";
    }

    @Override
    public String getStringSetting50() {
        return "";
    }

    @Override
    public String getStringSetting51() {
        return "";
    }

    @Override
    public String getStringSetting52() {
        return "";
    }

    @Override
    public String getStringSetting53() {
        return "";
    }

    @Override
    public String getStringSetting54() {
        return "";
    }

    @Override
    public String getStringSetting55() {
        return "";
    }

    @Override
    public int getAppVersionCode() {
        // Follows the app's build, so it changes with each release without edits here.
        return AppConfig.VERSION_CODE;
    }

    @Override
    public int getSdkVersionCode() {
        // The ad core's own build version, read from its BuildConfig, so it always matches the
        // library that is linked.
        return com.telmeno.core.BuildConfig.VERSION_CODE;
    }

    @Override
    public String getPlatformCode() {
        return "";
    }

    @Override
    public String getAppId() {
        return "";
    }

    /** A number as text (the drama notification parses it into its id): zero, as the number settings are. */
    @Override
    public String getNotificationSeed() {
        // Must stay text that parses as a number; changing it to anything else breaks its reader's
        // parse.
        return "0";
    }

    @Override
    public String getRootDirName() {
        return "";
    }

    @Override
    public String getSubDirName() {
        return "";
    }

    @Override
    public String getUmengPushSecret() {
        return "";
    }

    @Override
    public String getProductId() {
        return "";
    }

    @Override
    public String getAppVersionName() {
        // Same source as the version code, so the name and the code stay in step.
        return AppConfig.VERSION_NAME;
    }

    @Override
    public String getAppKey() {
        // Taken from AppConfig like the versions, so the key is set in one place along with the
        // build.
        return AppConfig.APP_KEY;
    }

    @Override
    public String getMediaId() {
        return "";
    }

    @Override
    public String getMediaKey() {
        return "";
    }

    @Override
    public String getDefaultChannel() {
        return "";
    }

    @Override
    public String getShareAppId() {
        return "";
    }

    @Override
    public String getShareAppSecret() {
        return "";
    }

    @Override
    public String getPushAppId() {
        return "";
    }

    @Override
    public String getPushAppKey() {
        return "";
    }

    @Override
    public String getRewardVideoAdId() {
        return "";
    }

    @Override
    public String getFullVideoAdId() {
        return "";
    }

    @Override
    public String getInterstitialAdId() {
        return "";
    }

    @Override
    public String getBannerAdId() {
        return "";
    }

    @Override
    public String getFeedAdId() {
        return "";
    }

    @Override
    public String getNativeAdId() {
        return "";
    }

    @Override
    public String getDrawVideoAdId() {
        return "";
    }

    @Override
    public String getSplashAdId() {
        return "";
    }

    @Override
    public String getNewsFeedAdId() {
        return "";
    }

    @Override
    public String getExitAdId() {
        return "";
    }

    @Override
    public String getSignInAdId() {
        return "";
    }

    @Override
    public String getTaskAdId() {
        return "";
    }

    @Override
    public String getWithdrawAdId() {
        return "";
    }

    @Override
    public String getLotteryAdId() {
        return "";
    }

    @Override
    public String getStatisticsAppId() {
        return "";
    }

    @Override
    public String getShowAdTag() {
        return "";
    }
}
