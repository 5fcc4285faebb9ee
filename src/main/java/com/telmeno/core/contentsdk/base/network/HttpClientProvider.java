/*
 * Lazily builds one shared OkHttpClient with 15-second write, read and connect timeouts and a
 * JsonHeaderInterceptor, and hands the same instance to every caller of getClient. Construction
 * runs under a class-level lock, and the null check is repeated inside it so that threads which
 * passed the first check together do not each build a client.
 */
package com.telmeno.core.contentsdk.base.network;

import java.util.concurrent.TimeUnit;

import com.syvetor.vipgift.StringDecoder;

import okhttp3.OkHttpClient;

final class HttpClientProvider {
    /**
     * Stays null until a build succeeds; if the builder throws, the field is left null and the
     * next call tries again.
     */
    private static OkHttpClient client = null;

    public static OkHttpClient getClient() {
        long startTime = System.currentTimeMillis();
        if (client == null) {
            synchronized (HttpClientProvider.class) {
                try {
                    if (client == null) {
                        client = new OkHttpClient.Builder()
                                .writeTimeout(15 * 1000, TimeUnit.MILLISECONDS)
                                .readTimeout(15 * 1000, TimeUnit.MILLISECONDS)
                                .connectTimeout(15 * 1000, TimeUnit.MILLISECONDS)
                                .addInterceptor(new JsonHeaderInterceptor())
                                .build();
                    }
                } catch (Throwable e) {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1683285391746L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    // The failure is rethrown unchanged, so callers see the builder's own
                    // exception.
                    throw e;
                }
            }
        }
        OkHttpClient result = client;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1683285391746L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
