// Stand-in for Pangle's (CSJ, ByteDance ads SDK) TTAdConstant: the constants the app compares with (the download
// interaction type is the 4 the app also writes as a literal; the image modes of a video ad).
package com.bytedance.sdk.openadsdk;

public class TTAdConstant {
    public static final int INTERACTION_TYPE_DOWNLOAD = 4;
    public static final int VERTICAL = 1;
    public static final int IMAGE_MODE_VIDEO = 5;
    public static final int IMAGE_MODE_VIDEO_VERTICAL = 15;

    public enum RitScenes {
        GAME_GIFT_BONUS
    }
}
