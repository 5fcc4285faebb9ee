// Stand-in for the Meishu (Bingomobi) ads SDK's RecyclerAdMediaListener: the video callbacks of a feed ad.
package com.meishu.sdk.core.ad.recycler;

public interface RecyclerAdMediaListener {
    void onVideoStart();

    void onVideoPause();

    void onVideoResume();

    void onVideoCompleted();

    void onVideoError();

    void onVideoLoaded();
}
