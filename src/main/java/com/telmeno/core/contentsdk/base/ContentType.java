package com.telmeno.core.contentsdk.base;

/** The kind of content a loader or an item supplies. */
public enum ContentType {
    /**
     * INFO_BAIDU is the only concrete kind; anything else is UNKNOWN.
     */
    INFO_BAIDU,
    UNKNOWN
}
