/*
 * Adapts a Baidu NativeResponse, kept by the base controller as adData, to the
 * BaseNativeAdController contract. Binding goes from onBindView, which may wrap one view into a
 * list, to onBindViews, which registers the views with the SDK. The SDK's click and exposure
 * callbacks are then forwarded to notifyAdClicked and notifyAdShowed. The getters read straight
 * from adData, except getImageUrls, which builds its list once and caches it in the keywords
 * field. Every method measures its own run time and prints it only when it exceeds a fixed
 * threshold.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.NativeResponse;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.AdCoreContext;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.baiducore.R;

import java.util.ArrayList;
import java.util.List;

public class BaiduNativeAd2 extends BaseNativeAdController<NativeResponse> {

    public BaiduNativeAd2(NativeResponse ad, IAdListener listener) {
        super(ad, listener);
    }

    @Override
    protected void onBindView(ViewGroup adContainer, View adView) {
        long startTime = System.currentTimeMillis();

        // Binds through the list overload only when the base class does not declare the looked-up method
        boolean hasGroup = false;
        try {
            // The lookup is by a decoded name with a (ViewGroup, List) signature, and only on
            // BaseNativeAdController itself, because getDeclaredMethod ignores superclasses and
            // subclasses. A missing method throws NoSuchMethodException, which is printed and
            // leaves hasGroup false.
            BaseNativeAdController.class.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), ViewGroup.class, List.class);
            hasGroup = true;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        if (!hasGroup) {
            AppLog.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The single view is wrapped in a one-element list so the list overload does all the
            // SDK registration for both entry points.
            List<View> list = new ArrayList<>();
            list.add(adView);
            onBindViews(adContainer, list);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1683285388714L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void onBindViews(ViewGroup adContainer, List<View> adViews) {
        long startTime = System.currentTimeMillis();

        // Nothing is registered when adData is null or when adViews is null or empty, so no click
        // or exposure callback can fire for that binding.
        if (null != adData) {
            if (adViews != null && adViews.size() > 0) {
                View view = adContainer;
                // With no container given, one is derived from the first view. A ViewGroup becomes
                // the container and impression view itself. A plain view with a parent hands both
                // roles to that parent. A detached plain view leaves both null.
                if (adContainer == null) {
                    view = adViews.get(0);
                    if (view instanceof ViewGroup) {
                        adContainer = (ViewGroup) view;
                    } else if (view.getParent() != null) {
                        adContainer =  (ViewGroup)view.getParent();
                        view = adContainer;
                    } else {
                        adContainer = null;
                        view = null;
                    }
                }

                // The view chosen above is captured for the exposure callback, since the anonymous
                // listener can only read effectively final locals.
                final View finalConver = view;
                // The same adViews list is passed for both view-list arguments, so every bound
                // view is registered with the SDK in both roles.
                adData.registerViewForInteraction(adContainer, adViews, adViews, new NativeResponse.AdInteractionListener() {
                    @Override
                    public void onADExposureFailed(int i) {
                        long startTime = System.currentTimeMillis();

                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1683285388713L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdClick() {
                        long startTime = System.currentTimeMillis();

                        AppLog.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // Clicks from the SDK reach the controller's listener only through this
                        // call.
                        notifyAdClicked();
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1683285388713L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onADExposed() {
                        long startTime = System.currentTimeMillis();

                        AppLog.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // The impression is recorded against the view captured at registration.
                        // That may be the derived parent or null, not necessarily the first bound
                        // view.
                        adData.recordImpression(finalConver);
                        // Recording comes before notifyAdShowed, so the SDK has the impression
                        // before the listener hears of it.
                        notifyAdShowed();
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1683285388713L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onADStatusChanged() {
                        long startTime = System.currentTimeMillis();

                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1683285388713L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdUnionClick() {
                        long startTime = System.currentTimeMillis();

                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1683285388713L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1683285388714L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onRender() {
        long startTime = System.currentTimeMillis();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1683285388714L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();

        // The value returned is the Baidu logo mipmap resource from the core R class, not a layout
        // resource.
        int logoResId = R.mipmap.sceneadsdk_module_baidu_ad_logo;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1683285388714L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logoResId;
    }

    @Override
    public String getPlatform() {
        long startTime = System.currentTimeMillis();

        // The platform value is the logo URL supplied by the SDK response.
        String baiduLogoUrl = adData.getBaiduLogoUrl();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1683285388714L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return baiduLogoUrl;
    }

    @Override
    public String getTitle() {
        long startTime = System.currentTimeMillis();

        // Title, description, icon and advertiser are passed through unchanged from adData,
        // including any null the SDK returns.
        String title = adData.getTitle();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1683285388714L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return title;
    }

    @Override
    public String getDescription() {
        long startTime = System.currentTimeMillis();

        String desc = adData.getDesc();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1683285388714L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return desc;
    }

    @Override
    public String getIconUrl() {
        long startTime = System.currentTimeMillis();

        String iconUrl = adData.getIconUrl();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1683285388714L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return iconUrl;
    }

    @Override
    public List<String> getImageUrls() {
        long startTime = System.currentTimeMillis();

        // The list is built only on the first call, because keywords stays non-null afterwards. An
        // empty result is therefore cached too and is never rebuilt.
        if (keywords == null) {
            keywords = new ArrayList<>();
            // A single image URL takes precedence over the multi-picture list. For example, an
            // image URL "a" with multi-pics [b, c] yields [a], and an empty image URL with [b, c]
            // yields [b, c].
            if (!TextUtils.isEmpty(adData.getImageUrl())) {
                keywords.add(adData.getImageUrl());
            } else if (adData.getMultiPicUrls() != null && adData.getMultiPicUrls().size() > 0){
                keywords.addAll(adData.getMultiPicUrls());
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1683285388714L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return keywords;
    }

    @Override
    public String getCallToAction() {
        long startTime = System.currentTimeMillis();

        // The button text depends on hasVideo: the download string when it is true, otherwise the
        // detail string, both read through the shared AdCoreContext.
        String string = AdCoreContext.getContext().getResources().getString(hasVideo() ? R.string.baidu_ad_btn_ad_download : R.string.baidu_ad_btn_ad_detail);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1683285388714L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return string;
    }

    @Override
    public boolean hasVideo() {
        long startTime = System.currentTimeMillis();

        // This is true only when the SDK reports an action type of exactly 2; every other value
        // makes the call-to-action show the detail text.
        boolean result = adData.getAdActionType() == 2;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1683285388714L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getAdvertiser() {
        long startTime = System.currentTimeMillis();

        String brandName = adData.getBrandName();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1683285388714L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return brandName;
    }

    @Override
    public String getAdSource() {
        long startTime = System.currentTimeMillis();

        // The source label is a decoded constant and does not depend on adData.
        String string = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1683285388714L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return string;
    }

    @Override
    public View getAdView() {
        long startTime = System.currentTimeMillis();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1683285388714L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This controller never supplies a view of its own, so callers must handle null and bind
        // their own views through onBindView or onBindViews.
        return null;
    }
}
