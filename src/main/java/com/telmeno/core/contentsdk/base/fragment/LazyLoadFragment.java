/*
 * Base fragment that delays its first data load until its view exists and it is marked visible to
 * the user, and reports visibility changes to subclasses. Lifecycle callbacks feed an inner
 * LazyLoadProxy. onViewCreated and onActivityCreated each set a flag, and whichever of the two
 * runs second marks the proxy's view as created. onResume and setUserVisibleHint then make the
 * proxy read the hint and call onVisible, onInvisible or lazyFetchData, which the anonymous proxy
 * forwards to this class's abstract methods. Several callbacks also report to FragmentTrackHelper.
 */
package com.telmeno.core.contentsdk.base.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.syvetor.vipgift.StringDecoder;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;

public abstract class LazyLoadFragment extends Fragment {

    /**
     * Both flags only ever turn true, so the view is marked created once both callbacks have run,
     * in either order.
     */
    private boolean mViewCreate = false;
    private boolean mActivityCreate = false;
    /**
     * This anonymous subclass bridges the proxy's abstract callbacks to the fragment's own
     * abstract methods. It is created per fragment instance, so each instance has its own load
     * state.
     */
    private LazyLoadProxy lazyLoadProxyFragment = new LazyLoadProxy(this) {

        @Override
        public void onVisible() {
            long startTime = System.currentTimeMillis();
            LazyLoadFragment.this.onVisible();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1683285391735L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void onInvisible() {
            long startTime = System.currentTimeMillis();
            LazyLoadFragment.this.onInvisible();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1683285391735L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void lazyFetchData() {
            long startTime = System.currentTimeMillis();
            LazyLoadFragment.this.lazyFetchData();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1683285391735L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    };

    /**
     * Called each time the hint is dispatched as true with the view created, including on every
     * resume while the hint is true, so it can run many times.
     */
    public abstract void onVisible();

    /**
     * Fired only when the hint is dispatched as false after the view exists; onPause and
     * onHiddenChanged do not trigger it.
     */
    public abstract void onInvisible();

    /**
     * Runs at most once per fragment instance, because the proxy clears its first-load flag after
     * the first call.
     */
    public abstract void lazyFetchData();

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        long startTime = System.currentTimeMillis();
        super.onActivityCreated(savedInstanceState);
        mActivityCreate = true;
        // Marking the view created dispatches nothing by itself, so onVisible and the first load
        // wait for the next onResume or setUserVisibleHint.
        if (mViewCreate) {
            lazyLoadProxyFragment.markViewCreated();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1683285391735L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        long startTime = System.currentTimeMillis();
        super.onViewCreated(view, savedInstanceState);
        mViewCreate = true;
        if (mActivityCreate) {
            lazyLoadProxyFragment.markViewCreated();
        }

        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1683285391735L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onResume() {
        long startTime = System.currentTimeMillis();
        super.onResume();
        // If the hint is already true, the proxy calls setUserVisibleHint(true) again. That runs
        // this class's override, so a hint set before the view existed yields onVisible and the
        // first load once the fragment resumes.
        lazyLoadProxyFragment.dispatchResume();

        FragmentTrackHelper.trackFragmentResume(this);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1683285391735L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onPause() {
        long startTime = System.currentTimeMillis();
        // The proxy is not told about pauses, so no onInvisible comes from here.
        super.onPause();

        FragmentTrackHelper.trackFragmentPause(this);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1683285391735L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        long startTime = System.currentTimeMillis();
        super.setUserVisibleHint(isVisibleToUser);
        // When the hint arrives before the view is created, the proxy only records it. onVisible
        // and loading happen on a later dispatch.
        lazyLoadProxyFragment.dispatchUserVisibleHint();

        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1683285391735L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        long startTime = System.currentTimeMillis();
        // Hiding or showing through a transaction is passed only to tracking, not to the proxy, so
        // it does not change visibility callbacks.
        super.onHiddenChanged(hidden);

        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1683285391735L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
