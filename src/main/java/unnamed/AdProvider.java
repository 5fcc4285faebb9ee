package unnamed;

/**
 * Hands the app's own settings to {@link ConfigConstants}; the app sets one with
 * {@code ProviderManager.getInstance().setProvider(..)} before ConfigConstants is read.
 */
public interface AdProvider {

    /**
     * There are no default methods, so an implementation must answer every getter before
     * ConfigConstants is first read.
     */
    int getDefaultCode();

    String getDefaultName();

    /**
     * The numbered settings carry no meaning in their names. Keep each number's meaning matched to
     * what reads it in ConfigConstants.
     */
    int getIntSetting1();

    int getIntSetting2();

    int getIntSetting3();

    long getLongSetting();

    String getPathPrefix();

    String getStringSetting1();

    String getStringSetting2();

    String getStringSetting3();

    String getStringSetting4();

    String getStringSetting5();

    String getStringSetting6();

    String getStringSetting7();

    String getStringSetting8();

    String getStringSetting9();

    String getStringSetting10();

    String getStringSetting11();

    String getStringSetting12();

    String getStringSetting13();

    String getStringSetting14();

    String getStringSetting15();

    String getStringSetting16();

    String getStringSetting17();

    String getStringSetting18();

    String getStringSetting19();

    String getStringSetting20();

    String getStringSetting21();

    String getStringSetting22();

    String getStringSetting23();

    String getStringSetting24();

    String getStringSetting25();

    String getStringSetting26();

    String getStringSetting27();

    String getStringSetting28();

    String getStringSetting29();

    String getStringSetting30();

    String getStringSetting31();

    String getStringSetting32();

    String getStringSetting33();

    String getStringSetting34();

    String getStringSetting35();

    String getStringSetting36();

    String getStringSetting37();

    String getStringSetting38();

    String getStringSetting39();

    String getStringSetting40();

    String getStringSetting41();

    String getStringSetting42();

    String getStringSetting43();

    String getStringSetting44();

    String getStringSetting45();

    String getStringSetting46();

    String getStringSetting47();

    String getStringSetting48();

    String getStringSetting49();

    String getStringSetting50();

    String getStringSetting51();

    String getStringSetting52();

    String getStringSetting53();

    String getStringSetting54();

    String getStringSetting55();

    /**
     * Version codes are ints; getAppVersionName returns the display form.
     */
    int getAppVersionCode();

    int getSdkVersionCode();

    String getPlatformCode();

    String getAppId();

    String getNotificationSeed();

    String getRootDirName();

    String getSubDirName();

    String getUmengPushSecret();

    String getProductId();

    String getAppVersionName();

    String getAppKey();

    String getMediaId();

    String getMediaKey();

    String getDefaultChannel();

    String getShareAppId();

    String getShareAppSecret();

    String getPushAppId();

    String getPushAppKey();

    /**
     * One ad position id per placement kind. A provider with no id for a kind still has to return
     * something.
     */
    String getRewardVideoAdId();

    String getFullVideoAdId();

    String getInterstitialAdId();

    String getBannerAdId();

    String getFeedAdId();

    String getNativeAdId();

    String getDrawVideoAdId();

    String getSplashAdId();

    String getNewsFeedAdId();

    String getExitAdId();

    String getSignInAdId();

    String getTaskAdId();

    String getWithdrawAdId();

    String getLotteryAdId();

    String getStatisticsAppId();

    String getShowAdTag();
}
