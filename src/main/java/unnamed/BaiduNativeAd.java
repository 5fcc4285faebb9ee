/*
 * Adapts a Baidu NativeResponse, held in the inherited adData, to the BaseNativeAdController
 * contract. The text, icon, image and brand accessors read straight from the response. Binding
 * registers the clickable views with the response, and its click and exposure callbacks are
 * forwarded to notifyAdClicked and notifyAdShowed. Two results are built lazily and then reused:
 * the image URL list in the inherited keywords field and the XNativeView in videoView. Each method
 * also times its own body and prints the cost only past a fixed threshold, which never affects
 * what it returns.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.XNativeView;
import com.telmeno.core.adcore.core.AdCoreContext;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.baiducore.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Accessors dereference adData without null checks, so the response must be present before any
 * getter is called; only onBindViews tests it.
 */
public class BaiduNativeAd extends BaseNativeAdController<NativeResponse> {

    /**
     * Used only to construct the XNativeView in getAdView; text resources come from AdCoreContext
     * instead.
     */
    private final Context context;
    /**
     * Created on the first qualifying getAdView call and returned unchanged by every later call.
     */
    protected XNativeView videoView;

    public BaiduNativeAd(Context context, NativeResponse nativeResponse, IAdListener listener) {
        super(nativeResponse, listener);
        this.context = context;
    }

    @Override
    protected void onBindView(ViewGroup nativeAdLayout, View adView) {
        // The start and end wall-clock readings bracket the body; the println fires only when the
        // elapsed milliseconds exceed the fixed threshold, and the same pattern repeats in every
        // method below.
        long _startTime = System.currentTimeMillis();
        boolean foundMethod = false;
        try {
            // Looks up a method declared directly on BaseNativeAdController with (ViewGroup, List)
            // parameters, by a decoded name; the lookup only checks that it exists and never
            // invokes it.
            BaseNativeAdController.class.getDeclaredMethod(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), ViewGroup.class, List.class);
            foundMethod = true;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        // When the lookup fails, the single adView is wrapped in a one-element list and bound
        // through onBindViews, so it becomes the only clickable view; when it succeeds, nothing is
        // bound here.
        if (!foundMethod) {
            AppLog.warn(null, com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            List<View> clickable = new ArrayList<>();
            clickable.add(adView);
            onBindViews(nativeAdLayout, clickable);
        }
        long _endTime = System.currentTimeMillis();
        long _costTime = _endTime - _startTime;
        if (_costTime > 1683285388713L) {
            System.out.println(_costTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void onBindViews(ViewGroup viewGroup, List<View> clickable) {
        View container = viewGroup;
        long _startTime = System.currentTimeMillis();
        // With no response or an empty or null clickable list, nothing is registered and no
        // callbacks will ever fire.
        if (adData != null && clickable != null && clickable.size() > 0) {
            // A missing container is derived from the first clickable view: e.g. a FrameLayout is
            // used itself, a TextView inside a layout yields that layout, and a detached TextView
            // leaves the container null.
            if (viewGroup == null) {
                View child = clickable.get(0);
                if (child instanceof ViewGroup) {
                    viewGroup = (ViewGroup) child;
                    container = viewGroup;
                } else if (child.getParent() != null) {
                    viewGroup = (ViewGroup) child.getParent();
                    container = viewGroup;
                } else {
                    viewGroup = null;
                    container = null;
                }
            }
            // Both container and viewGroup are reassigned above, so the anonymous listener cannot
            // capture them; this effectively final copy is what onADExposed reports the impression
            // against.
            View impressionView = container;
            NativeResponse.AdInteractionListener listener = new NativeResponse.AdInteractionListener() {
                @Override
                public void onAdClick() {
                    long _startTime = System.currentTimeMillis();
                    // Logs, then reports the click to the base controller's listeners.
                    AppLog.warn(null, com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                    notifyAdClicked();
                    long _endTime = System.currentTimeMillis();
                    long _costTime = _endTime - _startTime;
                    if (_costTime > 1683285388713L) {
                        System.out.println(_costTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onADExposed() {
                    long _startTime = System.currentTimeMillis();
                    AppLog.warn(null, com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Records the impression on the derived container, which can be null on the
                    // detached-view path above, before telling the base controller the ad was
                    // shown.
                    adData.recordImpression(impressionView);
                    notifyAdShowed();
                    long _endTime = System.currentTimeMillis();
                    long _costTime = _endTime - _startTime;
                    if (_costTime > 1683285388713L) {
                        System.out.println(_costTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // 创意流曝光失败
                @Override
                public void onADExposureFailed(int reason) {
                    // The failure reason is ignored; no notification is sent, so a failed exposure
                    // is never reported upward.
                    long _startTime = System.currentTimeMillis();
                    long _endTime = System.currentTimeMillis();
                    long _costTime = _endTime - _startTime;
                    if (_costTime > 1683285388713L) {
                        System.out.println(_costTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onADStatusChanged() {
                    long _startTime = System.currentTimeMillis();
                    // Status changes are only logged.
                    AppLog.warn(null, com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long _endTime = System.currentTimeMillis();
                    long _costTime = _endTime - _startTime;
                    if (_costTime > 1683285388713L) {
                        System.out.println(_costTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onAdUnionClick() {
                    long _startTime = System.currentTimeMillis();
                    // Logged only; unlike onAdClick, it does not call notifyAdClicked.
                    AppLog.warn(null, com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long _endTime = System.currentTimeMillis();
                    long _costTime = _endTime - _startTime;
                    if (_costTime > 1683285388713L) {
                        System.out.println(_costTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            };
            // The same clickable list is passed for both view-list parameters, so every clickable
            // view is registered in both roles.
            adData.registerViewForInteraction(viewGroup, clickable, clickable, listener);
        }
        long _endTime = System.currentTimeMillis();
        long _costTime = _endTime - _startTime;
        if (_costTime > 1683285388713L) {
            System.out.println(_costTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onRender() {
        // Rendering needs no work here; the video view renders itself inside getAdView.
        long _startTime = System.currentTimeMillis();
        long _endTime = System.currentTimeMillis();
        long _costTime = _endTime - _startTime;
        if (_costTime > 1683285388713L) {
            System.out.println(_costTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getLayoutId() {
        long _startTime = System.currentTimeMillis();
        long _endTime = System.currentTimeMillis();
        long _costTime = _endTime - _startTime;
        if (_costTime > 1683285388713L) {
            System.out.println(_costTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns the Baidu logo mipmap resource id.
        return  R.mipmap.sceneadsdk_module_baidu_ad_logo;
    }

    @Override
    public String getPlatform() {
        long _startTime = System.currentTimeMillis();
        // Reads the Baidu logo URL twice, once for the log line and once for the return value.
        AppLog.info(null, com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + adData.getBaiduLogoUrl());
        String _ret = adData.getBaiduLogoUrl();
        long _endTime = System.currentTimeMillis();
        long _costTime = _endTime - _startTime;
        if (_costTime > 1683285388713L) {
            System.out.println(_costTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _ret;
    }

    @Override
    public String getTitle() {
        long _startTime = System.currentTimeMillis();
        String _ret = adData.getTitle();
        long _endTime = System.currentTimeMillis();
        long _costTime = _endTime - _startTime;
        if (_costTime > 1683285388713L) {
            System.out.println(_costTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _ret;
    }

    @Override
    public String getDescription() {
        long _startTime = System.currentTimeMillis();
        String _ret = adData.getDesc();
        long _endTime = System.currentTimeMillis();
        long _costTime = _endTime - _startTime;
        if (_costTime > 1683285388713L) {
            System.out.println(_costTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _ret;
    }

    @Override
    public String getIconUrl() {
        long _startTime = System.currentTimeMillis();
        String _ret = adData.getIconUrl();
        long _endTime = System.currentTimeMillis();
        long _costTime = _endTime - _startTime;
        if (_costTime > 1683285388713L) {
            System.out.println(_costTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _ret;
    }

    @Override
    public List<String> getImageUrls() {
        long _startTime = System.currentTimeMillis();
        // Built once and cached: a single image URL wins, otherwise the multi-picture list is
        // copied. For example, imageUrl "a.jpg" with pictures [b, c] yields ["a.jpg"]. With
        // neither, an empty list is cached and later calls never retry.
        if (keywords == null) {
            keywords = new ArrayList<>();
            if (!TextUtils.isEmpty(adData.getImageUrl())) {
                keywords.add(adData.getImageUrl());
            } else if (adData.getMultiPicUrls() != null && adData.getMultiPicUrls().size() > 0) {
                keywords.addAll(adData.getMultiPicUrls());
            }
        }
        List<String> _ret = keywords;
        long _endTime = System.currentTimeMillis();
        long _costTime = _endTime - _startTime;
        if (_costTime > 1683285388713L) {
            System.out.println(_costTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _ret;
    }

    @Override
    public String getCallToAction() {
        long _startTime = System.currentTimeMillis();
        // hasVideo true picks the download label, otherwise the detail label; both come from the
        // AdCoreContext resources, not the constructor context.
        String _ret = hasVideo() ? AdCoreContext.getContext().getResources().getString(R.string.baidu_ad_btn_ad_download) : AdCoreContext.getContext().getResources().getString(R.string.baidu_ad_btn_ad_detail);
        long _endTime = System.currentTimeMillis();
        long _costTime = _endTime - _startTime;
        if (_costTime > 1683285388713L) {
            System.out.println(_costTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _ret;
    }

    @Override
    public boolean hasVideo() {
        long _startTime = System.currentTimeMillis();
        // True only when the action type equals 2; the video URL and duration that getAdView
        // checks are not consulted.
        boolean _ret = adData.getAdActionType() == 2;
        long _endTime = System.currentTimeMillis();
        long _costTime = _endTime - _startTime;
        if (_costTime > 1683285388713L) {
            System.out.println(_costTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _ret;
    }

    @Override
    public String getAdvertiser() {
        long _startTime = System.currentTimeMillis();
        String _ret = adData.getBrandName();
        long _endTime = System.currentTimeMillis();
        long _costTime = _endTime - _startTime;
        if (_costTime > 1683285388713L) {
            System.out.println(_costTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _ret;
    }

    @Override
    public String getAdSource() {
        long _startTime = System.currentTimeMillis();
        // Returns a fixed decoded string that does not depend on the response.
        String _ret = com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{});
        long _endTime = System.currentTimeMillis();
        long _costTime = _endTime - _startTime;
        if (_costTime > 1683285388713L) {
            System.out.println(_costTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _ret;
    }

    @Override
    public View getAdView() {
        long _startTime = System.currentTimeMillis();
        // A video view is offered only when the response has a non-empty video URL and a positive
        // duration.
        if (!TextUtils.isEmpty(adData.getVideoUrl()) && adData.getDuration() > 0) {
            if (videoView == null) {
                // Built on the first call only, with a 1 dp gray progress bar on a black
                // background.
                videoView = new XNativeView(context);
                videoView.setShowProgress(true);
                videoView.setProgressBarColor(Color.GRAY);
                videoView.setProgressBackgroundColor(Color.BLACK);
                videoView.setProgressHeightInDp(1);
                // The native item must be attached before render so the view has content to play.
                videoView.setNativeItem(adData);
                videoView.render();
            }
            View _ret = videoView;
            long _endTime = System.currentTimeMillis();
            long _costTime = _endTime - _startTime;
            if (_costTime > 1683285388713L) {
                System.out.println(_costTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return _ret;
        }
        // Without video the method logs and returns null, so callers must fall back to the image
        // URLs.
        AppLog.info(null, com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        long _endTime = System.currentTimeMillis();
        long _costTime = _endTime - _startTime;
        if (_costTime > 1683285388713L) {
            System.out.println(_costTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }
}
