package com.telmeno.core.adcore.ad.source;

/**
 * Stands for a source name that no platform is registered under: it makes no loaders.
 */
public class EmptyAdSource extends AdSource {

    public EmptyAdSource(String sourceType) {
        // Passes no factory, so createLoader always returns null.
        super(sourceType);
    }
}
