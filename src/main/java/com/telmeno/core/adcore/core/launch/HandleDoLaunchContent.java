/*
 * Passes the content to one DeepLinkHandler, created when the class loads and shared by all calls,
 * and returns whether it handled the request; slow calls are printed.
 */
package com.telmeno.core.adcore.core.launch;

import android.content.Context;

import com.syvetor.vipgift.StringDecoder;

import unnamed.AbstractHandler;
import unnamed.DeepLinkHandler;

/**
 * Delegates launching of the given content to a single handler.
 */
class HandleDoLaunchContent {
    private static AbstractHandler launcher = new DeepLinkHandler();

    public static boolean launch(Context context, String params){
        long start = System.currentTimeMillis();
        boolean handled = launcher.handle(context, params);
        long elapse = System.currentTimeMillis() - start;
        if (elapse > 1683285388093L) {
            System.out.println(elapse+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return handled;
    }
}
