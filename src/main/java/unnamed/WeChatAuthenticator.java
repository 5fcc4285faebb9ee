package unnamed;

import android.content.Context;

/**
 * 个人中心-微信授权登录接口
 */
public interface WeChatAuthenticator {

    /**
     * 微信授权登录入口
     *
     * @param context  上下文
     * @param listener 注册的监听器，用以监听授权登录成功与否
     */
    void loginWeChat(Context context, AdStateListener listener);

    /**
     * 移除微信授权
     *
     * @param context  上下文
     * @param listener 注册的监听器，用以监听授权移除成功与否
     */
    void logoutWeChat(Context context, AdStateListener listener);
}
