// Stand-in for Pangle's (CSJ, ByteDance ads SDK) TTAdManager: makes loaders; it takes part in no bidding, so its
// bidding token is empty.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    TTAdManager() {
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }

    public String getBiddingToken(AdSlot slot, boolean serverBidding, int adType) {
        return "";
    }
}
