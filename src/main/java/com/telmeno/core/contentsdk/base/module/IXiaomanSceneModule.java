/*
 * Declares a module that builds a XiaomanFragment from an Activity and three strings, and a
 * XiaomanEntrance from one string. Its DefaultModule reports the shared ERROR_MSG through
 * ContentLog.toastAndError but still returns an object, so callers never get null from the
 * fallback.
 */
package com.telmeno.core.contentsdk.base.module;

import android.app.Activity;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.contentsdk.base.ContentLog;
import com.telmeno.core.contentsdk.base.scene.xiaoman.XiaomanEntrance;
import com.telmeno.core.contentsdk.base.scene.xiaoman.XiaomanFragment;

import java.io.PrintStream;

public interface IXiaomanSceneModule extends BaseModule {
    XiaomanFragment loadFragment(Activity activity, String first, String second, String third);

    XiaomanEntrance loadEntrance(String value);

    public static final class DefaultModule extends FallbackModule implements IXiaomanSceneModule {
        /**
         * Decoded once at class load and reused by both loaders.
         */
        private static final String ERROR_MSG = StringDecoder.decode(new byte[]{}, new byte[]{});

        public DefaultModule() {
        }

        /**
         * Ignores all four arguments and returns a new SimpleXiaomanFragment on each call, so two
         * calls never share an instance.
         */
        @Override
        public XiaomanFragment loadFragment(Activity activity, String first, String second, String third) {
            long startTime = System.currentTimeMillis();
            ContentLog.toastAndError(ERROR_MSG);
            XiaomanFragment.SimpleXiaomanFragment fragment = new XiaomanFragment.SimpleXiaomanFragment();

            // Elapsed-time trace; the threshold is far beyond any real duration.
            long elapsed;
            if ((elapsed = System.currentTimeMillis() - startTime) > 1683285391742L) {
                PrintStream out = System.out;
                String suffix = StringDecoder.decode(new byte[]{}, new byte[]{});
                out.println(elapsed + suffix);
            }

            return fragment;
        }

        /**
         * Likewise ignores value and returns a fresh FunctionXiaomanEntrance after the error
         * report.
         */
        @Override
        public XiaomanEntrance loadEntrance(String value) {
            long startTime = System.currentTimeMillis();
            ContentLog.toastAndError(ERROR_MSG);
            XiaomanEntrance.FunctionXiaomanEntrance entrance = new XiaomanEntrance.FunctionXiaomanEntrance();

            long elapsed;
            if ((elapsed = System.currentTimeMillis() - startTime) > 1683285391742L) {
                PrintStream out = System.out;
                String suffix = StringDecoder.decode(new byte[]{}, new byte[]{});
                out.println(elapsed + suffix);
            }

            return entrance;
        }
    }
}
