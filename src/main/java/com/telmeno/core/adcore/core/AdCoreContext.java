package com.telmeno.core.adcore.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthBean;
import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthListener;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.base.beans.ali.AliLoginResult;
import com.telmeno.core.base.beans.ali.IAliCallback;
import com.telmeno.core.base.beans.wx.IWxCallback;
import com.telmeno.core.base.beans.wx.WxLoginResult;
import com.telmeno.core.base.beans.wx.WxUserLoginResult;
import com.telmeno.core.base.net.NetUtils;
import com.telmeno.core.base.services.IModuleSceneAdService;
import com.telmeno.core.base.services.ISdkConfigService;
import com.telmeno.core.base.services.IUserService;
import com.telmeno.core.base.services.ServiceManager;
import com.telmeno.core.statistics.third_party.ThirdPartyStatistics;

import unnamed.AdStateAdapter;
import unnamed.AuthUser;
import unnamed.LoginManager;

/**
 * The ad core's entry: the app hands it its Application and {@link AdCoreParams} once at start
 * ({@link #init}); the ad, content and statistics code reads them back from here.
 */
public final class AdCoreContext {

    /**
     * Built at class load, but getInstance() returns it only once an Application is attached.
     */
    private static final AdCoreContext INSTANCE = new AdCoreContext();

    private static Application application;
    private static AdCoreParams params;
    private static String launchValue;
    /**
     * True until init; a later preInit sets it back to true.
     */
    private static boolean onlyPreInit = true;
    /**
     * volatile, so a value set on one thread is seen on others without locking.
     */
    private static volatile String cdid;
    private static AdUserService userService;

    private AdCoreContext() {
    }

    /**
     * Takes the app's Application and offers the ad core's services (IModuleSceneAdService, ISdkConfigService,
     * IUserService) to the other modules; the app's params may read through them (the device id), so this comes
     * before they are built.
     */
    public static void attach(Application app) {
        if (userService == null || application != app) { // one user for the app, however often the start attaches
            userService = new AdUserService(app);
        }
        // Set after the check above, which compares against the previously attached Application.
        application = app;
        // Registration repeats on every attach, and both init and preInit attach; each time a new
        // ModuleSceneAdService is made.
        ServiceManager.registerService(IModuleSceneAdService.class, new ModuleSceneAdService());
        ServiceManager.registerService(ISdkConfigService.class, SdkConfigService.INSTANCE);
        ServiceManager.registerService(IUserService.class, userService);
    }

    public static void init(Application app, AdCoreParams coreParams) {
        setUp(app, coreParams);
        // Cleared only after setUp, so the init listener already sees the params and the full
        // start.
        onlyPreInit = false;
        if (coreParams != null && coreParams.getInitListener() != null) {
            // The listener runs on the caller's thread, after init only, never after preInit.
            coreParams.getInitListener().onInitFinished();
        }
    }

    private static void setUp(Application app, AdCoreParams coreParams) {
        attach(app);
        params = coreParams;
        // Missing params hand the statistics a null class.
        ThirdPartyStatistics.getInstance().setStatisticsClass(coreParams == null ? null : coreParams.getThirdPartyStatistics());
    }

    /**
     * Starts the ad core before the user has agreed to the privacy policy: it reads no device ids until
     * {@link #init} follows.
     */
    public static void preInit(Application app, AdCoreParams coreParams) {
        setUp(app, coreParams);
        onlyPreInit = true;
    }

    public static boolean isOnlyPreInit() {
        return onlyPreInit;
    }

    public static AdCoreContext getInstance() {
        // Null until an Application is attached; callers must check.
        return application == null ? null : INSTANCE;
    }

    public static boolean isInitialized(Application app) {
        // Compares identity: true only for the very Application object that was attached.
        return application != null && application == app;
    }

    public static Application getApplication() {
        return application;
    }

    public static Context getContext() {
        return application;
    }

    public static AdCoreParams getParams() {
        return params;
    }

    public static boolean isDebug() {
        // False while there are no params, so debug-only paths stay off before the params are set.
        return params != null && params.isDebug();
    }

    public boolean isDebugMode() {
        return isDebug();
    }

    public static boolean isDebugEnabled() {
        return isDebug();
    }

    /**
     * Toasts follow the debug flag, like the two methods above.
     */
    public static boolean isToastAllowed() {
        return isDebug();
    }

    public static String getAppId() {
        return params == null ? null : params.getProductId();
    }

    public static String getAppKey() {
        return params == null ? null : params.getAppKey();
    }

    public static String getActiveChannel() {
        return params == null ? null : params.getChannel();
    }

    public static String getDefaultChannel() {
        return params == null ? null : params.getDefaultChannel();
    }

    public static String getChannel(Context context) {
        String channel = getActiveChannel();
        // A null or empty active channel falls back to the default channel.
        return TextUtils.isEmpty(channel) ? getDefaultChannel() : channel;
    }

    /**
     * Keeps the value a launch (ad click or push) brought, for the statistics of what follows.
     */
    public static void setLaunchValue(String value) {
        launchValue = value;
    }

    public static String getLaunchValue() {
        return launchValue;
    }

    public Class<?> getLauncherActivity() {
        return params == null ? null : params.getActivityClass();
    }

    public static AdConfig getAdConfig() {
        return params == null ? null : params.getAdConfig();
    }

    /** The ad core's user, which the sign-in fills (empty before it). */
    public static WxUserLoginResult getUserInfo() {
        // Needs attach, preInit or init first; userService is created only there.
        return userService.getUserInfo();
    }

    /** Keeps the device id (cdid) that the device id SDK gave. */
    public static void setCdid(String value) {
        cdid = value;
    }

    public static DeviceIdentifiers getDeviceIdentifiers() {
        // A new object on every call; either id may be null, the oaid before params and the cdid
        // before setCdid.
        return new DeviceIdentifiers(params == null ? null : params.getOaid(), cdid);
    }

    public Class<?> getFilterClass() {
        return params == null ? null : params.getFilterClass();
    }

    /**
     * Signs in with WeChat through the app's login (unnamed.LoginManager): a granted sign-in answers result code 0,
     * a refused one (e.g. WeChat not installed) -1.
     */
    public static void loginWx(Context context, IWxCallback callback) {
        LoginManager.getInstance().loginWeChat(context, new AdStateAdapter() {
            @Override
            public void onError(String msg) {
                // Every error maps to -1, and the message is not passed on.
                callback.onWxLoginAuthorizeResult(wxResult(-1));
            }

            @Override
            public void onStateChanged(AuthUser user) {
                // The user is marked bound before the callback hears of it, so the callback
                // already sees the updated user.
                userService.onWxBound();
                callback.onWxLoginAuthorizeResult(wxResult(0));
            }
        });
    }

    private static WxLoginResult wxResult(int code) {
        WxLoginResult result = new WxLoginResult();
        result.setResultCode(code);
        return result;
    }

    /** Signs in with Alipay through the app's login (unnamed.LoginManager). */
    public static void loginAli(Activity activity, IAliCallback callback) {
        LoginManager.getInstance().loginAlipay(activity, new AlipayAuthListener() {
            @Override
            public void onSuccess(AlipayAuthBean bean) {
                // The user is marked bound before the callback hears of it.
                userService.onAliBound();
                callback.onLoginSuccessful(new AliLoginResult());
            }

            @Override
            public void onError(String error) {
                callback.onLoginFailure(error);
            }

            @Override
            public void onCancel() {
                // A cancel is reported as a failure with a null message, which is how callers tell
                // it from an error.
                callback.onLoginFailure(null);
            }
        });
    }

    /** Version name of the ad core SDK. */
    public static String getSdkVersionName() {
        return com.telmeno.core.BuildConfig.VERSION_NAME;
    }

    /** The ad core was started with the app's Application ({@link #init}). */
    public static boolean isRequirementMet() {
        return application != null;
    }

    /** The ad core holds its params (handed over by {@link #init}). */
    public static boolean isAlternateRequirementMet() {
        return params != null;
    }

    /** The version rollback page of the SDK server (the settings screen's rollback row). */
    public static void openRollbackPage(Activity activity) {
        openPage(activity, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /** The account deletion page of the SDK server (the settings screen's logout row). */
    public static void openLogoutPage(Activity activity) {
        openPage(activity, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private static void openPage(Activity activity, String path) {
        // The path is joined to the SDK server's host; startActivity throws
        // ActivityNotFoundException to the caller if nothing can open the URL.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(NetUtils.buildUrl(NetUtils.getHost(), path))));
    }
}
