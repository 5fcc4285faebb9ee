package com.telmeno.core.adcore.global;

/**
 * The kind of ad a loader delivers.
 */
public enum AdSourceType {
    FEED,
    FULL_VIDEO,
    INTERACTION,
    REWARD_VIDEO,
    SPLASH,
    /**
     * Any kind of ad not among those above.
     */
    OTHER
}
