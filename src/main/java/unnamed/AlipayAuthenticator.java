package unnamed;

import android.content.Context;

// 个人中心-支付宝授权登录接口
public interface AlipayAuthenticator {

    /**
     * 支付宝授权登录入口
     *
     * @param context  上下文
     * @param listener 注册的监听器，用以监听授权登录成功与否
     */
    void loginAlipay(Context context, com.syvetor.basis.componentprovider.account.alipay.AlipayAuthListener listener);

    /**
     * 移除支付宝授权
     *
     * @param context  上下文
     * @param listener 注册的监听器
     */
    void logoutAlipay(Context context, com.syvetor.basis.componentprovider.account.alipay.AlipayAuthListener listener);
}
