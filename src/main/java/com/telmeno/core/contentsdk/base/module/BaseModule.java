/*
 * Defines the contract every module shares: init with the Application and options, access to the
 * stored context, and an identifying code and name. FallbackModule fills in that identity on top
 * of AbstractModule and is the parent of every default module in this package.
 */
package com.telmeno.core.contentsdk.base.module;

import android.app.Application;
import android.content.Context;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.contentsdk.base.ContentOptions;

import java.io.PrintStream;

public interface BaseModule {
    void init(Application application, ContentOptions contentParams);

    Context getApplicationContent();

    int getCode();

    String codeName();

    /**
     * Does not override nativeInit, so checkInit on it or any of its subclasses here keeps
     * returning false.
     */
    public static class FallbackModule extends AbstractModule {
        public FallbackModule() {
        }

        /**
         * Returns the fixed value Integer.MAX_VALUE, so every fallback module reports the same
         * code.
         */
        @Override
        public int getCode() {
            long startTime = System.currentTimeMillis();
            // Elapsed-time trace; the threshold is far beyond any real duration.
            long elapsed;
            if ((elapsed = System.currentTimeMillis() - startTime) > 1683285391741L) {
                PrintStream out = System.out;
                String suffix = StringDecoder.decode(new byte[]{}, new byte[]{});
                out.println(elapsed + suffix);
            }

            return Integer.MAX_VALUE;
        }

        /**
         * Builds the name anew from StringDecoder.decode on each call instead of caching it.
         */
        @Override
        public String codeName() {
            long startTime = System.currentTimeMillis();
            String name = StringDecoder.decode(new byte[]{}, new byte[]{});

            long elapsed;
            if ((elapsed = System.currentTimeMillis() - startTime) > 1683285391741L) {
                PrintStream out = System.out;
                String suffix = StringDecoder.decode(new byte[]{}, new byte[]{});
                out.println(elapsed + suffix);
            }

            return name;
        }
    }
}
