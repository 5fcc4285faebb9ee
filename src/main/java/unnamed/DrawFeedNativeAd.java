/*
 * Adapts a TTNativeAd to BaseNativeAdController by reading the title, description, icon, images,
 * button text, image mode, source and view from the SDK object, and by routing its click and show
 * callbacks into the base controller's notify methods. Binding runs from onBindView, which wraps
 * one view in a list only when its reflective lookup fails, into onBindViews, which picks a
 * container and registers the views with the SDK. The AdLoader given at construction is used only
 * there, to build the download listener. Image URLs are built once and cached in the inherited
 * keywords list.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.csjcore.R;

import java.util.ArrayList;
import java.util.List;

public class DrawFeedNativeAd extends BaseNativeAdController<TTNativeAd> {

    /**
     * Kept only so onBindViews can build an AdDownloadListener from it each time views are bound.
     */
    private AdLoader adLoader;

    public DrawFeedNativeAd(TTNativeAd ad, IAdListener listener, AdLoader adLoader) {
        super(ad,listener);
        this.adLoader = adLoader;
    }

    @Override
    public void onBindView(ViewGroup group, View view) {
        long startTime = System.currentTimeMillis();
        boolean methodFound = false;
        try {
            // Looks on BaseNativeAdController for a declared method with the decoded name taking
            // (ViewGroup, List); only a NoSuchMethodException leaves methodFound false.
            BaseNativeAdController.class.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), ViewGroup.class, List.class);
            methodFound = true;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }

        // When the lookup failed, the single view becomes the only click view and binding goes
        // through onBindViews; when it succeeds, this method binds nothing.
        if(!methodFound){
            AppLog.warn(null,StringDecoder.decode(new byte[]{}, new byte[]{}));
            List<View> clickViews = new ArrayList<>();
            clickViews.add(view);
            onBindViews(group,clickViews);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1683285388650L)System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    protected void onBindViews(ViewGroup group, List<View> views) {
        long startTime = System.currentTimeMillis();
        // A null ad, a null list or an empty list skips registration, so no listener is installed
        // and no callbacks will ever reach notifyAdClicked or notifyAdShowed.
        if(adData != null && views != null && views.size() > 0){
            // With no container given, the first view stands in: a ViewGroup is used itself,
            // otherwise its parent is cast to ViewGroup, and a detached view leaves group null.
            // For example, a TextView inside a FrameLayout makes that FrameLayout the container.
            if (group == null) {
                View clickView = views.get(0);
                if (clickView instanceof ViewGroup) {
                    group = (ViewGroup) clickView;
                } else if (clickView.getParent() != null) {
                    group = (ViewGroup) clickView.getParent();
                } else {
                    group = null;
                }
            }

            // Two separate copies are handed to the SDK so neither aliases the caller's list or
            // the other; both hold the same views, so every view counts as both a creative and a
            // click target.
            final List<View> mCreativeViews = new ArrayList<>(views);
            final List<View> mClickViews = new ArrayList<>(views);
            // The download listener is set before registration so it is in place when the SDK
            // starts taking interactions.
            adData.setDownloadListener(new AdDownloadListener(this.adLoader));
            // Both click callbacks report a single notifyAdClicked each, and onAdShow maps to
            // notifyAdShowed.
            adData.registerViewForInteraction(group, mCreativeViews, mClickViews, new TTNativeAd.AdInteractionListener() {
                @Override
                public void onAdClicked(View view, TTNativeAd ad) {
                    long startTime = System.currentTimeMillis();
                    notifyAdClicked();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if(elapsed > 1683285388649L)System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                @Override
                public void onAdCreativeClick(View view, TTNativeAd ad) {
                    long startTime = System.currentTimeMillis();
                    notifyAdClicked();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if(elapsed > 1683285388649L)System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                @Override
                public void onAdShow(TTNativeAd ad) {
                    long startTime = System.currentTimeMillis();
                    notifyAdShowed();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if(elapsed > 1683285388649L)System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1683285388650L)System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onRender() {
        long startTime = System.currentTimeMillis();
        try{
            // Releases the SDK ad object; any exception thrown by destroy is discarded, so
            // onRender never passes it on.
            adData.destroy();
        } catch (Exception e) {

        }
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1683285388650L)System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        int adTagDrawable = R.drawable.sceneadsdk_module_csj_ad_tag; 
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1683285388650L)System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return adTagDrawable;
    }

    @Override
    public String getTitle() {
        long startTime = System.currentTimeMillis();
        String title = adData.getTitle(); 
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1683285388650L)System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return title;
    }

    @Override
    public String getDescription() {
        long startTime = System.currentTimeMillis();
        String description = adData.getDescription(); 
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1683285388650L)System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return description;
    }

    @Override
    public String getIconUrl() {
        long startTime = System.currentTimeMillis();
        TTImage icon = adData.getIcon();
        // With no icon from the SDK the method returns null rather than an empty string.
        if (icon != null) {
            String iconUrl = icon.getImageUrl(); 
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1683285388650L)System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            return iconUrl;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1683285388650L)System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    @Override
    public List<String> getImageUrls() {
        long startTime = System.currentTimeMillis();
        // Built on the first call only: later calls return the same list instance, and a null
        // image list leaves an empty list cached.
        if (keywords == null) {
            keywords = new ArrayList<>();
            List<TTImage> images = adData.getImageList();
            if (images != null) {
                for (TTImage image : images) {
                    keywords .add(image.getImageUrl());
                }
            }
        }
        List<String> imageUrls = keywords; 
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1683285388650L)System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return imageUrls;
    }

    @Override
    public String getCallToAction() {
        long startTime = System.currentTimeMillis();
        String callToAction = adData.getButtonText();
        // A null or empty button text is replaced by the decoded default, so callers get that
        // fallback instead of blank text.
        if (TextUtils.isEmpty(callToAction)) {
            callToAction = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1683285388650L)System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return callToAction;
    }

    @Override
    public boolean hasVideo() {
        long startTime = System.currentTimeMillis();
        int imageMode = adData.getImageMode();
        // Both the horizontal and the vertical video image modes count as video; any other mode
        // returns false.
        boolean isVideo = imageMode == TTAdConstant.IMAGE_MODE_VIDEO || imageMode == TTAdConstant.IMAGE_MODE_VIDEO_VERTICAL;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1683285388650L)System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return isVideo;
    }

    @Override
    public String getAdvertiser() {
        long startTime = System.currentTimeMillis();
        String source = adData.getSource(); 
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1683285388650L)System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return source;
    }

    @Override
    public String getAdSource() {
        long startTime = System.currentTimeMillis();
        // The value comes from a fixed decoded string and does not depend on the ad object.
        String adSource = StringDecoder.decode(new byte[]{}, new byte[]{}); 
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1683285388650L)System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return adSource;
    }

    @Override
    public View getAdView() {
        long startTime = System.currentTimeMillis();
        View adView = adData.getAdView(); 
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1683285388650L)System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return adView;
    }

}
