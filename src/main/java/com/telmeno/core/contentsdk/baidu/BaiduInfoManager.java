/*
 * Serves Baidu feed content to the content SDK in two ways. register starts a NativeCpuFeedLoader
 * that delivers items to an observer. getFragment builds a BaiduInfoFragment whose arguments carry
 * the config and feed name. Both use the Context, InfoConfig and ContentConfig given to the
 * constructor, and both report an event after starting their work. load clears the loader map and
 * drops the context, so a register call made afterwards passes a null context to its new loader.
 */
package com.telmeno.core.contentsdk.baidu;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.baidu.mobads.sdk.api.AppActivity;
import com.telmeno.core.contentsdk.base.ContentLog;
import com.telmeno.core.contentsdk.base.ContentType;
import com.telmeno.core.contentsdk.base.info.ContentInfoProvider;
import com.telmeno.core.contentsdk.base.info.InfoConfig;
import com.telmeno.core.contentsdk.base.info.InfoObserver;
import com.telmeno.core.contentsdk.base.model.ContentConfig;

import java.util.Map;

import com.syvetor.vipgift.StringDecoder;
import unnamed.EventReporter;

final class BaiduInfoManager implements ContentInfoProvider {

    private final ContentConfig contentConfig;

    private final InfoConfig infoOptions;

    /**
     * Not final because load sets it to null.
     */
    private Context context;

    /**
     * Only load reads this map, and only to clear it and drop it.
     */
    private Map<String, NativeCpuFeedLoader> loadedInfos;

    BaiduInfoManager(Context context, InfoConfig infoOptions, ContentConfig contentConfig) {
        this.context = context;
        this.contentConfig = contentConfig;
        this.infoOptions = infoOptions;
    }

    @Override // com.telmeno.core.contentsdk.base.info.ContentInfoProvider
    public void register(String infoName, InfoObserver infoObserver) {
        long currentTimeMillis = System.currentTimeMillis();
        ContentLog.debug(StringDecoder.decode(new byte[]{}, new byte[]{}) + infoName);
        // A null or empty name logs an error and returns before any loader is created or any event
        // is reported.
        if (TextUtils.isEmpty(infoName)) {
            ContentLog.errorTagged(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1683285391777L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        // Each call builds and starts a new loader without storing it in loadedInfos, so
        // registering the same name twice starts two separate loads.
        new NativeCpuFeedLoader(this.context, new BaiduRequestConfig(this.infoOptions, this.contentConfig, infoName), infoObserver).load();
        EventReporter.builder(StringDecoder.decode(new byte[]{}, new byte[]{})).putContentConfig(this.contentConfig).report();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1683285391777L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override // com.telmeno.core.contentsdk.base.info.ContentInfoProvider
    public Fragment getFragment(String infoName) {
        long currentTimeMillis = System.currentTimeMillis();
        BaiduInfoFragment baiduInfoFragment = new BaiduInfoFragment();
        Bundle bundle = new Bundle();
        // The config goes into the arguments as a Serializable, and the feed name as a string,
        // both under decoded keys.
        bundle.putSerializable(StringDecoder.decode(new byte[]{}, new byte[]{}), this.contentConfig);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), infoName);
        baiduInfoFragment.setArguments(bundle);
        baiduInfoFragment.loadInfo(this.infoOptions);
        EventReporter.builder(StringDecoder.decode(new byte[]{}, new byte[]{})).putContentConfig(this.contentConfig).report();
        // Only highlighted options call the SDK's static canLpShowWhenLocked with true; other
        // options leave it untouched.
        if (this.infoOptions.isHighlighted()) {
            AppActivity.canLpShowWhenLocked(true);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1683285391777L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return baiduInfoFragment;
    }

    @Override // com.telmeno.core.contentsdk.base.info.ContentInfoProvider
    public ContentType getType() {
        long currentTimeMillis = System.currentTimeMillis();
        ContentType contentType = ContentType.INFO_BAIDU;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1683285391777L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return contentType;
    }

    @Override // com.telmeno.core.contentsdk.base.info.ContentInfoProvider
    public void load() {
        long currentTimeMillis = System.currentTimeMillis();
        // A second call finds the map already null and only sets the context to null again.
        Map<String, NativeCpuFeedLoader> map = this.loadedInfos;
        if (map != null) {
            map.clear();
            this.loadedInfos = null;
        }
        this.context = null;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1683285391777L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
