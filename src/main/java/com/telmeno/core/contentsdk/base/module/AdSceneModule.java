package com.telmeno.core.contentsdk.base.module;

/** The content SDK's own module: gives the other parts the application. */
public interface AdSceneModule extends BaseModule {
    /**
     * Takes all its behaviour from FallbackModule and adds none.
     */
    public static final class DefaultAdSceneModule extends FallbackModule implements AdSceneModule {
    }
}
