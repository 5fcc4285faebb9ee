/*
 * Declares a module that either loads info directly or hands back a ContentInfoProvider to load
 * it. The DefaultLoaderModule fallback treats these two differently: createLoader quietly returns
 * a DefaultContentInfoProvider, while loadInfo reports an error through ContentLog.toastAndError.
 */
package com.telmeno.core.contentsdk.base.module;

import android.content.Context;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.contentsdk.base.ContentLog;
import com.telmeno.core.contentsdk.base.info.ContentInfoProvider;
import com.telmeno.core.contentsdk.base.info.InfoConfig;
import com.telmeno.core.contentsdk.base.model.ContentConfig;

import java.io.PrintStream;

import unnamed.InfoLoader;

public interface LoaderModule extends InfoLoader, BaseModule {
    ContentInfoProvider createLoader(Context context, InfoConfig infoConfig, ContentConfig config);

    public static final class DefaultLoaderModule extends FallbackModule implements LoaderModule {
        public DefaultLoaderModule() {
        }

        /**
         * Unlike loadInfo, this shows no error. It ignores its arguments and returns a new
         * DefaultContentInfoProvider on each call, so the provider here is never null.
         */
        @Override
        public ContentInfoProvider createLoader(Context context, InfoConfig infoConfig, ContentConfig config) {
            long startTime = System.currentTimeMillis();
            ContentInfoProvider.DefaultContentInfoProvider loader = new ContentInfoProvider.DefaultContentInfoProvider();

            // Elapsed-time trace; the threshold is far beyond any real duration.
            long elapsed;
            if ((elapsed = System.currentTimeMillis() - startTime) > 1683285391740L) {
                PrintStream out = System.out;
                String suffix = StringDecoder.decode(new byte[]{}, new byte[]{});
                out.println(elapsed + suffix);
            }

            return loader;
        }

        /**
         * Reports the error and returns; the configs are not passed on to any provider.
         */
        @Override
        public void loadInfo(Context context, InfoConfig infoConfig, ContentConfig config) {
            long startTime = System.currentTimeMillis();
            ContentLog.toastAndError(StringDecoder.decode(new byte[]{}, new byte[]{}));

            long elapsed;
            if ((elapsed = System.currentTimeMillis() - startTime) > 1683285391740L) {
                PrintStream out = System.out;
                String suffix = StringDecoder.decode(new byte[]{}, new byte[]{});
                out.println(elapsed + suffix);
            }

        }
    }
}
