package com.telmeno.core.adcore.ad.view.style;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telmeno.core.R;

import unnamed.BaseNativeAdController;

/**
 * The default feed card (NativeAdStyle1) for a download ad, with the app's details as the platform gives them:
 * version and developer under the picture; a tap on them opens the app's privacy agreement, a long press its
 * permission list.
 */
public class NativeAdStyle29 extends NativeAdStyle1 {

    /**
     * These are read when the base render fills the views, and the two URLs again on each tap, so
     * they must be set first.
     */
    private String adAppVersionName;
    private String adAppAuthorName;
    private String adAppPrivacyAgreement;
    private String adAppPermissions;

    public NativeAdStyle29(Context context, ViewGroup adContainer) {
        super(context, adContainer);
    }

    public void setAdAppVersionName(String versionName) {
        this.adAppVersionName = versionName;
    }

    public void setAdAppAuthorName(String authorName) {
        this.adAppAuthorName = authorName;
    }

    public void setAdAppPrivacyAgreement(String privacyAgreementUrl) {
        this.adAppPrivacyAgreement = privacyAgreementUrl;
    }

    public void setAdAppPermissions(String permissionsUrl) {
        this.adAppPermissions = permissionsUrl;
    }

    @Override
    public void setNativeDate(BaseNativeAdController<?> adController) {
        // The base fills title, pictures and button first; this only adds the app info line.
        super.setNativeDate(adController);
        TextView appInfo = mAdContainer.findViewById(R.id.ad_app_info);
        StringBuilder info = new StringBuilder();
        if (!TextUtils.isEmpty(adAppVersionName)) {
            info.append(adAppVersionName);
        }
        if (!TextUtils.isEmpty(adAppAuthorName)) {
            // Two spaces separate the values only when both are given: "2.0" and "A" give "2.0
            // A".
            info.append(info.length() > 0 ? "  " : "").append(adAppAuthorName);
        }
        appInfo.setText(info);
        // Hidden when neither value is given; the listeners are still set.
        appInfo.setVisibility(info.length() > 0 ? View.VISIBLE : View.GONE);
        appInfo.setOnClickListener(v -> openUrl(v.getContext(), adAppPrivacyAgreement));
        // Returns false when nothing opened, so an unhandled long press is not consumed.
        appInfo.setOnLongClickListener(v -> openUrl(v.getContext(), adAppPermissions));
    }

    private static boolean openUrl(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        // NEW_TASK lets the start work from a context that is not an Activity.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No app can open the URL; this counts as not opened.
            return false;
        }
        return true;
    }

    @Override
    public int getAdContainerLayout() {
        return R.layout.ssdk_native_ad_style_29;
    }
}
