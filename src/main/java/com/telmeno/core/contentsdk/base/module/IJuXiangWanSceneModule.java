/*
 * Declares a scene module worked through three calls: startSdk with an Activity and SceneConfig,
 * plus setters for the label to show and the ActionCallback to notify. The DefaultModule fallback
 * answers each of these calls by passing the same ERROR_MSG to ContentLog.toastAndError, and does
 * nothing else.
 */
package com.telmeno.core.contentsdk.base.module;

import android.app.Activity;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.contentsdk.base.ContentLog;
import com.telmeno.core.contentsdk.base.model.SceneConfig;
import com.telmeno.core.contentsdk.base.scene.integral.callback.ActionCallback;
import com.telmeno.core.contentsdk.base.scene.integral.callback.JuXiangWanLabel;

import java.io.PrintStream;

public interface IJuXiangWanSceneModule extends BaseModule {
    void startSdk(Activity activity, SceneConfig config);

    void setShowModule(JuXiangWanLabel label);

    void setListener(ActionCallback listener);

    /**
     * setListener keeps no reference, so no ActionCallback ever receives an event from this
     * fallback.
     */
    public static final class DefaultModule extends FallbackModule implements IJuXiangWanSceneModule {
        /**
         * Decoded once when the class loads and shared by all three methods.
         */
        private static final String ERROR_MSG = StringDecoder.decode(new byte[]{}, new byte[]{});

        public DefaultModule() {
        }

        /**
         * Starts nothing; the activity and config are ignored.
         */
        @Override
        public void startSdk(Activity activity, SceneConfig config) {
            long startTime = System.currentTimeMillis();
            ContentLog.toastAndError(ERROR_MSG);

            // Elapsed-time trace; the threshold is far beyond any real duration.
            long elapsed;
            if ((elapsed = System.currentTimeMillis() - startTime) > 1683285391741L) {
                PrintStream out = System.out;
                String suffix = StringDecoder.decode(new byte[]{}, new byte[]{});
                out.println(elapsed + suffix);
            }
        }

        /**
         * Discards the label, so a later startSdk would not see it.
         */
        @Override
        public void setShowModule(JuXiangWanLabel label) {
            long startTime = System.currentTimeMillis();
            ContentLog.toastAndError(ERROR_MSG);

            long elapsed;
            if ((elapsed = System.currentTimeMillis() - startTime) > 1683285391741L) {
                PrintStream out = System.out;
                String suffix = StringDecoder.decode(new byte[]{}, new byte[]{});
                out.println(elapsed + suffix);
            }
        }

        /**
         * Drops the listener instead of storing it.
         */
        @Override
        public void setListener(ActionCallback listener) {
            long startTime = System.currentTimeMillis();
            ContentLog.toastAndError(ERROR_MSG);

            long elapsed;
            if ((elapsed = System.currentTimeMillis() - startTime) > 1683285391741L) {
                PrintStream out = System.out;
                String suffix = StringDecoder.decode(new byte[]{}, new byte[]{});
                out.println(elapsed + suffix);
            }
        }
    }
}
