/*
 * Describes a hosted content page that supplies an AndroidX Fragment, accepts a FunctionCallback,
 * handles back presses and is destroyed explicitly, and inherits loading setup from LoadableView.
 * SimpleXiaomanFragment is a stub whose methods only run the same clock check, printing a decoded
 * message when the gap between two consecutive reads exceeds a fixed threshold.
 */
package com.telmeno.core.contentsdk.base.scene.xiaoman;

import androidx.fragment.app.Fragment;

import com.telmeno.core.contentsdk.base.HostProvider;
import com.telmeno.core.contentsdk.base.LoadableView;
import com.syvetor.vipgift.StringDecoder;

public interface XiaomanFragment extends LoadableView {

    Fragment getNativeFragment();

    void setExtraFunction(FunctionCallback callback);
    boolean backPressed();
    void destroy();


    class SimpleXiaomanFragment implements XiaomanFragment {
        @Override
        public Fragment getNativeFragment() {
            long startTime = System.currentTimeMillis();
            // A fresh, empty Fragment is created on every call, so a host that attaches it should
            // keep the returned instance instead of calling again.
            Fragment fragment = new Fragment();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1683285391755L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return fragment;
        }

        @Override
        public void setExtraFunction(FunctionCallback callback) {
            // The callback is not stored, so onFinishActivity and onReceivedTitle are never raised
            // by this implementation.
            long startTime = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1683285391755L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
        }

        @Override
        public boolean backPressed() {
            long startTime = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1683285391755L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            // Returns false on every call, since no state is kept.
            return false;
        }

        @Override
        public void destroy() {
            long startTime = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1683285391755L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
        }

        @Override
        public void setLoading(HostProvider hostProvider) {
            // Implements LoadableView's setLoading, and the HostProvider argument goes unused.
            long startTime = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1683285391755L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
        }
    }
}
