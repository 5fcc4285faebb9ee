/*
 * Static entry point for content loading. init first rejects a repeated call or an uninitialized
 * AdCoreContext. It then sets debug logging, runs the requirement checks, initializes the modules,
 * creates the single ContentLoaderImpl and updates ContentNetworkController. getInstance returns
 * that loader once init has reached it, and a fresh no-op callback before then. Version info comes
 * from the fixed code and decoded name.
 */
package com.telmeno.core.contentsdk.content;

import android.app.Application;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.AdCoreContext;
import com.telmeno.core.base.services.IModuleSceneAdService;
import com.telmeno.core.base.services.ServiceManager;
import com.telmeno.core.contentsdk.base.ContentLog;
import com.telmeno.core.contentsdk.base.ContentOptions;
import com.telmeno.core.contentsdk.base.module.ModuleRegistry;
import com.telmeno.core.contentsdk.base.network.ContentNetworkController;

public final class ContentSdk {

    /**
     * Throws even when reached through reflection, so the class is never instantiated and is used
     * only through its static members.
     */
    private ContentSdk() {throw new RuntimeException(ContentSdk.class.getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}));}

    /**
     * Assigned only near the end of a successful init; until then getInstance falls back to the
     * no-op callback.
     */
    private static ContentCallback instance;
    /**
     * Set before the requirement checks run, so if checkRequirements throws, later init calls
     * return early and instance stays null.
     */
    private static boolean initialized = false;

    public static void init(Application ctx, ContentOptions options) {
        long start_time = System.currentTimeMillis();
        if (initialized) {
            ContentLog.error(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long end_time = System.currentTimeMillis();
            if (end_time - start_time >  1683285388103L){
                System.out.println(end_time - start_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // initialized is still false on this return, so init can be called again once
        // AdCoreContext is ready.
        if(!AdCoreContext.isInitialized(ctx)){
            ContentLog.error(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long end_time = System.currentTimeMillis();
            if (end_time - start_time >  1683285388103L){
                System.out.println(end_time - start_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        initialized = true;

        // A null options object turns debug logging off, which also makes checkRequirements return
        // at once.
        ContentLog.setDebugEnabled(options != null && options.isEnabled());

        // Must follow setDebugEnabled, because the checks run only when debug logging is on.
        checkRequirements();

        // Modules are registered before the loader exists, so every request dispatch can look up
        // its module in ModuleRegistry.
        ModuleRegistry.initModules(ctx, options);

        instance = new ContentLoaderImpl();
        ContentNetworkController.update(ctx);
        long end_time = System.currentTimeMillis();
        if (end_time - start_time >  1683285388103L){
            System.out.println(end_time - start_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static ContentCallback getInstance() {
        long start_time = System.currentTimeMillis();
        if (instance == null) {
            ContentLog.error(StringDecoder.decode(new byte[]{}, new byte[]{}));

            long end_time = System.currentTimeMillis();
            if (end_time - start_time >  1683285388103L){
                System.out.println(end_time - start_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // A new no-op object is returned on each call before init, so callers never receive
            // null.
            return new ContentCallback.NoOpContentCallback();
        }
        long end_time = System.currentTimeMillis();
        if (end_time - start_time >  1683285388103L){
            System.out.println(end_time - start_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    public static int getVersionCode() {
        long start_time = System.currentTimeMillis();
        long end_time = System.currentTimeMillis();
        if (end_time - start_time >  1683285388103L){
            System.out.println(end_time - start_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 2232;
    }

    public static String getVersionName() {
        long start_time = System.currentTimeMillis();
        String versionName = StringDecoder.decode(new byte[]{}, new byte[]{});
        long end_time = System.currentTimeMillis();
        if (end_time - start_time >  1683285388103L){
            System.out.println(end_time - start_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return versionName;
    }

    // Only checked while debug logging is enabled
    private static void checkRequirements() {
        long start_time = System.currentTimeMillis();
        if (!ContentLog.isDebugEnabled()) {
            long end_time = System.currentTimeMillis();
            if (end_time - start_time >  1683285388103L){
                System.out.println(end_time - start_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Throws only when neither AdCoreContext requirement holds; either one alone is enough.
        if(!AdCoreContext.isRequirementMet() && !AdCoreContext.isAlternateRequirementMet()) {
            RuntimeException exception = new RuntimeException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long end_time = System.currentTimeMillis();
            if (end_time - start_time >  1683285388103L){
                System.out.println(end_time - start_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw exception;
        }
        int sdkVersionCode = ServiceManager.getService(IModuleSceneAdService.class).getSDKVersionCode();
        // An SDK version code of 22302 shows a toast and throws; 22303 or higher passes and the
        // method returns normally.
        if (sdkVersionCode < 22303) {
            final String message = StringDecoder.decode(new byte[]{}, new byte[]{});
            ContentLog.toastAndError(message);
            RuntimeException exception = new RuntimeException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long end_time = System.currentTimeMillis();
            if (end_time - start_time >  1683285388103L){
                System.out.println(end_time - start_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw exception;
        }
        long end_time = System.currentTimeMillis();
        if (end_time - start_time >  1683285388103L){
            System.out.println(end_time - start_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
