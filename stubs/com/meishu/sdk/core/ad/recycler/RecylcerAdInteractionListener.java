// Stand-in for the Meishu (Bingomobi) ads SDK's RecylcerAdInteractionListener (the SDK's own spelling): the click
// callback of a feed ad.
package com.meishu.sdk.core.ad.recycler;

public interface RecylcerAdInteractionListener {
    void onAdClicked();
}
