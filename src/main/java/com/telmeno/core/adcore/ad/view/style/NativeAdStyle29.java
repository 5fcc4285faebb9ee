package com.telmeno.core.adcore.ad.view.style;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.telmeno.core.R;
import com.telmeno.core.adcore.ad.view.banner_render.AdvancedBannerRender;

import unnamed.BaseNativeAdController;

/**
 * A feed card for a download ad with the app's details as the platform gives them: version and developer
 * under the picture; a tap on them opens the app's privacy agreement, a long press its permission list.
 */
public class NativeAdStyle29 extends BaseFeedRender {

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
        super.setNativeDate(adController);
        TextView appInfo = mAdContainer.findViewById(R.id.ad_app_info);
        StringBuilder info = new StringBuilder();
        if (!TextUtils.isEmpty(adAppVersionName)) {
            info.append(adAppVersionName);
        }
        if (!TextUtils.isEmpty(adAppAuthorName)) {
            info.append(info.length() > 0 ? "  " : "").append(adAppAuthorName);
        }
        appInfo.setText(info);
        appInfo.setVisibility(info.length() > 0 ? View.VISIBLE : View.GONE);
        appInfo.setOnClickListener(v -> openUrl(v.getContext(), adAppPrivacyAgreement));
        appInfo.setOnLongClickListener(v -> openUrl(v.getContext(), adAppPermissions));
    }

    private static boolean openUrl(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return true;
    }

    @Override
    protected void initBannerRender() {
        setBannerRender(new AdvancedBannerRender(getBannerContainer()));
    }

    @Override
    public TextView getAdTitleTV() {
        return mAdContainer.findViewById(R.id.sceneadsdk_default_ad_title);
    }

    @Override
    public ImageView getAdTagIV() {
        return mAdContainer.findViewById(R.id.ad_tag);
    }

    @Override
    public TextView getBtnTV() {
        return mAdContainer.findViewById(R.id.default_btn);
    }

    @Override
    public TextView getDesTV() {
        return mAdContainer.findViewById(R.id.ad_subtitle);
    }

    @Override
    public View getClickView() {
        return getBtnTV();
    }

    @Override
    public ImageView getIconIV() {
        return mAdContainer.findViewById(R.id.ad_icon);
    }

    @Override
    public ImageView getBannerIV() {
        return null;
    }

    @Override
    public int getAdContainerLayout() {
        return R.layout.ssdk_native_ad_style_29;
    }

    @Override
    public ViewGroup getBannerContainer() {
        return mAdContainer.findViewById(R.id.advanced_view_container);
    }

    @Override
    public View getCloseBtn() {
        return mAdContainer.findViewById(R.id.close_btn);
    }

    @Override
    public ViewGroup getShakeContainer() {
        return mAdContainer.findViewById(R.id.fl_shake_group);
    }
}
