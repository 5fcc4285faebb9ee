package com.syvetor.basis.pay.wxpay;

import android.util.Pair;

/**
 * The result of a WeChat payment: a code (0 paid, 1 cancelled, 2 failed, 3 not started) and a message.
 */
public interface WxPayCallback {
    /**
     * result.first is one of the codes above and result.second is the message.
     */
    void onResult(Pair<Integer, String> result);
}
