package com.telmeno.core.gdtcore;

import com.telmeno.core.adcore.ad.source.AdSource;

import unnamed.AdLoaderFactory3;

/**
 * The GDT (Tencent) ad platform: its loaders come from AdLoaderFactory3, and its app id goes with its
 * server-to-server bid requests.
 */
public class GDTSource extends AdSource {

    private final String appId;

    public GDTSource(String sourceType, String appId) {
        super(sourceType, AdLoaderFactory3::createAdLoader);
        this.appId = appId;
    }

    public String getAppId() {
        return appId;
    }
}
