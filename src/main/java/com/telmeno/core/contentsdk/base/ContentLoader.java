/*
 * A loader that is started by load and reports its ContentType.
 */
package com.telmeno.core.contentsdk.base;

public interface ContentLoader {
    void load();
    ContentType getType();
}
