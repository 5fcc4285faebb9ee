package com.telmeno.core.adcore.ad.source;

import android.content.Context;

import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.core.AdCoreParams;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

/**
 * One ad platform: its name (the source type its loader factory switches on) and that factory. It is ready
 * once {@link #init} has run.
 */
public class AdSource {

    /**
     * The shape of the platforms' loader factories (BaiduAdLoaderFactory.createLoader and the others).
     */
    public interface LoaderFactory {
        AdLoader create(Context context, AdSource source, PositionConfigBean.PositionConfigItem item,
                        IAdListener listener, AdWorkerParams params, String sceneAdId);
    }

    private final String sourceType;
    private final LoaderFactory loaderFactory;
    /**
     * False until init runs; nothing here sets it back.
     */
    private boolean ready;

    public AdSource(String sourceType) {
        // With no factory, createLoader returns null for every item.
        this(sourceType, null);
    }

    public AdSource(String sourceType, LoaderFactory loaderFactory) {
        // A null name is kept as empty, so getSourceType never returns null.
        this.sourceType = sourceType == null ? "" : sourceType;
        this.loaderFactory = loaderFactory;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void init(Context context, AdCoreParams params) {
        // Only marks the source ready; the context and params are not read here.
        ready = true;
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * The platform's loader for the item's ad type, or null when the platform has none for it.
     */
    public AdLoader createLoader(Context context, PositionConfigBean.PositionConfigItem item, IAdListener listener,
                                 AdWorkerParams params, String sceneAdId) {
        // The source passes itself, so the factory can read its type and readiness.
        return loaderFactory == null ? null : loaderFactory.create(context, this, item, listener, params, sceneAdId);
    }
}
