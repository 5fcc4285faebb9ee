/*
 * Declares a launching module with a readiness check, combining ActivityLauncher and BaseModule.
 * Its DefaultShowModule fallback reports an error through ContentLog.toastAndError when asked to
 * launch, and always reports itself as not ready.
 */
package com.telmeno.core.contentsdk.base.module;

import android.app.Activity;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.contentsdk.base.ContentLog;
import com.telmeno.core.contentsdk.base.model.ContentConfig;

import java.io.PrintStream;

import unnamed.ActivityLauncher;
import unnamed.NovelConfig;

public interface ShowModule extends ActivityLauncher, BaseModule {
    boolean isReady();

    /**
     * Shares FallbackModule's Integer.MAX_VALUE code and keeps no state.
     */
    public static final class DefaultShowModule extends FallbackModule implements ShowModule {
        public DefaultShowModule() {
        }

        /**
         * Ignores the activity and both configs; nothing is launched.
         */
        @Override
        public void launch(Activity activity, NovelConfig launchConfig, ContentConfig config) {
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
         * Returns false on every call, whether or not init was called.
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
