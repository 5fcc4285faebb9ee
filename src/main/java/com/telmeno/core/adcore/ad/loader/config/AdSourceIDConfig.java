package com.telmeno.core.adcore.ad.loader.config;

/**
 * The ids an ad source was given by the ad server's config, kept by {@link
 * com.telmeno.core.adcore.ad.loader.cache.AdSourceCacheLoader} under the source's name.
 */
public class AdSourceIDConfig {
}
