// Stand-in for Pangle's (CSJ, ByteDance ads SDK) TTImage, an image of a feed ad (empty here).
package com.bytedance.sdk.openadsdk;

public class TTImage {
    TTImage() {
    }

    public String getImageUrl() {
        return "";
    }
}
