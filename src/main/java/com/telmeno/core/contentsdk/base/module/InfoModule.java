/*
 * Declares a module that can both load info (InfoLoader) and open scenes (SceneOpener), with
 * isReady for callers to check first. In the DefaultInfoModule fallback, both actions only report
 * an error through ContentLog.toastAndError, and isReady always answers false. A caller that gates
 * on isReady would therefore skip both actions.
 */
package com.telmeno.core.contentsdk.base.module;

import android.app.Activity;
import android.content.Context;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.contentsdk.base.ContentLog;
import com.telmeno.core.contentsdk.base.info.InfoConfig;
import com.telmeno.core.contentsdk.base.model.ContentConfig;

import java.io.PrintStream;

import unnamed.VideoConfig;
import unnamed.InfoLoader;
import unnamed.SceneOpener;

public interface InfoModule extends InfoLoader, SceneOpener, BaseModule {
    boolean isReady();

    /**
     * Holds no state; its identity comes from FallbackModule.
     */
    public static final class DefaultInfoModule extends FallbackModule implements InfoModule {
        public DefaultInfoModule() {
        }

        /**
         * Ignores the context and both configs; no info is loaded and nothing is called back.
         */
        @Override
        public void loadInfo(Context context, InfoConfig infoConfig, ContentConfig config) {
            long startTime = System.currentTimeMillis();
            ContentLog.toastAndError(StringDecoder.decode(new byte[]{}, new byte[]{}));

            // Elapsed-time trace; the threshold is far beyond any real duration.
            long elapsed;
            if ((elapsed = System.currentTimeMillis() - startTime) > 1683285391741L) {
                PrintStream out = System.out;
                String suffix = StringDecoder.decode(new byte[]{}, new byte[]{});
                out.println(elapsed + suffix);
            }

        }

        /**
         * Follows the same pattern as loadInfo: one error report, then a normal return.
         */
        @Override
        public void openScene(Activity activity, VideoConfig sceneConfig, ContentConfig config) {
            long startTime = System.currentTimeMillis();
            ContentLog.toastAndError(StringDecoder.decode(new byte[]{}, new byte[]{}));

            long elapsed;
            if ((elapsed = System.currentTimeMillis() - startTime) > 1683285391741L) {
                PrintStream out = System.out;
                String suffix = StringDecoder.decode(new byte[]{}, new byte[]{});
                out.println(elapsed + suffix);
            }

        }

        /**
         * Returns a fixed false, whether or not init or checkInit has run.
         */
        @Override
        public boolean isReady() {
            long startTime = System.currentTimeMillis();
            boolean result = false;

            long elapsed;
            if ((elapsed = System.currentTimeMillis() - startTime) > 1683285391741L) {
                PrintStream out = System.out;
                String suffix = StringDecoder.decode(new byte[]{}, new byte[]{});
                out.println(elapsed + suffix);
            }

            return result;
        }
    }
}
