package com.telmeno.core.adcore.ad.loader;

import com.telmeno.core.adcore.global.AdSourceType;

/**
 * The ad kind of a loader that does not name its own.
 */
public class AdSourceTypeUtils {

    /**
     * Any loader that is not video is reported as OTHER, whatever kind it really is.
     */
    public static AdSourceType getAdSourceType(AdLoader loader) {
        return loader.isVideo() ? AdSourceType.REWARD_VIDEO : AdSourceType.OTHER;
    }
}
