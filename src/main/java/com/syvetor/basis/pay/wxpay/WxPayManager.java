package com.syvetor.basis.pay.wxpay;

/**
 * Holds the callback of the WeChat payment under way, for the answer that WeChat sends back later.
 */
public class WxPayManager {

    private static final WxPayManager INSTANCE = new WxPayManager();

    /**
     * One payment at a time: setCallback replaces any callback held before.
     */
    private WxPayCallback callback;

    public static WxPayManager getInstance() {
        return INSTANCE;
    }

    public void setCallback(WxPayCallback callback) {
        this.callback = callback;
    }

    public WxPayCallback getCallback() {
        return callback;
    }
}
