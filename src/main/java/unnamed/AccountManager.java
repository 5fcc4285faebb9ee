/*
 * Holds the signed-in account in a process-wide singleton. It fetches the account from the server
 * through VipGiftApi, keeps it in memory and as JSON in CacheManager, and answers token and
 * user-id queries from that cache. A fetch parses the response with fastjson and stores the result
 * through saveAccount, which also hands the token to ViewHelper. The callback is then posted
 * through TaskScheduler, and a failed parse or request is reported on the same posted path.
 * getCachedAccount refills the in-memory copy from storage when it is empty, and clear empties
 * both copies. WeChat and Alipay login go to LoginManager, and the WeChat nickname is recorded
 * before the caller is notified.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.syvetor.basis.componentprovider.ComponentHub;
import com.syvetor.basis.componentprovider.account.AccountCallback;
import com.syvetor.basis.componentprovider.account.AccountInfo;
import com.syvetor.basis.componentprovider.account.IAccountProvider;
import com.syvetor.basis.componentprovider.account.IUserService;
import com.syvetor.basis.componentprovider.account.UserInfo;
import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthBean;
import com.syvetor.basis.componentprovider.main.IStateService;
import com.syvetor.basis.componentprovider.push.IPushService;
import com.syvetor.basis.utils.AppContextHolder;
import com.syvetor.basis.utils.CacheManager;
import com.syvetor.basis.utils.ViewHelper;
import com.syvetor.vipgift.StringDecoder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONObject;

public class AccountManager implements IUserService, IAccountProvider, IStateService {

    /**
     * Volatile is needed for the double-checked locking below, so another thread can never see a
     * reference to a partly built instance.
     */
    private static volatile AccountManager instance;
    private AccountInfo account;
    private final IPushService pushService;

    private AccountManager() {
        this.pushService = ComponentHub.ApiProvider.getInstance().getPushService();
    }

    /**
     * The outer check skips the lock once the instance exists. The inner check stops two threads
     * that both saw null from each building an instance.
     */
    public static AccountManager getInstance() {
        if (instance == null) {
            synchronized (AccountManager.class) {
                if (instance == null) {
                    instance = new AccountManager();
                }
            }
        }
        return instance;
    }

    /**
     * After this, the next getInstance builds a fresh manager. The old in-memory account goes with
     * it, while the stored JSON stays and is read again on demand.
     */
    public static synchronized void clearInstance() {
        if (instance != null) {
            instance = null;
        }
    }

    /**
     * 获取服务器的用户信息
     *
     * @param listener 获取的回调
     */
    public void fetchAccountInfo(AccountCallback listener) {
        // The try covers only starting the request. Failures after the request is under way arrive
        // through the error lambda instead.
        try {
            VipGiftApi.getInstance()
                    .requestUserInfo(
                            response -> onAccountFetched(listener, response),
                            error -> onFetchError(listener, error)
                    );
        } catch (Exception e) {
            e.printStackTrace();
            if (listener != null) {
                // A synchronous failure is reported inline on the calling thread, unlike the
                // posted success and error paths.
                listener.onError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    private void onAccountFetched(AccountCallback listener, JSONObject response) {
        // optString yields an empty string when the field is missing, and fastjson then returns
        // null, which leads into the error branch below.
        AccountInfo fetchedAccount =
                JSON.parseObject(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{})), AccountInfo.class);
        if (fetchedAccount == null) {
            // A bare VolleyError carries no message, so the listener's onError receives null in
            // this case.
            onFetchError(listener, new VolleyError());
            return;
        }
        // The account is saved before the listener runs, so the callback already sees the new
        // token and cached account.
        saveAccount(fetchedAccount);

        if (listener != null) {
            TaskScheduler.post(() -> notifyAccount(listener, fetchedAccount));
        }
    }

    private static void notifyAccount(AccountCallback listener, AccountInfo account) {
        listener.onSuccess(account);
    }

    /**
     * A null listener means a fire-and-forget fetch, as init and refresh use. The result then only
     * lands in the cache.
     */
    private static void onFetchError(AccountCallback listener, VolleyError error) {
        if (listener != null) {
            TaskScheduler.post(() -> notifyError(listener, error));
        }
    }

    private static void notifyError(AccountCallback listener, VolleyError error) {
        listener.onError(error.getMessage());
    }

    /**
     * 登录微信
     */
    public void loginWeChat(Context Context, final AdStateListener listener) {
        // The wrapper stores the nickname before the caller sees the user. The listener must be
        // non-null, because each callback forwards to it without a check.
        LoginManager.getInstance().loginWeChat(Context, new AdStateListener() {
            @Override
            public void onStateChanged(AuthUser bean) {
                com.syvetor.basis.utils.UserInfoManager.getInstance().setNickName(bean.name);
                listener.onStateChanged(bean);
            }

            @Override
            public void onError(String error) {
                listener.onError(error);

            }

            @Override
            public void onStart() {
                listener.onStart();
            }
        });
    }

    public void loginAlipay(Context Context, final com.syvetor.basis.componentprovider.account.alipay.AlipayAuthListener listener) {
        LoginManager.getInstance().loginAlipay(Context, new com.syvetor.basis.componentprovider.account.alipay.AlipayAuthListener() {
            @Override
            public void onSuccess(AlipayAuthBean bean) {
                listener.onSuccess(bean);
            }

            @Override
            public void onError(String error) {
                listener.onError(error);

            }

            @Override
            public void onCancel() {
                listener.onCancel();
            }
        });
    }

    /**
     * Clears the token held by ViewHelper and asks the account provider registered in ComponentHub
     * to clear itself.
     */
    private void resetSession() {
        ViewHelper.clearToken();
        ComponentHub.ApiProvider.getInstance().getAccountProvider().clear();
    }

    /**
     * This reads the shared cache. If the value is empty, it reads once more after 2000 ms and
     * passes whatever it finds then, even null, to onLoginMessage. Only the first read sits inside
     * the try; the delayed runnable runs outside it.
     */
    public void loadCachedAccount() {
        try {
            CacheManager c = CacheManager.getShared(AppContextHolder.getContext());

            String stringValue = c.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
            if (TextUtils.isEmpty(stringValue)) {
                // 缓存为空时延迟后再读取一次
                TaskScheduler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        String value = CacheManager.getShared(AppContextHolder.getContext()).getString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
                        onLoginMessage(value);
                    }
                }, 2000);
            } else {
                onLoginMessage(stringValue);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void onLoginMessage(String userId) {
    }

    /**
     * A null id is ignored entirely. An empty id skips tracking but is still stored. Example:
     * stored "a" and new "b" sends the event and saves "b"; new "a" sends no event but rewrites
     * the value.
     */
    public void saveUserId(String UserId) {
        if (UserId == null) {
            return;
        }
        String oldId = ComponentHub.ApiProvider.getInstance().getUserProvider().getUserId();
        if (!TextUtils.isEmpty(UserId) && !UserId.equals(oldId)) {
            try {
                JSONObject obj = new JSONObject();
                obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), UserId);
                // A tracking failure is only logged and does not stop the save below.
                SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), obj);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        CacheManager c = CacheManager.getDefault(AppContextHolder.getContext());
        c.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), UserId);
        // commit writes synchronously here, unlike the apply used by saveAccount and clear.
        c.commit();
    }


    /**
     * This shares the instance lock with clear, so a reload cannot interleave with clearing. While
     * nothing is stored, parsing yields null, so each call reads storage again until an account is
     * saved.
     */
    public synchronized AccountInfo getCachedAccount() {
        CacheManager c = CacheManager.getDefault(AppContextHolder.getContext());
        if (account == null) {
            String userJson = c.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
            account = JSON.parseObject(userJson, AccountInfo.class);
        }
        return account;
    }


    @Override
    public void init() {
        fetchAccountInfo(null);
    }

    /**
     * The user's state changed on the server (a VIP gift): the account is fetched again.
     */
    @Override
    public void refresh() {
        fetchAccountInfo(null);
    }

    @Override
    public void fetchUserInfo(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        try {
            // Any synchronous failure is wrapped in a VolleyError and delivered inline, so
            // errorListener must be non-null here.
            VipGiftApi.getInstance().requestUserInfo(listener, errorListener);
        } catch (Exception e) {
            e.printStackTrace();
            errorListener.onErrorResponse(new VolleyError(e));
        }
    }

    @Override
    public AccountInfo getAccountInfo() {
        return getCachedAccount();
    }

    @Override
    public UserInfo getUserInfo() {
        // AccountInfo is returned directly as a UserInfo.
        return getCachedAccount();
    }

    @Override
    public String getAccountToken() {
        AccountInfo cached = getCachedAccount();
        // Returns null when no account is cached in memory or storage.
        return cached == null ? null : cached.token;
    }

    @Override
    public String getToken() {
        return getAccountToken();
    }

    @Override
    public String getUserId() {
        AccountInfo cached = getCachedAccount();
        return cached == null ? null : cached.userId;
    }

    /**
     * 清除缓存的用户信息
     */
    @Override
    public synchronized void clear() {
        // The memory copy is dropped first. The stored entry is then set to null, and apply writes
        // it asynchronously.
        account = null;
        CacheManager c = CacheManager.getDefault(AppContextHolder.getContext());
        c.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
        c.apply();
    }

    /**
     * 保存用户信息到缓存中
     */
    private void saveAccount(AccountInfo user) {
        // user must be non-null, because its token is read right away. Memory and the ViewHelper
        // token are updated before the asynchronous write of the fastjson-serialized account.
        account = user;
        ViewHelper.setToken(user.token);

        CacheManager c = CacheManager.getDefault(AppContextHolder.getContext());
        String userJson = JSON.toJSON(user).toString();
        c.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), userJson);

        c.apply();
    }
}
