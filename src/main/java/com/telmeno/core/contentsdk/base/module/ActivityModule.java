/*
 * Declares a module that opens scenes, combining SceneOpener with BaseModule. Its fallback's
 * openScene only reports an error through ContentLog.toastAndError, and its code and name come
 * from FallbackModule.
 */
package com.telmeno.core.contentsdk.base.module;

import android.app.Activity;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.contentsdk.base.ContentLog;
import com.telmeno.core.contentsdk.base.model.ContentConfig;

import java.io.PrintStream;

import unnamed.VideoConfig;
import unnamed.SceneOpener;

public interface ActivityModule extends SceneOpener, BaseModule {
    public static final class DefaultActivityModule extends FallbackModule implements ActivityModule {
        public DefaultActivityModule() {
        }

        /**
         * Ignores the activity and both configs; nothing is opened and no exception is thrown.
         */
        @Override
        public void openScene(Activity activity, VideoConfig sceneConfig, ContentConfig config) {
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
