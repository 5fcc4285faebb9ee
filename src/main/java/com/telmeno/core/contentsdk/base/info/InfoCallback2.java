package com.telmeno.core.contentsdk.base.info;

/** An {@link InfoCallback} for callers that only want the loader and the load error. */
public interface InfoCallback2 extends InfoCallback {
    /**
     * These defaults do nothing, so an implementer writes only onLoaded and what LoadErrorListener
     * asks for.
     */
    @Override
    default void onLoadDataError(String error) {
    }

    @Override
    default void onAdClick() {
    }

    @Override
    default void onAdImpression(String message) {
    }

    @Override
    default void onContentClick() {
    }

    @Override
    default void onContentImpression(String message) {
    }
}
