// Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk.openapi.WXAPIFactory). The served SDK does not load on the JVM,
// and payment stays unpaid here: the handle reports WeChat as not installed (supported API level 0) and refuses every
// request, so no payment is ever made.
package com.tencent.mm.opensdk.openapi;

import android.content.Intent;

import android.content.Context;
import android.util.Log;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public class WXAPIFactory {

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new IWXAPI() {
            @Override
            public int getWXAppSupportAPI() {
                return 0;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                Log.i("WXAPI", "WeChat is not installed: " + req.getClass().getSimpleName() + " for " + appId + " not sent");
                return false;
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                // WeChat's handleIntent hands a WeChat answer to the handler's onResp. Here the
                // handler is never called, so no payment result arrives.
                return false;
            }
        };
    }
}
