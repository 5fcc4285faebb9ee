package com.syvetor.basis.componentprovider.syh;

import com.syvetor.basis.componentprovider.syh.bean.ValidCache;

import java.util.Collection;

public interface ICacheComponent {
    /**
     * The caches under {@code cacheKey} that are still valid, at most {@code max} of them.
     */
    Collection<ValidCache> getValidCaches(String cacheKey, int max);
}
