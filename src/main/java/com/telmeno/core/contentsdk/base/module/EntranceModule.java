/*
 * Declares a module that launches activities, joining ActivityLauncher with BaseModule. Its
 * fallback's launch only reports an error through ContentLog.toastAndError and starts nothing.
 */
package com.telmeno.core.contentsdk.base.module;

import android.app.Activity;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.contentsdk.base.ContentLog;
import com.telmeno.core.contentsdk.base.model.ContentConfig;

import java.io.PrintStream;

import unnamed.ActivityLauncher;
import unnamed.NovelConfig;

public interface EntranceModule extends ActivityLauncher, BaseModule {
    /**
     * Inherits the Integer.MAX_VALUE code and the name from FallbackModule.
     */
    public static final class DefaultEntranceModule extends FallbackModule implements EntranceModule {
        public DefaultEntranceModule() {
        }

        /**
         * Ignores all three arguments and returns normally after the error report.
         */
        @Override
        public void launch(Activity activity, NovelConfig launchConfig, ContentConfig config) {
            long startTime = System.currentTimeMillis();
            ContentLog.toastAndError(StringDecoder.decode(new byte[]{}, new byte[]{}));

            // Elapsed-time trace; the threshold is far beyond any real duration.
            long elapsed;
            if ((elapsed = System.currentTimeMillis() - startTime) > 1683285391742L) {
                PrintStream out = System.out;
                String suffix = StringDecoder.decode(new byte[]{}, new byte[]{});
                out.println(elapsed + suffix);
            }

        }
    }
}
