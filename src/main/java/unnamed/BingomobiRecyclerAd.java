/*
 * Adapts a RecyclerAdData native ad to BaseNativeAdController, serving its title, content, icon,
 * first image, advertiser and video flag through the base getters and binding it to host views.
 * onBindViews hands the click views to the ad SDK and forwards each click to notifyAdClicked, and
 * for pattern type 2 it also binds a media view. setActivity has to be called before binding,
 * since the stored Activity is passed into that SDK call.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.meishu.sdk.core.ad.recycler.RecyclerAdData;
import com.meishu.sdk.core.ad.recycler.RecyclerAdMediaListener;
import com.meishu.sdk.core.ad.recycler.RecylcerAdInteractionListener;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.bingomobicore.R;

import java.util.ArrayList;
import java.util.List;

public class BingomobiRecyclerAd extends BaseNativeAdController<RecyclerAdData> {

    /**
     * Null until setActivity runs; onBindViews passes it straight to bindAdToView either way.
     */
    private Activity activity;

    public BingomobiRecyclerAd(RecyclerAdData adData, IAdListener listener) {
        super(adData, listener);
    }

    @Override
    public void onRender() {
        try {
            if (adData != null)
            adData.destroy();
        } catch (Exception e) {
        }
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * Does nothing without ad data or at least one click view. A missing container is taken from
     * the first click view: that view itself if it is a ViewGroup, otherwise its parent, and if it
     * has no parent binding is skipped.
     */
    @Override
    public void onBindViews(ViewGroup adContainer, List<View> clickViews) {
        if (adData == null || clickViews == null || clickViews.size() <= 0) {
            return;
        }
        if (adContainer == null) {
            View child = clickViews.get(0);
            if (child instanceof ViewGroup) {
                adContainer = (ViewGroup) child;
            } else if (child.getParent() != null) {
                adContainer = (ViewGroup) child.getParent();
            } else {
                return;
            }
        }
        // The SDK gets its own copy, so later edits to the caller's list do not reach it.
        List<View> tempList = new ArrayList<>(clickViews);
        // The ad is bound to the container's parent, not the container, while the media view below
        // goes into the container itself.
        adData.bindAdToView(activity, (ViewGroup) adContainer.getParent(), tempList, new RecylcerAdInteractionListener() {
            @Override
            public void onAdClicked() {
                notifyAdClicked();
            }
        });
        // pattern type 2 needs a media view bound
        if(adData.getAdPatternType() == 2){
            adData.bindMediaView(adContainer, new RecyclerAdMediaListener() {
                @Override
                public void onVideoStart() {

                }

                @Override
                public void onVideoPause() {

                }

                @Override
                public void onVideoResume() {

                }

                @Override
                public void onVideoCompleted() {

                }

                @Override
                public void onVideoError() {

                }

                @Override
                public void onVideoLoaded() {

                }
            });
        }
    }

    @Override
    public int getLayoutId() {
        return R.mipmap.sceneadsdk_module_bingomobi_ad_tag;
    }

    @Override
    public String getTitle() {
        return adData.getTitle();
    }

    @Override
    public String getDescription() {
        return adData.getContent();
    }

    @Override
    public String getIconUrl() {
        return adData.getIconUrl();
    }

    /**
     * Built on the first call from the first image URL and kept in keywords; later calls return
     * that same list without reading adData again.
     */
    @Override
    public List<String> getImageUrls() {
        if (keywords == null) {
            keywords = new ArrayList<>();
            keywords.add(adData.getImgUrls()[0]);
        }
        return keywords;
    }

    @Override
    public String getCallToAction() {
        if (adData.getInteractionType() == 1){
            return "";
        }
        return "";
    }

    /**
     * Uses the same pattern-type test as onBindViews, so ads that report a video are exactly the
     * ones that get a media view there.
     */
    @Override
    public boolean hasVideo() {
        return adData.getAdPatternType() == 2;
    }

    @Override
    public String getAdvertiser() {
        return adData.getFrom();
    }

    @Override
    public String getAdSource() {
        return "bingomobi";
    }

    @Override
    public View getAdView() {
        return null;
    }
}
