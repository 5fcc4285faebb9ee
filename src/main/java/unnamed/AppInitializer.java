/*
 * Drives the app's startup in stages that share this singleton and a static consent flag. init
 * registers every service implementation with the component hub, then sets up MMKV, the Umeng
 * pre-init and logging; startWithConfig relies on that registration and initializes utilities,
 * push, ads and the widget, then fetches remote config. Device reporting, full Umeng and crash
 * setup and post-agreement ad work go through reportDeviceInfo, which runs from startWithConfig
 * when consent is already stored, or from startDataCollection when consent is given later. The
 * initialized flag lets startDataCollection skip that work once it has run.
 */
package unnamed;

import android.app.Application;
import android.os.Build;
import android.text.TextUtils;

import com.blankj.utilcode.util.MetaDataUtils;
import com.syvetor.basis.componentprovider.ComponentHub;
import com.syvetor.basis.componentprovider.account.IAccountProvider;
import com.syvetor.basis.componentprovider.account.IAuthProvider;
import com.syvetor.basis.componentprovider.account.IUserService;
import com.syvetor.basis.componentprovider.account.IPhoneBindService;
import com.syvetor.basis.componentprovider.debug.IDebugProvider;
import com.syvetor.basis.componentprovider.device.IDeviceProvider;
import com.syvetor.basis.componentprovider.main.IConfigService;
import com.syvetor.basis.componentprovider.main.IMatchService;
import com.syvetor.basis.componentprovider.main.IMigrationService;
import com.syvetor.basis.componentprovider.main.IWidgetService;
import com.syvetor.basis.componentprovider.syh.IAdService;
import com.syvetor.basis.componentprovider.main.IMainBusinessService;
import com.syvetor.basis.componentprovider.push.EmptyPushService;
import com.syvetor.basis.componentprovider.push.IBusyProvider;
import com.syvetor.basis.componentprovider.push.IPushService;
import com.syvetor.basis.componentprovider.statistics.IStatisticsProvider;
import com.syvetor.basis.componentprovider.syh.ICacheComponent;
import com.syvetor.basis.componentprovider.syh.ISyhService;
import com.syvetor.basis.net.NetUtils;
import com.syvetor.basis.net.download.update.ForceUpdateHandler;
import com.syvetor.basis.utils.AppContextHolder;
import com.syvetor.basis.utils.AppSettings;
import com.syvetor.basis.utils.CacheManager;
import com.syvetor.basis.utils.DebugUtils;
import com.syvetor.basis.utils.DeviceUtils;
import com.syvetor.basis.utils.UnitUtils;
import com.syvetor.basis.utils.ViewHelper;
import com.syvetor.bugly.CrashReportHelper;
import com.syvetor.drama.debug.DebugSettings;
import com.syvetor.drama.router.DramaMainBusinessService;
import com.syvetor.main.MainActivity;
import com.syvetor.main.service.ConfigService;
import com.syvetor.main.service.DeviceProvider;
import com.syvetor.main.service.MatchService;
import com.syvetor.main.service.MigrationService;
import com.syvetor.main.service.PhoneBindService;
import com.syvetor.main.service.WidgetService;
import com.syvetor.syhsdk.AdSdkManager;
import com.syvetor.syhsdk.SyhService;
import com.syvetor.vipgift.StringDecoder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.tencent.mmkv.MMKV;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.umcrash.UMCrash;
import com.umeng.umcrash.UMCrashCallback;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.FormatStrategy;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;

import org.json.JSONObject;

import com.syvetor.basis.componentprovider.thridggsdk.IDramaService;
import com.syvetor.thridggsdk.DPDramaService;

/**
 * 应用初始化器
 */
public class AppInitializer {

    /**
     * Reading the holder's field creates the one instance when this class is initialized. The
     * constructor reads AppContextHolder, so the application must be stored there before
     * getInstance is first called.
     */
    private static final AppInitializer instance = InstanceHolder.instance;

    /**
     * The application captured once at construction and reused by every initialization step.
     */
    private final Application context;
    /**
     * Null until startWithConfig stores the caller's parameters. initComponents dereferences it,
     * so it must only run after that assignment.
     */
    private com.syvetor.basis.componentprovider.syh.bean.PushParams pushConfig;

    private AppInitializer() {
        this.context = AppContextHolder.getApplication();
    }

    public static AppInitializer getInstance() {
        return instance;
    }

    /**
     * 初始化Application级别
     */
    public void init() {
        // 注册各模块的服务
        registerServices();

        // 初始化MMKV存储
        MMKV.initialize(context);

        // 预初始化友盟
        preInitUmeng();

        // 初始化日志
        initLogging();

        // 注册前后台监听
        AppForegroundTracker.getInstance().register(context);
    }

    /**
     * 向ComponentHub注册各服务的实现
     */
    private void registerServices() {
        // Several interfaces share one object: AccountManager backs the user, account and state
        // services, and one SyhService backs both ISyhService and ICacheComponent. DebugSettings
        // is created twice, once for IDebugProvider and once for IDebugService. With
        // EmptyPushService registered here, startWithConfig's instanceof check skips notification
        // channel creation.
        ComponentHub.ApiProvider hub = ComponentHub.ApiProvider.getInstance();
        hub.register(IPushService.class, new EmptyPushService());
        hub.register(IUserService.class, AccountManager.getInstance());
        hub.register(IAccountProvider.class, AccountManager.getInstance());
        hub.register(IAuthProvider.class, LoginManager.getInstance());
        hub.register(IBusyProvider.class, PushGate.getInstance());
        hub.register(IStatisticsProvider.class, StatManager.getInstance(context));
        hub.register(IDebugProvider.class, new DebugSettings());
        hub.register(IMainBusinessService.class, new DramaMainBusinessService());
        SyhService syhService = new SyhService();
        hub.register(ISyhService.class, syhService);
        hub.register(ICacheComponent.class, syhService);
        hub.register(IDramaService.class, new DPDramaService());
        hub.register(IAdService.class, AdSdkManager.getInstance());
        hub.register(IDeviceProvider.class, new DeviceProvider());
        hub.register(IPhoneBindService.class, new PhoneBindService());
        hub.register(IMatchService.class, new MatchService());
        hub.register(IWidgetService.class, new WidgetService());
        hub.register(IMigrationService.class, new MigrationService());
        hub.register(IConfigService.class, new ConfigService());
        hub.register(com.syvetor.basis.componentprovider.syh.IAdProvider.class, new com.syvetor.thridggsdk.DPAdProvider());
        hub.register(com.syvetor.basis.componentprovider.debug.IDebugService.class, new DebugSettings());
        hub.register(com.syvetor.basis.componentprovider.main.IAppService.class, new com.syvetor.main.service.AppService());
        hub.register(com.syvetor.basis.componentprovider.main.IGiftFlowService.class, new com.syvetor.main.service.GiftFlowService());
        hub.register(com.syvetor.basis.componentprovider.main.IStateService.class, AccountManager.getInstance());
        hub.register(com.syvetor.basis.componentprovider.main.IDialogProvider.class, new com.syvetor.main.service.DialogProvider());
    }

    /**
     * 开始初始化核心模块
     */
    public void startWithConfig(com.syvetor.basis.componentprovider.syh.bean.PushParams config) {
        // Stored before initComponents runs further down, which fills in its options and launch
        // activity and passes it to the ad service.
        this.pushConfig = config;

        // Phone binding is requested here on every start and again in reportDeviceInfo once
        // consent exists.
        ComponentHub.ApiProvider.getInstance()
                .getPhoneBindService().bindPhone();

        // 工具类初始化
        UnitUtils.init(context);
        ViewHelper.init(context);

        // 注册通道
        {
            // init is called on whichever push implementation is registered, including the empty
            // one.
            IPushService service = ComponentHub.ApiProvider.getInstance().getPushService();
            service.init(context);
            if (!(service instanceof EmptyPushService)) {
                // The channel is created only for a real push implementation, not for the no-op
                // placeholder.
                NotificationHelper.getInstance(context).createChannel(ForceUpdateHandler.getInstance(), true, true);
            }
        }

        // 异步Push初始化
        TaskScheduler.runAsync(AppInitializer::initPushAsync);

        // 组件初始化
        initComponents();

        // 隐私协议已同意 - 立即执行完整初始化
        if (AppSettings.getInstance().isPrivacyAgreed()) {
            // Set before reportDeviceInfo so that a later startDataCollection call returns at once
            // and does not report twice.
            initialized = true;
            reportDeviceInfo();
        }

        // 获取远程配置
        fetchConfig();
    }

    /**
     * Run via TaskScheduler.runAsync. It defers the user service init through runLater and
     * initializes CacheManager directly.
     */
    private static void initPushAsync() {
        TaskScheduler.runLater(AppInitializer::initPush);
        CacheManager.init();
    }

    private static void initPush() {
        ComponentHub.ApiProvider.getInstance().getUserService().init();
    }

    // ============ 隐私协议后初始化 ============

    /**
     * 用户同意隐私协议后开启数据采集
     */
    public void startDataCollection() {
        // Also true when startWithConfig found consent already stored, so this method's work
        // happens at most once per process.
        if (initialized) return;
        initialized = true;

        // 标记已同意
        AppSettings.getInstance().agreePrivacy();

        // Consent is saved first, so the next startWithConfig takes the immediate reporting path.
        reportDeviceInfo();

        // Sensors collection is enabled only on this later-consent path. The identify id is the
        // app id plus a decoded string plus the Android ID, the same composition reportDeviceInfo
        // has just used.
        SensorsDataAPI.sharedInstance().enableDataCollect();
        SensorsDataAPI.sharedInstance().identify(ConfigConstants.APP_ID + StringDecoder.decode(new byte[]{}, new byte[]{}) + NetUtils.getAndroidId(AppContextHolder.getApplication()));
    }

    /**
     * Static and shared by both consent paths. It is not reset anywhere in this class.
     */
    private static boolean initialized = false;

    /**
     * 上报设备信息
     */
    private void reportDeviceInfo() {
        // trackLaunch runs first. Besides the launch event, it does the post-agreement ad init,
        // the migration init and a widget refresh.
        trackLaunch();

        // 友盟初始化
        initUmengAndCrash();

        // Push初始化判断
        if (!TextUtils.isEmpty(ComponentHub.ApiProvider.getInstance().getUserService().getToken()) && !AppSettings.getInstance().isPhoneBound()) {
            // Rebind only for a logged-in user (non-empty token) whose phone is not yet marked
            // bound. bindPhone below runs either way.
            ComponentHub.ApiProvider.getInstance().getPhoneBindService().rebind();
        }

        // 绑定手机
        ComponentHub.ApiProvider.getInstance().getPhoneBindService().bindPhone();

        // MatchService
        ComponentHub.ApiProvider.getInstance().getMatchService().start();

        // 获取 android_id 用于 identify
        String androidId = NetUtils.getAndroidId(AppContextHolder.getApplication());

        // 使用 androidId 调用 identify
        SensorsDataAPI.sharedInstance().identify(ConfigConstants.APP_ID + StringDecoder.decode(new byte[]{}, new byte[]{}) + androidId);

        // Any exception here is swallowed, so a failing put or upload silently drops the device
        // properties.
        try {
            JSONObject properties = new JSONObject();

            // 2. 添加 android_id 的个性化信息
            if (!TextUtils.isEmpty(androidId)) {
                // 填入安卓id的最后一个字符, 升级为小写字符
                char endChar = Character.toLowerCase(androidId.charAt(androidId.length() - 1));
                // 填入安卓id的最后一个字符的位置
                int endPos = TokenUtils.charToSlot(endChar);
                // 填入安卓id的校验值
                int mNum = TokenUtils.checksumValue(androidId);
                // These three fields are added only for a non-empty Android ID, which keeps
                // charAt(length - 1) from failing. For an ID ending in 'F', endChar is 'f'.
                properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), endChar);
                properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), endPos);
                properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), mNum);
            }
            // 3. 添加个性化信息
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MANUFACTURER);

            // 4.上传带有个性化的信息
            ViewHelper.uploadProperties(properties, true);
        } catch (Exception e) {
        }
    }

    /**
     * 友盟预初始化
     */
    private void preInitUmeng() {
        // Umeng logging follows the debug flag.
        UMConfigure.setLogEnabled(DebugUtils.isDebug());

        // The app key comes from manifest metadata. initUmengAndCrash reads the same key again for
        // the full init.
        String umengKey = MetaDataUtils.getMetaDataInApp(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String channel = String.valueOf(ChannelManager.getChannel(context));

        // Pre-init registers key and channel without starting collection. The full
        // UMConfigure.init waits for consent in initUmengAndCrash.
        UMConfigure.preInit(context, umengKey, channel);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    /**
     * 友盟和崩溃上报初始化
     */
    private void initUmengAndCrash() {
        // The channel is converted with String.valueOf, so a null channel becomes the text "null".
        String mChannel = String.valueOf(ChannelManager.getChannel(AppContextHolder.getApplication()));
        String versionCode = Integer.toString(PackageUtils.getVersionCode(AppContextHolder.getApplication(), AppContextHolder.getApplication().getPackageName()));
        String versionName = PackageUtils.getVersionName(AppContextHolder.getApplication(), AppContextHolder.getApplication().getPackageName());

        // Debug builds report the code stored in AppSettings, and release builds report the fixed
        // default.
        String adDevCode = Integer.toString(DebugUtils.isDebug() ? AppSettings.getInstance().getDebugCode() : ConfigConstants.ConfigDefaults.DEFAULT_CODE);
        String UMENG_APPKEY = MetaDataUtils.getMetaDataInApp(StringDecoder.decode(new byte[]{}, new byte[]{}));

        UMConfigure.init(AppContextHolder.getApplication(), UMENG_APPKEY, mChannel, UMConfigure.DEVICE_TYPE_PHONE, ConfigConstants.UMENG_PUSH_SECRET);
        // The same code is passed to UMCrash beside the version name and number, to the crash
        // callback, and to the second crash reporter below.
        UMCrash.setAppVersion(versionName, adDevCode, versionCode);

        // The returned text is attached to each Umeng crash report. It is a decoded prefix
        // followed by adDevCode.
        UMCrash.registerUMCrashCallback(new UMCrashCallback() {
            @Override
            public String onCallback() {
                return StringDecoder.decode(new byte[]{}, new byte[]{}) + adDevCode;
            }
        });

        // A second crash reporter receives the same channel, version name, code and debug flag,
        // plus the device id and model.
        CrashReportHelper.initCrashReport(
                AppContextHolder.getApplication(), mChannel, DeviceUtils.getDeviceId(AppContextHolder.getApplication()),
                Build.MODEL, versionName, adDevCode, DebugUtils.isDebug()
        );
    }

    /**
     * 初始化日志组件
     */
    private void initLogging() {
        // Pretty output without the thread line, showing seven stack frames starting at offset
        // zero, under a decoded tag.
        FormatStrategy config = PrettyFormatStrategy.newBuilder()
                .showThreadInfo(false)
                .methodOffset(0)
                .methodCount(7)
                .tag(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .build();

        // isLoggable checks the debug flag on every call, so release builds drop all Logger output
        // even though the adapter is installed.
        Logger.addLogAdapter(new AndroidLogAdapter(config) {
            @Override
            public boolean isLoggable(int priority, String msg) {
                return DebugUtils.isDebug();
            }
        });
    }

    /**
     * 初始化组件
     */
    private void initComponents() {
        // 激励视频预加载
        ComponentHub.ApiProvider.getInstance().getAdService().preInit(context, true);

        // 推送跳转配置
        pushConfig.options = new com.syvetor.basis.componentprovider.syh.bean.PushOptions();
        // The caller's options are replaced by a fresh defaulted object, and the caller's
        // PushParams instance itself is modified.
        pushConfig.options.applyDefaults();
        pushConfig.launchActivity = MainActivity.class;

        // This follows preInit(context, true) above. After consent, trackLaunch calls
        // preInit(false) and initAfterAgree with separate parameters.
        ComponentHub.ApiProvider.getInstance().getAdService().init(context, pushConfig);


        // 测试模式
        {
            // The Android ID is registered as an ad test device only in debug builds.
            if (DebugUtils.isDebug()) {
                ComponentHub.ApiProvider.getInstance().getAdService().setTestDeviceId(NetUtils.getAndroidId(context));
            }
        }

        // 停靠组件
        ComponentHub.ApiProvider.getInstance().getWidgetService().init(context);
    }

    /**
     * Sends the launch event and starts all ad, gift and migration work that needs prior consent.
     * It is reached only through reportDeviceInfo.
     */
    private void trackLaunch() {
        // 发送神策事件
        {
            String distinctId = ComponentHub.ApiProvider.getInstance().getUserService().getUserId();
            // Without a user id, for example before login, the channel is used as the distinct id.
            if (TextUtils.isEmpty(distinctId)) {
                distinctId = ChannelManager.getChannel(AppContextHolder.getApplication());
            }

            // A JSON or tracking failure is only printed, and the remaining steps still run.
            try {
                JSONObject properties = new JSONObject();
                // 神策分析  自定义事件
                properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), distinctId);
                SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), properties);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // 重新初始化激励视频
        ComponentHub.ApiProvider.getInstance().getAdService().preInit(context, false);

        // 推送信息
        com.syvetor.basis.componentprovider.syh.bean.PushParams mPushParams = new com.syvetor.basis.componentprovider.syh.bean.PushParams();
        // A new PushParams is built here instead of reusing pushConfig, with the same defaults and
        // MainActivity as its launch activity.
        com.syvetor.basis.componentprovider.syh.bean.PushOptions pushOptions = new com.syvetor.basis.componentprovider.syh.bean.PushOptions();
        pushOptions.applyDefaults();
        mPushParams.options = pushOptions;
        mPushParams.launchActivity = MainActivity.class;
        ComponentHub.ApiProvider.getInstance().getAdService().initAfterAgree(context, mPushParams);

        // the ad core's work after the agreement: the installs of clicked download ads, the VIP gift check
        AdInstallTracker.getInstance().startChecking();
        // Both trackers start only after consent, because this method runs only from
        // reportDeviceInfo.
        VipGiftManager.getInstance().start();

        // 初始化迁移管理器
        ComponentHub.ApiProvider.getInstance().getMigrationService().init(AppContextHolder.getApplication());

        // 小组件刷新
        refresh();
    }

    /**
     * 获取远程配置
     */
    private void fetchConfig() {
        // Runs last in startWithConfig, whether or not consent was given.
        ComponentHub.ApiProvider.getInstance()
                .getConfigService()
                .fetch();
    }

    /**
     * 刷新停靠窗/组件数据
     */
    public void refresh() {
        // Public so callers can refresh the widget on demand. trackLaunch also calls it after
        // consent.
        ComponentHub.ApiProvider.getInstance().getWidgetService().refresh();
    }

    /**
     * Lazy-holder singleton; class initialization makes creation happen once without locking.
     */
    private static class InstanceHolder {
        private static final AppInitializer instance = new AppInitializer();
    }
}
