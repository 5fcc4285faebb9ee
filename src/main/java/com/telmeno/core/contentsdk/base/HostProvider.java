package com.telmeno.core.contentsdk.base;

/** The page that hosts a content view and shows its loading and error states (values of View visibility). */
public interface HostProvider {
    /**
     * Takes a View visibility value, not a flag: GONE and INVISIBLE differ in whether the view
     * keeps its space.
     */
    void changeError(int visibility);

    void changeLoading(int visibility);
}
