/*
 * Single entry point for third-party sign-in: one lazily created instance serves the WeChat,
 * Alipay, generic login and auth-provider interfaces. Each login or logout resolves an Activity
 * from the given Context, falling back to the top activity. It returns without any callback when
 * neither exists. The login methods then check that the target app is installed and report an
 * error to the listener if it is not. Only after that do they hand off to WeChatAuthHelper or
 * AlipayAuthHelper. login adapts the WeChat flow to a LoginCallback.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.blankj.utilcode.util.ActivityUtils;
import com.syvetor.basis.componentprovider.account.IAuthProvider;
import com.syvetor.basis.componentprovider.account.other.LoginCallback;
import com.syvetor.basis.utils.AppContextHolder;
import com.syvetor.vipgift.StringDecoder;

public class LoginManager implements WeChatAuthenticator, AlipayAuthenticator, LoginService, IAuthProvider {
    private LoginManager() {

    }

    /**
     * The JVM loads SingletonHolder on the first call and initializes it once under its class-init
     * lock, so there is no explicit locking.
     */
    public static LoginManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    @Override
    public void loginWeChat(Context context, AdStateListener listener) {
        // A null context, or no activity at all, ends the call with the listener never told.
        if (context == null) {
            return;
        }
        Activity activity = ActivityUtils.getActivityByContext(context);
        if (activity == null) {
            activity = ActivityUtils.getTopActivity();
            if (activity == null) {
                return;
            }
        }

        // The WeChat check takes the activity, while the Alipay check below takes no context.
        boolean isWXAppInstalled = AppContextHolder.isWeChatInstalled(activity);
        if (!isWXAppInstalled) {
            listener.onError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        WeChatAuthHelper.loginWeChat(activity, listener);
    }

    @Override
    public void authorize(Activity activity, AdStateListener listener) {
        loginWeChat(activity, listener);
    }

    @Override
    public void logoutWeChat(Context context, AdStateListener listener) {
        if (context == null) {
            return;
        }
        Activity activity = ActivityUtils.getActivityByContext(context);
        if (activity == null) {
            activity = ActivityUtils.getTopActivity();
            if (activity == null) {
                return;
            }
        }
        // Logout skips the installation check and goes straight to the helper.
        WeChatAuthHelper.logoutWeChat(activity, listener);
    }

    @Override
    public void loginAlipay(Context context, com.syvetor.basis.componentprovider.account.alipay.AlipayAuthListener listener) {
        if (context == null) {
            return;
        }
        Activity activity = ActivityUtils.getActivityByContext(context);
        if (activity == null) {
            activity = ActivityUtils.getTopActivity();
            if (activity == null) {
                return;
            }
        }

        boolean installed = AppContextHolder.isAlipayInstalled();
        if (!installed) {
            listener.onError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        AlipayAuthHelper.loginAlipay(activity, listener);
    }

    @Override
    public void logoutAlipay(Context context, com.syvetor.basis.componentprovider.account.alipay.AlipayAuthListener listener) {
    }


    private static class SingletonHolder {
        private static final LoginManager INSTANCE = new LoginManager();
    }

    @Override
    public void login(String nothing, Context c, final LoginCallback loginCallback) {
        // The first parameter is not read. When WeChat is not installed, the method returns
        // without calling the callback. loginWeChat then checks installation again against the
        // resolved activity.
        boolean installed = AppContextHolder.isWeChatInstalled(c);
        if (installed) {
            if (loginCallback != null) {
                loginCallback.onLoginStart(LoginCallback.LOGIN_STYLE.WEIXIN);
            }

            // Success only defers to the adapter, so the callback hears no success from here. An
            // error reports onLoginFailed.
            loginWeChat(c, new AdStateAdapter() {
                @Override
                public void onStateChanged(AuthUser bean) {
                    super.onStateChanged(bean);
                }

                @Override
                public void onError(String error) {
                    super.onError(error);
                    if (loginCallback != null) {
                        loginCallback.onLoginFailed();
                    }
                }

                @Override
                public void onStart() {
                    super.onStart();
                    if (loginCallback != null) {
                        loginCallback.onLoginFailed();
                    }
                }
            });
        }
    }
}
