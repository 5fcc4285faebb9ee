/*
 * Supplies this module's numeric code and name for the AbstractModule base and AdSceneModule
 * interface. getCode returns the build's version code from BuildConfig, 2232 here, while codeName
 * returns a string from StringDecoder.decode; neither keeps state, so they can be called in any
 * order.
 */
package com.telmeno.core.contentsdk.base;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.contentsdk.base.module.AbstractModule;
import com.telmeno.core.contentsdk.base.module.AdSceneModule;

public final class ContentBaseModule extends AbstractModule implements AdSceneModule {
    @Override
    public int getCode() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1683285391732L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The timing check above never changes this value; the result is always the compile-time
        // constant VERSION_CODE.
        return BuildConfig.VERSION_CODE;
    }

    @Override
    public String codeName() {
        long currentTimeMillis = System.currentTimeMillis();
        String name = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1683285391732L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return name;
    }
}
