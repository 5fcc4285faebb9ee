package com.syvetor.main.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;

import com.syvetor.basis.pay.wxpay.WxPayCallback;
import com.syvetor.basis.pay.wxpay.WxPayManager;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import unnamed.WxPayHelper;

/** WeChat answers a payment here: the result goes to the waiting WxPayCallback and out as a PayEvent. */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handle(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Becomes the current intent, so getIntent() matches the payment answer being handled.
        setIntent(intent);
        handle(intent);
    }

    private void handle(Intent intent) {
        // An intent WeChat does not take as its own gets no answer, so the screen closes at once.
        if (!WXAPIFactory.createWXAPI(this, null, false).handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        Pair<Integer, String> result = WxPayHelper.parseResult(resp);
        WxPayCallback callback = WxPayManager.getInstance().getCallback();
        if (callback != null) {
            callback.onResult(result);
            // The callback hears one result only; a later payment has to set its own.
            WxPayManager.getInstance().setCallback(null);
        }
        // The event goes out whether or not a callback was waiting.
        WxPayHelper.postPayEvent(result.first, result.second);
        finish();
    }
}
