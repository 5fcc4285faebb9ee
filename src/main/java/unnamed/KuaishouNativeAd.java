/*
 * Adapts a Kuaishou native ad to the shared controller base: text, image, video and call-to-action
 * getters read from the wrapped KsNativeAd, and view binding hands click views to the SDK.
 * onBindView turns a single view into a one-item list and goes through onBindViews, which
 * registers an interaction listener. That listener sends the SDK's click and show events back
 * through notifyAdClicked and notifyAdShowed. Each method also measures its own run time and
 * prints it only when it passes a fixed threshold. The image URL list is built on first request
 * and kept in the inherited keywords field.
 */
package unnamed;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.syvetor.vipgift.StringDecoder;
import com.kwad.components.core.internal.api.KSAdVideoPlayConfigImpl;
import com.kwad.sdk.api.KsImage;
import com.kwad.sdk.api.KsNativeAd;
import com.telmeno.core.adcore.core.AdCoreContext;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.kuaishoucore.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Typed on KsNativeAd, so the inherited adData field is the SDK ad object that every getter reads
 * from.
 */
public class KuaishouNativeAd extends BaseNativeAdController<KsNativeAd> {
    public KuaishouNativeAd(KsNativeAd adData, IAdListener iAdListener) {
        super(adData, iAdListener);
    }

    @Override
    protected void onBindView(ViewGroup container, View view) {
        // Start of the timing block: the elapsed milliseconds are compared with a fixed limit at
        // the end, and printing happens only above it.
        long startTime3 = System.currentTimeMillis();
        boolean fromGroup = false;
        // Only bind through the list variant when the base class does not declare the looked-up method
        try {
            // getDeclaredMethod either returns a Method or throws, so fromGroup is true only when
            // the lookup succeeds. It checks BaseNativeAdController itself, not inherited members.
            fromGroup = BaseNativeAdController.class.getDeclaredMethod(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    ViewGroup.class,
                    List.class) != null;
        } catch (NoSuchMethodException e) {
            // A failed lookup is only printed here; fromGroup stays false, and that is the case
            // that leads to binding below.
            e.printStackTrace();
        }
        if (!fromGroup) {
            AppLog.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));

            // The single view becomes the only click view, so onBindViews receives a one-element
            // list. If the passed container is null, onBindViews derives it from this view.
            List<View> clickViews = new ArrayList<>();
            clickViews.add(view);
            onBindViews(container, clickViews);
        }
        long endTime3 = System.currentTimeMillis();
        long methodTimeDelta3 = endTime3 - startTime3;
        String methodTimeRef3 = StringDecoder.decode(new byte[]{}, new byte[]{});
        // Only the elapsed time is compared; the decoded string is appended as a suffix when
        // printing.
        if (methodTimeDelta3 > 1683285388699L) {
            System.out.println(methodTimeDelta3 + methodTimeRef3);
        }
    }

    @Override
    protected void onBindViews(ViewGroup adContainer, List<View> clickViews) {
        long startTime27 = System.currentTimeMillis();
        // With no ad data or an empty or null click list, nothing is registered and the SDK
        // reports no clicks or impressions for this ad.
        if (adData != null && clickViews != null && clickViews.size() > 0) {
            View v = null;
            // A missing container is taken from the first click view. A ViewGroup is used as is,
            // otherwise its parent is cast. Example: a lone TextView inside a FrameLayout gives
            // the FrameLayout.
            if (adContainer == null) {
                v = clickViews.get(0);
                if (v instanceof ViewGroup) {
                    adContainer = (ViewGroup) v;
                } else if (v.getParent() != null) {
                    adContainer = (ViewGroup) v.getParent();
                } else {
                    // A detached non-group view leaves the container null, and null is passed on
                    // to the SDK unchanged.
                    adContainer = null;
                }
            }

            // The anonymous listener holds a reference to this controller, so events keep arriving
            // at this instance for as long as the SDK keeps the listener.
            adData.registerViewForInteraction(adContainer, clickViews, new KsNativeAd.AdInteractionListener() {
                @Override
                public void onAdClicked(View view, KsNativeAd ksNativeAd) {
                    long startTime93 = System.currentTimeMillis();
                    // An SDK click is passed to the base class's notifyAdClicked; the clicked view
                    // and ad arguments are not used.
                    KuaishouNativeAd.this.notifyAdClicked();
                    long endTime93 = System.currentTimeMillis();
                    long methodTimeDelta93 = endTime93 - startTime93;
                    String methodTimeRef93 = StringDecoder.decode(new byte[]{}, new byte[]{});
                    if (methodTimeDelta93 > 1683285388698L) {
                        System.out.println(methodTimeDelta93 + methodTimeRef93);
                    }
                }

                @Override
                public void onAdShow(KsNativeAd ksNativeAd) {
                    long startTime31 = System.currentTimeMillis();
                    // An SDK impression is passed on as notifyAdShowed; this is the only path by
                    // which a show event reaches the base listener here.
                    KuaishouNativeAd.this.notifyAdShowed();
                    long endTime31 = System.currentTimeMillis();
                    long methodTimeDelta31 = endTime31 - startTime31;
                    String methodTimeRef31 = StringDecoder.decode(new byte[]{}, new byte[]{});
                    if (methodTimeDelta31 > 1683285388698L) {
                        System.out.println(methodTimeDelta31 + methodTimeRef31);
                    }
                }

                @Override
                public boolean handleDownloadDialog(DialogInterface.OnClickListener onClickListener) {
                    long startTime47 = System.currentTimeMillis();
                    long endTime47 = System.currentTimeMillis();
                    long methodTimeDelta47 = endTime47 - startTime47;
                    String methodTimeRef47 = StringDecoder.decode(new byte[]{}, new byte[]{});
                    if (methodTimeDelta47 > 1683285388698L) {
                        System.out.println(methodTimeDelta47 + methodTimeRef47);
                    }
                    // Returns false and never calls the supplied click listener, so this adapter
                    // does not handle the download dialog itself.
                    return false;
                }

                @Override
                public void onDownloadTipsDialogShow() {
                    // The download-tips dialog callbacks only run the timing block and pass no
                    // event to the base class.
                    long startTime70 = System.currentTimeMillis();
                    long endTime70 = System.currentTimeMillis();
                    long methodTimeDelta70 = endTime70 - startTime70;
                    String methodTimeRef70 = StringDecoder.decode(new byte[]{}, new byte[]{});
                    if (methodTimeDelta70 > 1683285388698L) {
                        System.out.println(methodTimeDelta70 + methodTimeRef70);
                    }
                }

                @Override
                public void onDownloadTipsDialogDismiss() {
                    long startTime61 = System.currentTimeMillis();
                    long endTime61 = System.currentTimeMillis();
                    long methodTimeDelta61 = endTime61 - startTime61;
                    String methodTimeRef61 = StringDecoder.decode(new byte[]{}, new byte[]{});
                    if (methodTimeDelta61 > 1683285388698L) {
                        System.out.println(methodTimeDelta61 + methodTimeRef61);
                    }
                }
            });
        }
        long endTime27 = System.currentTimeMillis();
        long methodTimeDelta27 = endTime27 - startTime27;
        String methodTimeRef27 = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (methodTimeDelta27 > 1683285388699L) {
            System.out.println(methodTimeDelta27 + methodTimeRef27);
        }
    }

    @Override
    public void onRender() {
        long startTime62 = System.currentTimeMillis();
        long endTime62 = System.currentTimeMillis();
        long methodTimeDelta62 = endTime62 - startTime62;
        String methodTimeRef62 = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (methodTimeDelta62 > 1683285388699L) {
            System.out.println(methodTimeDelta62 + methodTimeRef62);
        }
    }

    @Override
    public int getLayoutId() {
        long startTime36 = System.currentTimeMillis();
        // The value is a drawable resource id from the module's R class, returned as the layout
        // id.
        int result = R.drawable.sceneadsdk_kuaishow_ks_ad_tag;
        long endTime36 = System.currentTimeMillis();
        long methodTimeDelta36 = endTime36 - startTime36;
        String methodTimeRef36 = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (methodTimeDelta36 > 1683285388699L) {
            System.out.println(methodTimeDelta36 + methodTimeRef36);
        }
        return result;
    }

    @Override
    public String getTitle() {
        long startTime6 = System.currentTimeMillis();
        // The app name from the SDK is used as the title; whatever the SDK returns, including
        // null, is passed through.
        String result = adData.getAppName();
        long endTime6 = System.currentTimeMillis();
        long methodTimeDelta6 = endTime6 - startTime6;
        String methodTimeRef6 = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (methodTimeDelta6 > 1683285388699L) {
            System.out.println(methodTimeDelta6 + methodTimeRef6);
        }
        return result;
    }

    @Override
    public String getDescription() {
        long startTime18 = System.currentTimeMillis();
        String result = adData.getAdDescription();
        long endTime18 = System.currentTimeMillis();
        long methodTimeDelta18 = endTime18 - startTime18;
        String methodTimeRef18 = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (methodTimeDelta18 > 1683285388699L) {
            System.out.println(methodTimeDelta18 + methodTimeRef18);
        }
        return result;
    }

    @Override
    public String getIconUrl() {
        long startTime57 = System.currentTimeMillis();
        String result = adData.getAppIconUrl();
        long endTime57 = System.currentTimeMillis();
        long methodTimeDelta57 = endTime57 - startTime57;
        String methodTimeRef57 = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (methodTimeDelta57 > 1683285388699L) {
            System.out.println(methodTimeDelta57 + methodTimeRef57);
        }
        return result;
    }

    @Override
    public List<String> getImageUrls() {
        long startTime55 = System.currentTimeMillis();
        // Built lazily: the first call fills the list and later calls return the same list, even
        // when it ended up empty.
        if (keywords == null) {
            keywords = new ArrayList<>();
            List<KsImage> images = adData.getImageList();
            // A null image list from the SDK gives an empty list, not null.
            if (images != null) {
                for (KsImage ksImage : images) {
                    // Each image URL is added as returned, so the list keeps the SDK's image order
                    // and may contain null entries.
                    keywords.add(ksImage.getImageUrl());
                }
            }
        }
        List<String> result = keywords;
        long endTime55 = System.currentTimeMillis();
        long methodTimeDelta55 = endTime55 - startTime55;
        String methodTimeRef55 = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (methodTimeDelta55 > 1683285388699L) {
            System.out.println(methodTimeDelta55 + methodTimeRef55);
        }
        return result;
    }

    @Override
    public String getCallToAction() {
        long startTime22 = System.currentTimeMillis();
        String callToAction = adData.getActionDescription();
        // TextUtils.isEmpty covers both null and "", and either case is replaced by the decoded
        // fallback label.
        if (TextUtils.isEmpty(callToAction)) {
            callToAction = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        long endTime22 = System.currentTimeMillis();
        long methodTimeDelta22 = endTime22 - startTime22;
        String methodTimeRef22 = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (methodTimeDelta22 > 1683285388699L) {
            System.out.println(methodTimeDelta22 + methodTimeRef22);
        }
        return callToAction;
    }

    @Override
    public boolean hasVideo() {
        long startTime24 = System.currentTimeMillis();
        // Video is reported only when the material type equals 1; every other type counts as
        // non-video.
        boolean result = adData.getMaterialType() == 1;
        long endTime24 = System.currentTimeMillis();
        long methodTimeDelta24 = endTime24 - startTime24;
        String methodTimeRef24 = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (methodTimeDelta24 > 1683285388699L) {
            System.out.println(methodTimeDelta24 + methodTimeRef24);
        }
        return result;
    }

    @Override
    public String getAdvertiser() {
        long startTime5 = System.currentTimeMillis();
        // The advertiser comes from the SDK's getAdSource value. getAdSource on this class returns
        // a fixed decoded string instead.
        String result = adData.getAdSource();
        long endTime5 = System.currentTimeMillis();
        long methodTimeDelta5 = endTime5 - startTime5;
        String methodTimeRef5 = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (methodTimeDelta5 > 1683285388699L) {
            System.out.println(methodTimeDelta5 + methodTimeRef5);
        }
        return result;
    }

    @Override
    public String getAdSource() {
        long startTime0 = System.currentTimeMillis();
        // No SDK data is read here; the same decoded constant is returned on every call.
        String result = StringDecoder.decode(new byte[]{}, new byte[]{});
        long endTime0 = System.currentTimeMillis();
        long methodTimeDelta0 = endTime0 - startTime0;
        String methodTimeRef0 = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (methodTimeDelta0 > 1683285388699L) {
            System.out.println(methodTimeDelta0 + methodTimeRef0);
        }
        return result;
    }

    @Override
    public View getAdView() {
        long startTime15 = System.currentTimeMillis();
        // A new play config is built on each call with sound turned off, so the video view starts
        // muted.
        KSAdVideoPlayConfigImpl config = new KSAdVideoPlayConfigImpl();
        config.setVideoSoundEnable(false);
        // The app-wide context from AdCoreContext is used rather than an activity context.
        View fixedView = adData.getVideoView(AdCoreContext.getContext(), config);
        long endTime15 = System.currentTimeMillis();
        long methodTimeDelta15 = endTime15 - startTime15;
        String methodTimeRef15 = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (methodTimeDelta15 > 1683285388699L) {
            System.out.println(methodTimeDelta15 + methodTimeRef15);
        }
        return fixedView;
    }

    public KsNativeAd dispatchAdClicked() {
        long startTime69 = System.currentTimeMillis();
        // Returns the wrapped SDK ad object itself; no click is reported or forwarded by this
        // method.
        KsNativeAd result = adData;
        long endTime69 = System.currentTimeMillis();
        long methodTimeDelta69 = endTime69 - startTime69;
        String methodTimeRef69 = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (methodTimeDelta69 > 1683285388699L) {
            System.out.println(methodTimeDelta69 + methodTimeRef69);
        }
        return result;
    }
}
