package com.telmeno.core.adcore.ad.source;

/**
 * Stands for a registered platform whose SDK failed to start.
 */
public class ErrorAdSource extends AdSource {

    /**
     * Also has no factory, so it makes no loaders, though init still marks it ready.
     */
    public ErrorAdSource(String sourceType) {
        super(sourceType);
    }
}
