package com.telmeno.core.base.beans.wx;

import com.tencent.mm.opensdk.modelbase.BaseResp;

/** Steps of a WeChat login: the authorisation, the SDK user it gives, and WeChat's raw answer. */
public interface IWxCallback {

    void onWxLoginAuthorizeResult(WxLoginResult result);

    void loginCallback(WxUserLoginResult result);

    /**
     * WeChat's own response object, apart from the SDK's results above.
     */
    void onResp(BaseResp baseResp);
}
