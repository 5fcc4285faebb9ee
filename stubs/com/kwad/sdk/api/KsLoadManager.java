// Stand-in for the Kuaishou ads SDK's KsLoadManager, its ad loader: a load with a position id answers the loaded
// callback with ads of empty material (as many as the scene's ad count), a position id of 0 answers the error callback.
// It takes part in no bidding, so its bid request token is empty.
package com.kwad.sdk.api;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

public class KsLoadManager {
    private static final int NO_POS_ID = 4000;
    private static final String NO_POS_ID_MSG = "no position id";
    private final Handler main = new Handler(Looper.getMainLooper());

    KsLoadManager() {
    }

    private static <T> List<T> ads(KsScene scene, Supplier<T> ad) {
        List<T> ads = new ArrayList<>();
        for (int i = 0; i < scene.adNum; i++) ads.add(ad.get());
        return ads;
    }

    /**
     * Always empty here, whereas the Kuaishou SDK returns a token for bidding.
     */
    public String getBidRequestToken(KsScene scene) {
        return "";
    }

    public void loadConfigFeedAd(KsScene scene, FeedAdListener listener) {
        main.post(() -> {
            // Answers on a later main-loop turn with no network request, and never calls
            // onRequestResult or the *Result callbacks, which the Kuaishou SDK reports when a
            // request returns.
            if (scene.posId == 0) listener.onError(NO_POS_ID, NO_POS_ID_MSG);
            else listener.onFeedAdLoad(ads(scene, KsFeedAd::new));
        });
    }

    public void loadDrawAd(KsScene scene, DrawAdListener listener) {
        main.post(() -> {
            if (scene.posId == 0) listener.onError(NO_POS_ID, NO_POS_ID_MSG);
            else listener.onDrawAdLoad(ads(scene, KsDrawAd::new));
        });
    }

    public void loadNativeAd(KsScene scene, NativeAdListener listener) {
        main.post(() -> {
            if (scene.posId == 0) listener.onError(NO_POS_ID, NO_POS_ID_MSG);
            else listener.onNativeAdLoad(ads(scene, KsNativeAd::new));
        });
    }

    public void loadFullScreenVideoAd(KsScene scene, FullScreenVideoAdListener listener) {
        main.post(() -> {
            if (scene.posId == 0) listener.onError(NO_POS_ID, NO_POS_ID_MSG);
            else listener.onFullScreenVideoAdLoad(ads(scene, KsFullScreenVideoAd::new));
        });
    }

    public void loadRewardVideoAd(KsScene scene, RewardVideoAdListener listener) {
        main.post(() -> {
            if (scene.posId == 0) listener.onError(NO_POS_ID, NO_POS_ID_MSG);
            else listener.onRewardVideoAdLoad(ads(scene, KsRewardVideoAd::new));
        });
    }

    public void loadInterstitialAd(KsScene scene, InterstitialAdListener listener) {
        main.post(() -> {
            if (scene.posId == 0) listener.onError(NO_POS_ID, NO_POS_ID_MSG);
            else listener.onInterstitialAdLoad(ads(scene, KsInterstitialAd::new));
        });
    }

    public void loadSplashScreenAd(KsScene scene, SplashScreenAdListener listener) {
        main.post(() -> {
            if (scene.posId == 0) listener.onError(NO_POS_ID, NO_POS_ID_MSG);
            else listener.onSplashScreenAdLoad(new KsSplashScreenAd());
        });
    }

    public interface FeedAdListener {
        void onError(int code, String message);

        void onFeedAdLoad(List<KsFeedAd> ads);
    }

    public interface DrawAdListener {
        void onError(int code, String message);

        void onDrawAdLoad(List<KsDrawAd> ads);
    }

    public interface NativeAdListener {
        void onError(int code, String message);

        void onNativeAdLoad(List<KsNativeAd> ads);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoResult(List<KsFullScreenVideoAd> ads);

        void onFullScreenVideoAdLoad(List<KsFullScreenVideoAd> ads);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoResult(List<KsRewardVideoAd> ads);

        void onRewardVideoAdLoad(List<KsRewardVideoAd> ads);
    }

    public interface InterstitialAdListener {
        void onError(int code, String message);

        void onRequestResult(int adNumber);

        void onInterstitialAdLoad(List<KsInterstitialAd> ads);
    }

    public interface SplashScreenAdListener {
        void onError(int code, String message);

        void onRequestResult(int adNumber);

        void onSplashScreenAdLoad(KsSplashScreenAd ad);
    }
}
