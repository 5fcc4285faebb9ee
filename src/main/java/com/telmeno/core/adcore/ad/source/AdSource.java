package com.telmeno.core.adcore.ad.source;

import android.content.Context;

import com.telmeno.core.adcore.core.AdCoreParams;

/**
 * One ad platform (its name is the source type the loader factories switch on). It is ready once
 * {@link #init} has run.
 */
public class AdSource {

    private final String sourceType;
    private boolean ready;

    public AdSource(String sourceType) {
        this.sourceType = sourceType == null ? "" : sourceType;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void init(Context context, AdCoreParams params) {
        ready = true;
    }

    public boolean isReady() {
        return ready;
    }
}
