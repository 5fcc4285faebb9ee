/*
 * Wraps one IBasicCPUData item from the Baidu mobads SDK as an InfoItem, with each InfoItem getter
 * reading one SDK getter. Most getters pass the SDK value straight through. getDescription
 * substitutes a string resource for unbranded ads, getStartTime scales the score to a long, and
 * getInfoType matches the SDK type string against four decoded labels. The ContentConfig stored by
 * setContentConfig is the one piece of shared state; only attachView and clickView read it,
 * attaching it to the events they report, and it stays null until the setter runs. Each method
 * also times its own body, but that timing never changes what the method returns.
 */
package com.telmeno.core.contentsdk.baidu;

import android.text.TextUtils;
import android.view.View;

import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.telmeno.core.contentsdk.base.ContentType;
import com.telmeno.core.contentsdk.base.info.InfoItem;
import com.telmeno.core.contentsdk.base.info.InfoType;
import com.telmeno.core.contentsdk.base.model.ContentConfig;
import com.telmeno.core.contentsdk.base.module.LoaderModule;
import com.telmeno.core.contentsdk.base.module.ModuleRegistry;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

import com.syvetor.vipgift.StringDecoder;
import unnamed.EventReporter;

/**
 * Holds a single SDK item for the object's whole life; the constructor is package-private, so only
 * code in this package can create instances.
 */
public final class BaiduCpuDataInfo implements InfoItem {

    /**
     * Source for every delegating getter; it is set once in the constructor without a null check,
     * and each getter dereferences it directly.
     */
    private final IBasicCPUData cpuData;

    /**
     * Null until setContentConfig runs; attachView and clickView pass whatever value it holds at
     * the time of the call into their event builders.
     */
    private ContentConfig contentConfig;

    BaiduCpuDataInfo(IBasicCPUData cpuData) {
        this.cpuData = cpuData;
    }

    /**
     * Hands out the wrapped SDK object itself, so callers can reach SDK fields that no InfoItem
     * getter covers.
     */
    public IBasicCPUData getCpuData() {
        long currentTimeMillis = System.currentTimeMillis();
        IBasicCPUData data = this.cpuData;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1683285391775L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return data;
    }

    /**
     * Not final, so the config can be replaced; later attachView and clickView calls report the
     * most recent value.
     */
    void setContentConfig(ContentConfig contentConfig) {
        long currentTimeMillis = System.currentTimeMillis();
        this.contentConfig = contentConfig;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1683285391775L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override // com.telmeno.core.contentsdk.base.info.InfoItem
    public String getTitle() {
        long currentTimeMillis = System.currentTimeMillis();
        String title = this.cpuData.getTitle();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1683285391775L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return title;
    }

    @Override // com.telmeno.core.contentsdk.base.info.InfoItem
    public List<String> getTags() {
        long currentTimeMillis = System.currentTimeMillis();
        // Tags here are the SDK's image URL list, returned as the SDK gives it.
        List<String> imageUrls = this.cpuData.getImageUrls();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1683285391775L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageUrls;
    }

    @Override // com.telmeno.core.contentsdk.base.info.InfoItem
    public List<String> getKeywords() {
        long currentTimeMillis = System.currentTimeMillis();
        // Keywords here are the SDK's small-image URL list.
        List<String> smallImageUrls = this.cpuData.getSmallImageUrls();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1683285391775L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return smallImageUrls;
    }

    @Override // com.telmeno.core.contentsdk.base.info.InfoItem
    public String getSourceUrl() {
        long currentTimeMillis = System.currentTimeMillis();
        // The source URL is the SDK thumbnail URL.
        String thumbUrl = this.cpuData.getThumbUrl();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1683285391775L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return thumbUrl;
    }

    @Override // com.telmeno.core.contentsdk.base.info.InfoItem
    public int getMinVersion() {
        long currentTimeMillis = System.currentTimeMillis();
        // The minimum version carries the SDK play count.
        int playCounts = this.cpuData.getPlayCounts();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1683285391775L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return playCounts;
    }

    @Override // com.telmeno.core.contentsdk.base.info.InfoItem
    public int getMaxVersion() {
        long currentTimeMillis = System.currentTimeMillis();
        // The maximum version carries the SDK duration value.
        int duration = this.cpuData.getDuration();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1683285391775L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return duration;
    }

    @Override // com.telmeno.core.contentsdk.base.info.InfoItem
    public String getStartTarget() {
        long currentTimeMillis = System.currentTimeMillis();
        // The start target is the package name of the advertised app.
        String appPackageName = this.cpuData.getAppPackageName();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1683285391775L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appPackageName;
    }

    @Override // com.telmeno.core.contentsdk.base.info.InfoItem
    public String getDescription() {
        long currentTimeMillis = System.currentTimeMillis();
        String brandName = this.cpuData.getBrandName();
        // The SDK brand name is returned unchanged when it is non-empty or when the item is not an
        // ad, so a non-ad item with an empty or null brand returns that empty or null value. Only
        // an ad with an empty brand reaches the fallback. For example, an ad with brand "" falls
        // through, while an article with brand "" returns "". Calling getInfoType here means the
        // type string is matched again on every call.
        if (!TextUtils.isEmpty(brandName) || getInfoType() != InfoType.Ad) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1683285391775L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return brandName;
        }
        // Ads without a brand name fall back to the default brand label.
        String string = ModuleRegistry.getModule(LoaderModule.class).getApplicationContent().getString(R.string.content_sdk_baidu_default_brand_name);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1683285391775L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return string;
    }

    @Override // com.telmeno.core.contentsdk.base.info.InfoItem
    public boolean isEnabled() {
        long currentTimeMillis = System.currentTimeMillis();
        // Enabled means the SDK reports that the item needs an app download.
        boolean isNeedDownloadApp = this.cpuData.isNeedDownloadApp();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1683285391775L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isNeedDownloadApp;
    }

    @Override // com.telmeno.core.contentsdk.base.info.InfoItem
    public String getAuthor() {
        long currentTimeMillis = System.currentTimeMillis();
        // The author is the SDK app publisher.
        String appPublisher = this.cpuData.getAppPublisher();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1683285391775L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appPublisher;
    }

    @Override // com.telmeno.core.contentsdk.base.info.InfoItem
    public String getCoverUrl() {
        long currentTimeMillis = System.currentTimeMillis();
        // The cover URL carries the SDK app version string.
        String appVersion = this.cpuData.getAppVersion();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1683285391775L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appVersion;
    }

    @Override // com.telmeno.core.contentsdk.base.info.InfoItem
    public String getDetailUrl() {
        long currentTimeMillis = System.currentTimeMillis();
        // The detail URL is the SDK app privacy URL.
        String appPrivacyUrl = this.cpuData.getAppPrivacyUrl();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1683285391775L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appPrivacyUrl;
    }

    @Override // com.telmeno.core.contentsdk.base.info.InfoItem
    public String getPackageName() {
        long currentTimeMillis = System.currentTimeMillis();
        // The package name carries the SDK app permission URL.
        String appPermissionUrl = this.cpuData.getAppPermissionUrl();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1683285391775L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appPermissionUrl;
    }

    @Override // com.telmeno.core.contentsdk.base.info.InfoItem
    public String getLabel() {
        long currentTimeMillis = System.currentTimeMillis();
        // The label is the SDK hot word.
        String hotWord = this.cpuData.getHotWord();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1683285391775L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hotWord;
    }

    @Override // com.telmeno.core.contentsdk.base.info.InfoItem
    public long getStartTime() {
        // Example: a score of 0.1234567 times 1000000.0 is 123456.7, which Math.round turns into
        // 123457, so six decimal places survive as an integer.
        long currentTimeMillis = System.currentTimeMillis();
        // Score scaled by one million and rounded to a long.
        long round = Math.round(this.cpuData.getScore() * 1000000.0d);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1683285391775L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return round;
    }

    @Override // com.telmeno.core.contentsdk.base.info.InfoItem
    public String getVersionName() {
        long currentTimeMillis = System.currentTimeMillis();
        // Prefixes the SDK image value with a decoded constant; string concatenation turns a null
        // image into the text "null" instead of failing.
        String image = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.cpuData.getImage();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1683285391775L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return image;
    }

    @Override // com.telmeno.core.contentsdk.base.info.InfoItem
    public InfoType getInfoType() {
        InfoType infoType;
        long currentTimeMillis = System.currentTimeMillis();
        String type = this.cpuData.getType();
        // Comparisons are case-insensitive and the first match wins, in the order Ad, INFO, IMAGE,
        // VIDEO. A null type never matches, because equalsIgnoreCase returns false for null, so it
        // falls through to UNKNOWN.
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(type)) {
            infoType = InfoType.Ad;
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(type)) {
            infoType = InfoType.INFO;
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(type)) {
            infoType = InfoType.IMAGE;
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(type)) {
            infoType = InfoType.VIDEO;
        } else {
            infoType = InfoType.UNKNOWN;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1683285391775L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return infoType;
    }

    @Override // com.telmeno.core.contentsdk.base.info.InfoItem
    public void attachView(View view) {
        long currentTimeMillis = System.currentTimeMillis();
        // Reports a single event tagged with the current config, which may still be null if
        // setContentConfig has not run.
        EventReporter.builder(StringDecoder.decode(new byte[]{}, new byte[]{})).putContentConfig(this.contentConfig).report();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1683285391775L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override // com.telmeno.core.contentsdk.base.info.InfoItem
    public void clickView(View view) {
        long currentTimeMillis = System.currentTimeMillis();
        // The click reports its event first, then hands the same config to AppActivityTracker, and
        // last passes the view to the Sensors Data click tracker.
        EventReporter.builder(StringDecoder.decode(new byte[]{}, new byte[]{})).putContentConfig(this.contentConfig).report();
        AppActivityTracker.setConfig(this.contentConfig);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1683285391775L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override // com.telmeno.core.contentsdk.base.info.InfoItem
    public ContentType getType() {
        long currentTimeMillis = System.currentTimeMillis();
        // A fixed type, the same value that BaiduInfoManager.getType returns.
        ContentType contentType = ContentType.INFO_BAIDU;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1683285391775L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return contentType;
    }

    @Override // com.telmeno.core.contentsdk.base.info.InfoItem
    public String getSubtitle() {
        long currentTimeMillis = System.currentTimeMillis();
        // The subtitle is the SDK author.
        String author = this.cpuData.getAuthor();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1683285391775L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return author;
    }

    @Override // com.telmeno.core.contentsdk.base.info.InfoItem
    public String getIconUrl() {
        long currentTimeMillis = System.currentTimeMillis();
        // The icon URL carries the SDK label.
        String label = this.cpuData.getLabel();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1683285391775L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return label;
    }

    @Override // com.telmeno.core.contentsdk.base.info.InfoItem
    public int getPriority() {
        long currentTimeMillis = System.currentTimeMillis();
        // The priority is the SDK comment count.
        int commentCounts = this.cpuData.getCommentCounts();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1683285391775L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return commentCounts;
    }

    @Override // com.telmeno.core.contentsdk.base.info.InfoItem
    public String getCategory() {
        long currentTimeMillis = System.currentTimeMillis();
        // The category carries the SDK update-time string.
        String updateTime = this.cpuData.getUpdateTime();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1683285391775L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return updateTime;
    }
}
