// Stand-in for Pangle's (CSJ, ByteDance ads SDK) TTFeedAd, a loaded feed ad (see TTNativeAd).
package com.bytedance.sdk.openadsdk;

public class TTFeedAd extends TTNativeAd {
    TTFeedAd() {
    }
}
