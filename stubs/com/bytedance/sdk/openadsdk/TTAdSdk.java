// Stand-in for Pangle's (CSJ, ByteDance ads SDK) TTAdSdk: hands out its manager.
package com.bytedance.sdk.openadsdk;

public class TTAdSdk {
    private static final TTAdManager MANAGER = new TTAdManager();

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
