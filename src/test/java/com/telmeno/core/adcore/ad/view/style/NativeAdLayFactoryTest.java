package com.telmeno.core.adcore.ad.view.style;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.telmeno.core.R;
import com.telmeno.core.adcore.core.AdCoreParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;

import unnamed.BaseNativeAdController;

@RunWith(RobolectricTestRunner.class)
public class NativeAdLayFactoryTest {

    /**
     * The ad core's default render factories give the inflated render of the position's style; an ad with an icon
     * and a picture renders them through the image loader that the app's start set up.
     */
    @Test
    public void defaultFactoriesInflateTheStylesRenders() {
        Context context = RuntimeEnvironment.getApplication();
        FrameLayout parent = new FrameLayout(context);
        // The default builder supplies both the native and the interaction render factories.
        AdCoreParams params = AdCoreParams.builder().build();

        // Style 10 with a picture gives NativeAdStyle5. The same style without pictures gives
        // NativeAdStyleNoneBanner, as checked further down.
        INativeAdRender feed = params.getNativeAdRenderFactory().getNativeAdRender(10, context, parent, ad("a.png"));
        assertTrue(feed instanceof NativeAdStyle5);
        // indexOfChild returns -1 unless the banner container is a direct child of the ad
        // container.
        assertTrue(feed.getAdContainer().indexOfChild(feed.getBannerContainer()) >= 0);

        BaseNativeAdController<?> pictureAd = ad("a.png");
        INativeAdRender card = params.getNativeAdRenderFactory().getNativeAdRender(1, context, parent, pictureAd);
        // Binding the ad is what shows the icon, since ad("a.png") reports "icon.png" as its icon
        // URL.
        card.setNativeDate(pictureAd);
        assertEquals(View.VISIBLE, card.getIconIV().getVisibility());

        BaseNativeAdController<?> plainAd = ad();
        INativeAdRender plain = params.getNativeAdRenderFactory().getNativeAdRender(10, context, parent, plainAd);
        assertTrue(plain instanceof NativeAdStyleNoneBanner);
        plain.setNativeDate(plainAd);
        assertEquals("title", plain.getAdTitleTV().getText().toString());

        INativeAdRender interaction = params.getInteractionRenderFactory().getNativeAdRender(6, context, parent, ad("a.png"));
        assertTrue(interaction instanceof InteractionStyle2);
        ((IInteractionAdRender) interaction).renderCountdownTime(3);
        // A countdown of 3 is rendered as the plain text "3".
        assertEquals("3", ((IInteractionAdRender) interaction).getCountdownTV().getText().toString());
    }

    /**
     * A download ad's card (style 57) shows the app's details; a tap on them opens the privacy link that the platform
     * gave. A link that no installed app can open is not opened, and the card stays.
     */
    @Test
    public void appDetailsWithALinkNoAppOpensAreTappedWithoutACrash() {
        Application app = RuntimeEnvironment.getApplication();
        // Makes startActivity throw ActivityNotFoundException for intents that no activity
        // resolves. The click must survive that and start nothing.
        shadowOf(app).checkActivities(true);
        BaseNativeAdController<?> downloadAd = ad("a.png");
        NativeAdStyle29 card = (NativeAdStyle29) AdCoreParams.builder().build().getNativeAdRenderFactory()
                .getNativeAdRender(57, app, new FrameLayout(app), downloadAd);
        // Both values are set before binding, so the app info view is shown.
        card.setAdAppVersionName("1.0");
        card.setAdAppPrivacyAgreement("privacy");
        card.setNativeDate(downloadAd);

        View appInfo = card.getAdContainer().findViewById(R.id.ad_app_info);
        assertEquals(View.VISIBLE, appInfo.getVisibility());
        appInfo.performClick();
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /**
     * With no images, the ad has a null icon URL and an empty image list. Otherwise its icon is
     * "icon.png" and its image list is the given images, which List.of rejects if any is null.
     */
    private static BaseNativeAdController<Object> ad(String... images) {
        return new BaseNativeAdController<Object>(null, null) {
            @Override public void onRender() { }
            @Override public int getLayoutId() { return 0; }
            @Override public String getTitle() { return "title"; }
            @Override public String getDescription() { return "description"; }
            @Override public String getIconUrl() { return images.length == 0 ? null : "icon.png"; }
            @Override public List<String> getImageUrls() { return images.length == 0 ? Collections.emptyList() : List.of(images); }
            @Override public String getCallToAction() { return "open"; }
            @Override public boolean hasVideo() { return false; }
            @Override public View getAdView() { return null; }
            @Override public String getAdvertiser() { return ""; }
            @Override public String getAdSource() { return ""; }
        };
    }
}
