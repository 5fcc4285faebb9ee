// Stand-in for Pangle's (CSJ, ByteDance ads SDK) TTAdDislike: the callback of its dislike dialog (the stand-in shows
// none).
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {
    interface DislikeInteractionCallback {
        void onShow();

        void onSelected(int position, String value, boolean enforce);

        void onCancel();
    }
}
