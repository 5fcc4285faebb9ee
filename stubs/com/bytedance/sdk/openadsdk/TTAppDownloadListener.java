// Stand-in for Pangle's (CSJ, ByteDance ads SDK) TTAppDownloadListener, the listener of an app download started from an
// ad. The stand-in's ads are no download ads, so it calls nothing on it, and the app overrides nothing of it.
package com.bytedance.sdk.openadsdk;

public interface TTAppDownloadListener {
}
