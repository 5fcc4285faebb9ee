/*
 * Builds a fixed chain of four handlers once, at class load, and passes each request to its head,
 * returning the head's result. The chain is shared static state across all calls.
 */
package com.telmeno.core.adcore.core.launch;

import android.content.Context;

import com.syvetor.vipgift.StringDecoder;

import unnamed.AbstractHandler;
import unnamed.DialogHandler;
import unnamed.JsonActivityLauncher;
import unnamed.WebLaunchHandler;
import unnamed.WithdrawHandler;

/**
 * Launches the given content through a chain of handlers.
 */
class LaunchHandlerChain {
    private static AbstractHandler chain =  new WebLaunchHandler();
    static {
        // These setNext calls fix the order: WebLaunchHandler, then WithdrawHandler, then
        // DialogHandler, then JsonActivityLauncher.
        WithdrawHandler withdrawHandler = new WithdrawHandler();
        chain.setNext(withdrawHandler);
        DialogHandler dialogHandler = new DialogHandler();
        withdrawHandler.setNext(dialogHandler);
        dialogHandler.setNext(new JsonActivityLauncher());
    }

    public static boolean launch(Context context, String params) {
        long start = System.currentTimeMillis();
        // Only the head is called directly; the later handlers are reached through the links set
        // above.
        boolean handled = chain.handle(context, params);
        long elapse = System.currentTimeMillis() - start;
        if (elapse > 1683285387869L) {
            System.out.println(elapse+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return handled;
    }
}
