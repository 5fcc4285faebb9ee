// Stand-in for Pangle's (CSJ, ByteDance ads SDK) TTDrawFeedAd, a loaded full-screen feed ad (see TTNativeAd).
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public class TTDrawFeedAd extends TTFeedAd {
    TTDrawFeedAd() {
    }

    public void setActivityForDownloadApp(Activity activity) {
    }

    public void setCanInterruptVideoPlay(boolean canInterrupt) {
    }
}
