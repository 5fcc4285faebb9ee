package com.telmeno.core.contentsdk.base.model;

/** The platform a content config names, which decides the module that shows it. */
public enum ContentConfigPlatform {
    XIAOMAN,
    CSJ_NOVEL,
    CSJ_VIDEO,
    CSJ_INFO,
    KS_VIDEO,
    KS_SHOP,
    BAIDU;

    /** The value of {@link ContentConfig#platform} for this platform. */
    public String getPlatform() {
        // The constant's name is the config value, so renaming a constant stops it matching
        // configs.
        return name();
    }
}
