/*
 * Declares an entrance with a preload step and a startActivity step, each given an Activity and an
 * ActionCallback. A nested default implementation does no work beyond timing: each method reads
 * the clock twice and prints the elapsed milliseconds only when they exceed a fixed constant.
 */
package unnamed;

import android.app.Activity;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.contentsdk.base.scene.integral.callback.ActionCallback;
import com.telmeno.core.contentsdk.base.scene.integral.callback.JuXiangWanLabel;

public interface JuXiangWanEntrance {
    void preload(Activity activity, ActionCallback callback);

    void startActivity(Activity activity, JuXiangWanLabel label, ActionCallback callback);

    /**
     * Neither method uses its activity, label or callback, so a callback handed to this class is
     * not invoked by it.
     */
    class DefaultJuXiangWanEntrance implements JuXiangWanEntrance {

        @Override
        public void preload(Activity activity, ActionCallback callback) {
            // Nothing runs between this read and the next, so the elapsed time is only the gap
            // between two consecutive clock reads.
            long start = System.currentTimeMillis();
            long time = System.currentTimeMillis() - start;
            if (time > 1683285391743L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void startActivity(Activity activity, JuXiangWanLabel label, ActionCallback callback) {
            // Same timing pattern as preload; the label argument is accepted but not read.
            long start = System.currentTimeMillis();
            long time = System.currentTimeMillis() - start;
            if (time > 1683285391743L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
