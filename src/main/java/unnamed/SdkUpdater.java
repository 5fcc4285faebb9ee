/*
 * Starts the Main SDK with the configured key, asks it for a query id and treats a non-empty id
 * that is not all zeros as the device's cdid. init must run first, because it stores the context
 * that the later calls use. A new valid id is put into AdCoreContext and sent to the user service,
 * or is held in pendingCdid until getWxUserInfo returns non-null and resumePendingUpdate is
 * called. The cdid is written to shared preferences only after the server call succeeds, and the
 * init callback receives the outcome.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import cn.shuzilm.core.Main;

import com.android.volley.VolleyError;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.AdConfig;
import com.telmeno.core.adcore.core.AdCoreContext;
import com.telmeno.core.base.services.IUserService;
import com.telmeno.core.base.services.ServiceManager;
import com.telmeno.core.base.utils.toast.ToastHelper;

import org.json.JSONObject;

/**
 * SDK初始化 & cdid 服务端回写
 */
public class SdkUpdater {

    /**
     * Set once through double-checked locking in getInstance; volatile makes the fully built
     * instance visible to other threads.
     */
    private static volatile SdkUpdater instance;
    private Context context;
    /**
     * Counts failed query id results over the instance's lifetime and is never reset, so only the
     * first failure leads to a retry.
     */
    private int retryCount = 0;

    /**
     * Holds a cdid that is waiting for user info before it can be sent; resumePendingUpdate clears
     * it.
     */
    private String pendingCdid;

    public static SdkUpdater getInstance() {
        if (instance == null) {
            synchronized (SdkUpdater.class) {
                if (instance == null) {
                    instance = new SdkUpdater();
                }
            }
        }
        return instance;
    }

    public void init(Application app, AdConfig adConfig) {
        String appKey = adConfig.getSdkKey();
        // Without a key the SDK is not started: the callback receives false and no context is
        // stored.
        if (TextUtils.isEmpty(appKey)) {
            InitCallback callback = adConfig.getCallback();
            if (callback != null) {
                callback.onResult(false, null);
            }
            AppLog.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        this.context = app;

        // 从缓存读取 cdid
        String cachedCdid = new SharedPrefsHelper(app,
                StringDecoder.decode(new byte[]{}, new byte[]{})
        ).getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A cached cdid is published before the query, so AdCoreContext already holds it while the
        // request is pending.
        if (!TextUtils.isEmpty(cachedCdid)) {
            AdCoreContext.setCdid(cachedCdid);
        }

        Main.init(app, appKey);
        Main.setConfig(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Main.setConfig(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

        requestQueryId();
    }

    private void requestQueryId() {
        Main.getQueryID(context,
                AdCoreContext.getAppKey(),
                null,
                1,
                this::onQueryIdResult
        );
    }

    private void onQueryIdResult(String queryId) {
        // A blank id, or one made only of zeros such as "0000" after trimming, counts as a
        // failure.
        boolean isNonZero = !TextUtils.isEmpty(queryId) &&
                !queryId.trim().chars().allMatch(c -> c == '0');

        AppLog.info(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + queryId
        );

        if (!isNonZero) {
            String errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
            AppLog.error(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    errorMsg
            );
            if (AdCoreContext.isDebug() && DeviceInfo.isNetworkConnected(context)) {
                ToastHelper.show(context, errorMsg, true);
            }
            // The first failure retries once and returns without calling the callback; on the
            // second failure retryCount is 2, so the code falls through and reports false.
            retryCount++;
            if (retryCount <= 1) {
                requestQueryId();
                return;
            }
        } else {
            AppLog.info(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            );
            saveCdid(queryId);
        }
        InitCallback callback = AdCoreContext.getAdConfig().getCallback();
        if (callback != null) {
            // Reports the cdid held by AdCoreContext, which may be the cached value when the query
            // failed.
            callback.onResult(isNonZero, AdCoreContext.getDeviceIdentifiers().getCdid());
        }
    }

    private void saveCdid(String cdid) {
        // An id equal to the current cdid is neither published again nor sent.
        if (!cdid.equals(AdCoreContext.getDeviceIdentifiers().getCdid())) {
            AdCoreContext.setCdid(cdid);

            IUserService userService = ServiceManager.getService(IUserService.class);
            // Without user info the id is kept for resumePendingUpdate; if a later id arrives
            // before that call, it replaces the held one.
            if (userService.getWxUserInfo() == null) {
                pendingCdid = cdid;
                AppLog.warn(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                );
                return;
            }

            updateCdid(cdid);
        } else {
            AppLog.warn(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
    }

    /**
     * 调用用户服务接口更新 cdid
     */
    private void updateCdid(String cdid) {
        ServiceManager.getService(IUserService.class)
                .updateUserCdid(
                        cdid,
                        (result) -> onUpdateResult(cdid, result),
                        SdkUpdater::onUpdateError
                );
    }

    /**
     * The cdid is persisted only after the server accepts it, so a failed update leaves the older
     * cached value for the next init.
     */
    private void onUpdateResult(String cdid, JSONObject respData) {
        new SharedPrefsHelper(context,
                StringDecoder.decode(new byte[]{}, new byte[]{})
        ).putString(StringDecoder.decode(new byte[]{}, new byte[]{}), cdid);
        AppLog.info(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{})
        );
    }

    private static void onUpdateError(VolleyError volleyError) {
        AppLog.info(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + volleyError.networkResponse
        );
    }

    public void resumePendingUpdate() {
        if (!TextUtils.isEmpty(pendingCdid)) {
            updateCdid(pendingCdid);
            // Cleared once the call has been started, whatever its outcome, so a failed update is
            // not retried from here.
            pendingCdid = null;
        }
    }
}
