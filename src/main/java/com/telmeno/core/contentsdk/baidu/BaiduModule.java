/*
 * Plugs the content module into the framework. nativeInit registers an activity tracker once per
 * instance and prepares an AdSourceLoader, whose readiness after loading is the init result.
 * createLoader and loadInfo both wrap an InfoConfig and ContentConfig in a new BaiduInfoManager.
 * loadInfo also checks init and a listener, then hands the manager and a channel list to the
 * caller.
 */
package com.telmeno.core.contentsdk.baidu;

import android.app.Application;
import android.content.Context;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.contentsdk.base.ContentOptions;
import com.telmeno.core.contentsdk.base.info.ContentInfoProvider;
import com.telmeno.core.contentsdk.base.info.InfoCallback;
import com.telmeno.core.contentsdk.base.info.InfoConfig;
import com.telmeno.core.contentsdk.base.model.ContentConfig;
import com.telmeno.core.contentsdk.base.module.AbstractModule;
import com.telmeno.core.contentsdk.base.module.LoaderModule;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdSourceLoader;
import unnamed.AdSourceLoaderFactory;

public final class BaiduModule extends AbstractModule implements LoaderModule{
    final static String moduleId = StringDecoder.decode(new byte[]{},new byte[]{});
    /**
     * Starts true and is cleared on the first nativeInit, so repeated init calls add no further
     * lifecycle trackers.
     */
    private boolean pendingCallbackRegistration = true;
	@Override
	public int getCode() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1683285391780L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        // Version code from the generated BuildConfig, 2232 here.
        return BuildConfig.VERSION_CODE;
	}

	@Override
	public String codeName() {
        long startTime = System.currentTimeMillis();
        String s = StringDecoder.decode(new byte[]{},new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1683285391780L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return s;
	}

	@Override
	public boolean nativeInit(Application context, ContentOptions options) {
        long startTime = System.currentTimeMillis();
        // register the lifecycle callbacks only once
        if (pendingCallbackRegistration) {
            pendingCallbackRegistration = false;
            context.registerActivityLifecycleCallbacks(new AppActivityTracker());
        }
		// The loader gets a minimum price and a tag, is loaded against the application, and
		// isReady is read right after load to produce the return value.
		AdSourceLoader loader = AdSourceLoaderFactory.create(StringDecoder.decode(new byte[]{},new byte[]{}))
				.setMinPrice(21503)
                .setTag(StringDecoder.decode(new byte[]{},new byte[]{}));
		loader.load(context);
        boolean value = loader.isReady();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1683285391780L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return value;
	}

	@Override
	public ContentInfoProvider createLoader(Context context, InfoConfig info, ContentConfig option) {
        long startTime = System.currentTimeMillis();
        // Unlike loadInfo, this does no init check and no callback; it just returns the manager.
        BaiduInfoManager logic = new BaiduInfoManager(context, info, option);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1683285391780L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return logic;
	}

	@Override
	public void loadInfo(Context context, InfoConfig infoConfig, ContentConfig config) {
        long startTime = System.currentTimeMillis();
		// If the module is not initialised, the call returns without notifying anyone.
		if(!checkInit()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1683285391780L){
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return;
		}
		final InfoCallback callback = infoConfig.getListener();
		// Without a listener there is nowhere to deliver the result, so no manager is built.
		if(callback == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1683285391780L){
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return;
		}

		// config must be non-null here; when it carries no channel list, a one-item list holding
		// "1090" is used.
		List<String> channelIds = config.channelIds;
		if(channelIds == null) {
			channelIds = new ArrayList<>();
			channelIds.add(String.valueOf(1090));
		}


		// A new manager is created on every call and passed to the callback with the channel list.
		ContentInfoProvider InfoManager = new BaiduInfoManager(context, infoConfig, config);
		callback.onLoaded(InfoManager, channelIds);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1683285391780L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }
}
