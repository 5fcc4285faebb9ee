/*
 * Holds app-wide settings as static final fields that are filled once, when the class is first
 * initialized, by asking the provider returned from ProviderManager.getInstance().getProvider()
 * for each value, plus nine text values produced by StringDecoder.decode. Java runs these
 * initializers top to bottom on the first access to any field, so touching even one field runs
 * every getter in the outer class. StoragePaths reads PATH_PREFIX from here, so building its
 * plugin paths also runs this whole initialization. The nested ConfigDefaults is initialized on
 * its own, only when one of its fields is first read.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

/**
 * Every initializer calls a method, so none of these fields is a compile-time constant: callers
 * read them through the class at run time instead of having the value copied into their own code,
 * and a change in the provider after initialization never reaches these final fields.
 */
public class ConfigConstants {
    /**
     * Each TEXT value is the result of StringDecoder.decode on two byte arrays and is computed
     * once during class initialization; the arrays are built inside the initializer itself and are
     * not stored in any field of this class.
     */
    public static final String TEXT_1 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String TEXT_2 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String TEXT_3 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String TEXT_4 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String TEXT_5 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String TEXT_6 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String TEXT_7 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String TEXT_8 = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * TEXT_9 closes the decoded group; the TEXT values are computed before any provider getter, so
     * a failure in StringDecoder.decode stops initialization before the provider is ever asked.
     */
    public static final String TEXT_9 = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * From here on each value is fetched by its own ProviderManager.getInstance().getProvider()
     * call, so the provider has to be in place before the first access to this class; if any
     * getter throws, class initialization fails with ExceptionInInitializerError and later uses of
     * the class fail with NoClassDefFoundError instead of retrying.
     */
    public static final int INT_SETTING_1 = ProviderManager.getInstance().getProvider().getIntSetting1();
    public static final String STRING_SETTING_1 = ProviderManager.getInstance().getProvider().getStringSetting1();
    public static final String STRING_SETTING_2 = ProviderManager.getInstance().getProvider().getStringSetting2();
    public static final String STRING_SETTING_3 = ProviderManager.getInstance().getProvider().getStringSetting3();
    public static final String STRING_SETTING_4 = ProviderManager.getInstance().getProvider().getStringSetting4();
    public static final String STRING_SETTING_5 = ProviderManager.getInstance().getProvider().getStringSetting5();
    public static final String STRING_SETTING_6 = ProviderManager.getInstance().getProvider().getStringSetting6();
    public static final String STRING_SETTING_7 = ProviderManager.getInstance().getProvider().getStringSetting7();
    public static final String STRING_SETTING_8 = ProviderManager.getInstance().getProvider().getStringSetting8();
    public static final String STRING_SETTING_9 = ProviderManager.getInstance().getProvider().getStringSetting9();
    public static final String STRING_SETTING_10 = ProviderManager.getInstance().getProvider().getStringSetting10();
    public static final String STRING_SETTING_11 = ProviderManager.getInstance().getProvider().getStringSetting11();
    public static final String STRING_SETTING_12 = ProviderManager.getInstance().getProvider().getStringSetting12();
    public static final String STRING_SETTING_13 = ProviderManager.getInstance().getProvider().getStringSetting13();
    public static final String STRING_SETTING_14 = ProviderManager.getInstance().getProvider().getStringSetting14();
    public static final String STRING_SETTING_15 = ProviderManager.getInstance().getProvider().getStringSetting15();
    public static final String STRING_SETTING_16 = ProviderManager.getInstance().getProvider().getStringSetting16();
    public static final String STRING_SETTING_17 = ProviderManager.getInstance().getProvider().getStringSetting17();
    public static final String STRING_SETTING_18 = ProviderManager.getInstance().getProvider().getStringSetting18();
    public static final String STRING_SETTING_19 = ProviderManager.getInstance().getProvider().getStringSetting19();
    public static final String STRING_SETTING_20 = ProviderManager.getInstance().getProvider().getStringSetting20();
    public static final String STRING_SETTING_21 = ProviderManager.getInstance().getProvider().getStringSetting21();
    public static final String STRING_SETTING_22 = ProviderManager.getInstance().getProvider().getStringSetting22();
    public static final String STRING_SETTING_23 = ProviderManager.getInstance().getProvider().getStringSetting23();
    public static final String STRING_SETTING_24 = ProviderManager.getInstance().getProvider().getStringSetting24();
    public static final String STRING_SETTING_25 = ProviderManager.getInstance().getProvider().getStringSetting25();
    /**
     * LONG_SETTING is the only long field here; its getter runs at this point in the declaration
     * order, between the string settings around it.
     */
    public static final long LONG_SETTING = ProviderManager.getInstance().getProvider().getLongSetting();
    public static final String STRING_SETTING_26 = ProviderManager.getInstance().getProvider().getStringSetting26();
    public static final String STRING_SETTING_27 = ProviderManager.getInstance().getProvider().getStringSetting27();
    public static final String STRING_SETTING_28 = ProviderManager.getInstance().getProvider().getStringSetting28();
    public static final String STRING_SETTING_29 = ProviderManager.getInstance().getProvider().getStringSetting29();
    public static final String STRING_SETTING_30 = ProviderManager.getInstance().getProvider().getStringSetting30();
    public static final String STRING_SETTING_31 = ProviderManager.getInstance().getProvider().getStringSetting31();
    /**
     * 存储路径中使用的前缀
     */
    public static final String PATH_PREFIX = ProviderManager.getInstance().getProvider().getPathPrefix();
    /**
     * No initializer in this class reads another of its fields, so reordering declarations changes
     * only the order in which provider getters are called, not any value; an initializer that read
     * a field declared below it would see null or 0.
     */
    public static final int INT_SETTING_2 = ProviderManager.getInstance().getProvider().getIntSetting2();
    public static final String STRING_SETTING_32 = ProviderManager.getInstance().getProvider().getStringSetting32();
    public static final String STRING_SETTING_33 = ProviderManager.getInstance().getProvider().getStringSetting33();
    public static final String STRING_SETTING_34 = ProviderManager.getInstance().getProvider().getStringSetting34();
    public static final String STRING_SETTING_35 = ProviderManager.getInstance().getProvider().getStringSetting35();
    public static final String STRING_SETTING_36 = ProviderManager.getInstance().getProvider().getStringSetting36();
    public static final String STRING_SETTING_37 = ProviderManager.getInstance().getProvider().getStringSetting37();
    public static final String STRING_SETTING_38 = ProviderManager.getInstance().getProvider().getStringSetting38();
    public static final String STRING_SETTING_39 = ProviderManager.getInstance().getProvider().getStringSetting39();
    public static final String STRING_SETTING_40 = ProviderManager.getInstance().getProvider().getStringSetting40();
    public static final String STRING_SETTING_41 = ProviderManager.getInstance().getProvider().getStringSetting41();
    public static final String STRING_SETTING_42 = ProviderManager.getInstance().getProvider().getStringSetting42();
    public static final String STRING_SETTING_43 = ProviderManager.getInstance().getProvider().getStringSetting43();
    public static final String STRING_SETTING_44 = ProviderManager.getInstance().getProvider().getStringSetting44();
    public static final String STRING_SETTING_45 = ProviderManager.getInstance().getProvider().getStringSetting45();
    public static final String STRING_SETTING_46 = ProviderManager.getInstance().getProvider().getStringSetting46();
    public static final String STRING_SETTING_47 = ProviderManager.getInstance().getProvider().getStringSetting47();
    public static final String STRING_SETTING_48 = ProviderManager.getInstance().getProvider().getStringSetting48();
    public static final String STRING_SETTING_49 = ProviderManager.getInstance().getProvider().getStringSetting49();
    public static final String STRING_SETTING_50 = ProviderManager.getInstance().getProvider().getStringSetting50();
    public static final String STRING_SETTING_51 = ProviderManager.getInstance().getProvider().getStringSetting51();
    public static final String STRING_SETTING_52 = ProviderManager.getInstance().getProvider().getStringSetting52();
    public static final String STRING_SETTING_53 = ProviderManager.getInstance().getProvider().getStringSetting53();
    public static final String STRING_SETTING_54 = ProviderManager.getInstance().getProvider().getStringSetting54();
    public static final int INT_SETTING_3 = ProviderManager.getInstance().getProvider().getIntSetting3();
    public static final String STRING_SETTING_55 = ProviderManager.getInstance().getProvider().getStringSetting55();

    /**
     * The app, SDK and platform identifiers start here; like the numbered settings, each is read
     * once and stays the same for as long as the class is loaded.
     */
    public static final int APP_VERSION_CODE = ProviderManager.getInstance().getProvider().getAppVersionCode();
    public static final int SDK_VERSION_CODE = ProviderManager.getInstance().getProvider().getSdkVersionCode();
    public static final String PLATFORM_CODE = ProviderManager.getInstance().getProvider().getPlatformCode();
    public static final String APP_ID = ProviderManager.getInstance().getProvider().getAppId();
    public static final String NOTIFICATION_SEED = ProviderManager.getInstance().getProvider().getNotificationSeed();
    /**
     * ROOT_DIR_NAME and SUB_DIR_NAME come from the provider and are separate from the StoragePaths
     * directories, which use decoded names and PATH_PREFIX instead.
     */
    public static final String ROOT_DIR_NAME = ProviderManager.getInstance().getProvider().getRootDirName();
    public static final String SUB_DIR_NAME = ProviderManager.getInstance().getProvider().getSubDirName();
    public static final String UMENG_PUSH_SECRET = ProviderManager.getInstance().getProvider().getUmengPushSecret();
    public static final String PRODUCT_ID = ProviderManager.getInstance().getProvider().getProductId();
    public static final String APP_VERSION_NAME = ProviderManager.getInstance().getProvider().getAppVersionName();
    public static final String APP_KEY = ProviderManager.getInstance().getProvider().getAppKey();
    public static final String MEDIA_ID = ProviderManager.getInstance().getProvider().getMediaId();
    public static final String MEDIA_KEY = ProviderManager.getInstance().getProvider().getMediaKey();
    public static final String DEFAULT_CHANNEL = ProviderManager.getInstance().getProvider().getDefaultChannel();
    public static final String SHARE_APP_ID = ProviderManager.getInstance().getProvider().getShareAppId();
    public static final String SHARE_APP_SECRET = ProviderManager.getInstance().getProvider().getShareAppSecret();
    public static final String PUSH_APP_ID = ProviderManager.getInstance().getProvider().getPushAppId();
    public static final String PUSH_APP_KEY = ProviderManager.getInstance().getProvider().getPushAppKey();
    /**
     * Ad slot IDs follow, one provider getter per slot; each value is kept exactly as the provider
     * returns it, with no check here for null or empty text.
     */
    public static final String REWARD_VIDEO_AD_ID = ProviderManager.getInstance().getProvider().getRewardVideoAdId();
    public static final String FULL_VIDEO_AD_ID = ProviderManager.getInstance().getProvider().getFullVideoAdId();
    public static final String INTERSTITIAL_AD_ID = ProviderManager.getInstance().getProvider().getInterstitialAdId();
    public static final String BANNER_AD_ID = ProviderManager.getInstance().getProvider().getBannerAdId();
    public static final String FEED_AD_ID = ProviderManager.getInstance().getProvider().getFeedAdId();
    public static final String NATIVE_AD_ID = ProviderManager.getInstance().getProvider().getNativeAdId();
    public static final String DRAW_VIDEO_AD_ID = ProviderManager.getInstance().getProvider().getDrawVideoAdId();
    public static final String SPLASH_AD_ID = ProviderManager.getInstance().getProvider().getSplashAdId();
    public static final String NEWS_FEED_AD_ID = ProviderManager.getInstance().getProvider().getNewsFeedAdId();
    public static final String EXIT_AD_ID = ProviderManager.getInstance().getProvider().getExitAdId();
    public static final String SIGN_IN_AD_ID = ProviderManager.getInstance().getProvider().getSignInAdId();
    public static final String TASK_AD_ID = ProviderManager.getInstance().getProvider().getTaskAdId();
    public static final String WITHDRAW_AD_ID = ProviderManager.getInstance().getProvider().getWithdrawAdId();
    public static final String LOTTERY_AD_ID = ProviderManager.getInstance().getProvider().getLotteryAdId();
    public static final String STATISTICS_APP_ID = ProviderManager.getInstance().getProvider().getStatisticsAppId();
    /**
     * SHOW_AD_TAG is the last field of the outer class, so its getter is the final call made
     * before the outer initialization completes.
     */
    public static final String SHOW_AD_TAG = ProviderManager.getInstance().getProvider().getShowAdTag();

    /**
     * Kept in a nested class so that the outer initialization does not run its two getters; they
     * run only when DEFAULT_NAME or DEFAULT_CODE is first read, which may happen later or without
     * any access to the outer fields, and reading them does not initialize ConfigConstants itself.
     */
    public static class ConfigDefaults {
        /**
         * DEFAULT_NAME is read first and DEFAULT_CODE second, in declaration order; if the name
         * getter throws, the code getter never runs and the whole nested class fails to
         * initialize.
         */
        public static final String DEFAULT_NAME = ProviderManager.getInstance().getProvider().getDefaultName();
        public static final int DEFAULT_CODE = ProviderManager.getInstance().getProvider().getDefaultCode();
    }
}
