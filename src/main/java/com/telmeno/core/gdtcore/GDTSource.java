package com.telmeno.core.gdtcore;

import com.telmeno.core.adcore.ad.source.AdSource;

/**
 * The GDT (Tencent) ad platform (its loaders come from GdtAdLoaderFactory), with the app id its
 * server-to-server bid requests carry.
 */
public class GDTSource extends AdSource {

    /**
     * Set once at construction and never changed.
     */
    private final String appId;

    public GDTSource(String sourceType, String appId, LoaderFactory loaderFactory) {
        super(sourceType, loaderFactory);
        this.appId = appId;
    }

    public String getAppId() {
        return appId;
    }
}
