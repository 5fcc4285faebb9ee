/*
 * Holds the shared state for modules. init records the Application and options, and checkInit then
 * lazily runs nativeInit against them, keeping the outcome in mInit. Callers need to call init
 * before checkInit, or nativeInit receives null arguments. The base nativeInit returns false, so
 * checkInit only succeeds once a subclass overrides it; until then every checkInit call repeats
 * the attempt. getCode and codeName are left for subclasses to supply.
 */
package com.telmeno.core.contentsdk.base.module;

import android.app.Application;
import android.content.Context;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.contentsdk.base.ContentOptions;

import java.io.PrintStream;

public abstract class AbstractModule implements BaseModule {
    /**
     * Only checkInit sets this, from nativeInit's result; init leaves it untouched.
     */
    protected boolean mInit;
    protected ContentOptions mContentParams;
    protected Application mApplication;

    public AbstractModule() {
    }

    /**
     * Stores references only. It neither sets mInit nor calls nativeInit, so a second call simply
     * replaces both fields.
     */
    @Override
    public void init(Application application, ContentOptions contentParams) {
        long startTime = System.currentTimeMillis();
        this.mApplication = application;
        this.mContentParams = contentParams;

        // Elapsed-time trace; the threshold is far beyond any real duration.
        long elapsed;
        if ((elapsed = System.currentTimeMillis() - startTime) > 1683285391740L) {
            PrintStream out = System.out;
            String suffix = StringDecoder.decode(new byte[]{}, new byte[]{});
            out.println(elapsed + suffix);
        }

    }

    /**
     * Hook for a subclass to do the real start-up; this version ignores its arguments and returns
     * false.
     */
    protected boolean nativeInit(Application application, ContentOptions contentParams) {
        long startTime = System.currentTimeMillis();
        boolean result = false;

        long elapsed;
        if ((elapsed = System.currentTimeMillis() - startTime) > 1683285391740L) {
            PrintStream out = System.out;
            String suffix = StringDecoder.decode(new byte[]{}, new byte[]{});
            out.println(elapsed + suffix);
        }

        return result;
    }

    /**
     * If mInit is already true it returns at once. Otherwise it calls nativeInit and assigns that
     * result to mInit, so a false outcome makes the next call try again.
     */
    protected boolean checkInit() {
        long startTime = System.currentTimeMillis();
        boolean result;
        if (this.mInit) {
            result = true;

            long elapsed;
            if ((elapsed = System.currentTimeMillis() - startTime) > 1683285391740L) {
                PrintStream out = System.out;
                String suffix = StringDecoder.decode(new byte[]{}, new byte[]{});
                out.println(elapsed + suffix);
            }

            return result;
        } else {
            result = this.mInit = this.nativeInit(this.mApplication, this.mContentParams);

            long elapsed;
            if ((elapsed = System.currentTimeMillis() - startTime) > 1683285391740L) {
                PrintStream out = System.out;
                String suffix = StringDecoder.decode(new byte[]{}, new byte[]{});
                out.println(elapsed + suffix);
            }

            return result;
        }
    }

    /**
     * Returns the Application stored by init, or null if init has not run yet.
     */
    @Override
    public Context getApplicationContent() {
        long startTime = System.currentTimeMillis();
        Application application = this.mApplication;

        long elapsed;
        if ((elapsed = System.currentTimeMillis() - startTime) > 1683285391740L) {
            PrintStream out = System.out;
            String suffix = StringDecoder.decode(new byte[]{}, new byte[]{});
            out.println(elapsed + suffix);
        }

        return application;
    }
}
