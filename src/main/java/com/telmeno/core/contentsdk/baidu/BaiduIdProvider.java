/*
 * Provides an identifier that is generated once from a random UUID and then kept in shared
 * preferences, so later calls return the stored value. getOrCreateUuid opens the preferences
 * through the application context that getContext fetches from the LoaderModule in ModuleRegistry,
 * so that module must be registered before the first call. The class is a static holder and cannot
 * be instantiated.
 */
package com.telmeno.core.contentsdk.baidu;

import android.content.Context;
import android.text.TextUtils;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.contentsdk.base.module.LoaderModule;
import com.telmeno.core.contentsdk.base.module.ModuleRegistry;

import java.util.UUID;

import unnamed.SharedPrefsHelper;

final class BaiduIdProvider {
    /**
     * Throws, so even construction through reflection fails.
     */
    private BaiduIdProvider() {
        throw new RuntimeException(BaiduIdProvider.class.getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    static String getOrCreateUuid() {
        long startTime = System.currentTimeMillis();
        final SharedPrefsHelper prefs = new SharedPrefsHelper(getContext(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        String uuid = prefs.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A missing or empty stored value both lead to a new id, which is then written back.
        if (TextUtils.isEmpty(uuid)) {
            // Keeps the first 16 characters after the replacement.
            uuid = UUID.randomUUID().toString().replace(StringDecoder.decode(new byte[]{}, new byte[]{}), "")
                    .substring(0, 16);
            prefs.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), uuid);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1683285391781L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return uuid;
    }

    static Context getContext() {
        long startTime = System.currentTimeMillis();
        Context applicationContent = ModuleRegistry.getModule(LoaderModule.class).getApplicationContent();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1683285391781L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return applicationContent;
    }
}
