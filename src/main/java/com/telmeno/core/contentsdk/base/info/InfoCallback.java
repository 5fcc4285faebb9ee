package com.telmeno.core.contentsdk.base.info;

import com.telmeno.core.contentsdk.base.LoadErrorListener;

import java.util.List;

/** The caller's side of an info feed: the loader once the config is known, then the feed's clicks and impressions. */
public interface InfoCallback extends LoadErrorListener {
    /**
     * The loader and its channel ids, before any click or impression of the feed.
     */
    void onLoaded(ContentInfoProvider provider, List<String> channelIds);

    void onLoadDataError(String error);

    void onAdClick();

    /**
     * The message describes the impression as text.
     */
    void onAdImpression(String message);

    void onContentClick();

    void onContentImpression(String message);
}
