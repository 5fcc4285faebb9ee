/*
 * Declares a scene that is initialized with a listener, can start an activity and can create a
 * XiaomanFragment. The nested default implementation ignores its arguments: init and startActivity
 * only run the clock-based timing check, and createFragment returns a new SimpleXiaomanFragment.
 * The print fires only when the elapsed milliseconds exceed a fixed constant, which here differs
 * from the one used in JuXiangWanEntrance.
 */
package unnamed;

import android.content.Context;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.contentsdk.base.scene.xiaoman.XiaomanEntranceListener;
import com.telmeno.core.contentsdk.base.scene.xiaoman.XiaomanFragment;

public interface XiaomanScene {
    void init(Context context, XiaomanEntranceListener params);
    void startActivity(Context context);
    XiaomanFragment createFragment();

    /**
     * The listener passed to init is not stored, so later calls do not depend on init having been
     * called first.
     */
    class DefaultXiaomanEntrance implements XiaomanScene {

        @Override
        public void init(Context context, XiaomanEntranceListener params) {
            // Nothing runs between the two clock reads, so the measured time covers no work.
            long start = System.currentTimeMillis();
            long time = System.currentTimeMillis() - start;
            if (time > 1683285391744L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public XiaomanFragment createFragment() {
            long start = System.currentTimeMillis();
            // A fresh fragment is created on each call; no instance is cached or reused.
            XiaomanFragment.SimpleXiaomanFragment fragment = new XiaomanFragment.SimpleXiaomanFragment();
            long time = System.currentTimeMillis() - start;
            if (time > 1683285391744L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // Returned after the timing check, so any print precedes the caller receiving the
            // fragment.
            return fragment;
        }

        @Override
        public void startActivity(Context context) {
            // The context is not used, so no activity is actually started by this default.
            long start = System.currentTimeMillis();
            long time = System.currentTimeMillis() - start;
            if (time > 1683285391744L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

    }
}
