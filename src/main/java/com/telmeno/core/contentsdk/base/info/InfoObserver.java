package com.telmeno.core.contentsdk.base.info;

import java.util.List;

/** Told of each page of items a channel of an info feed loads. */
public interface InfoObserver {
    /**
     * items holds only the newly loaded page; add it to what is already shown.
     */
    void onLoadedContent(String channel, List<InfoItem> items);

    void onLoadedContentError(String error);
}
