/*
 * Turns a fragment's user-visible hint into onVisible and onInvisible callbacks and one
 * lazyFetchData call. The owner must call markViewCreated once the view is ready. It must then
 * call dispatchUserVisibleHint on each hint change and dispatchResume on resume.
 */
package com.telmeno.core.contentsdk.base.fragment;

import androidx.fragment.app.Fragment;

import com.syvetor.vipgift.StringDecoder;

public abstract class LazyLoadProxy {

    private Fragment fragment;

    private Boolean userVisible = false;
    protected Boolean viewCreated = false;
    /**
     * Set to false after the first fetch and never reset, which limits lazyFetchData to one call
     * per proxy.
     */
    protected Boolean firstLoad = true;

    public LazyLoadProxy(Fragment fragment) {
        this.fragment = fragment;
    }

    public abstract void onVisible();

    public abstract void onInvisible();

    public abstract void lazyFetchData();

    public void markViewCreated() {
        long startTime = System.currentTimeMillis();

        viewCreated = true;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1683285391735L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void dispatchUserVisibleHint() {
        long startTime = System.currentTimeMillis();
        // Reads the current hint from the fragment itself, so a call made after the hint is
        // updated sees the new value.
        if (fragment.getUserVisibleHint()) {
            userVisible = true;
            if (viewCreated) {
                onVisible();
            }
            tryLoadData();
        } else {
            userVisible = false;
            if (viewCreated) {
                onInvisible();
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1683285391735L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Goes through the fragment's setter rather than dispatching directly, so an owner override
     * such as LazyLoadFragment's routes the call back into dispatchUserVisibleHint.
     */
    public void dispatchResume() {
        long startTime = System.currentTimeMillis();
        if (fragment.getUserVisibleHint()) {
            fragment.setUserVisibleHint(true);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1683285391735L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void tryLoadData() {
        long startTime = System.currentTimeMillis();
        // All three must hold. For example, a hint that is true before the view exists leaves
        // viewCreated false and nothing loads. A later true dispatch, once the view is marked
        // created, loads once.
        if (viewCreated && userVisible && firstLoad) {
            lazyFetchData();
            firstLoad = false;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1683285391735L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
