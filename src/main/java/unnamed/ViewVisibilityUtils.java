/*
 * Null-tolerant view helpers. Two set visibility only when it differs from the target, and the
 * third detaches a view from its parent. Each prints its elapsed time only when it exceeds a fixed
 * threshold.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public class ViewVisibilityUtils {

    /**
     * A null view is ignored, and setVisibility is skipped when the view is already VISIBLE.
     */
    public static void show(View view) {
        long __hawkeye_start = System.currentTimeMillis();
        if(view !=null && view.getVisibility()!= View.VISIBLE) {
            view.setVisibility(View.VISIBLE);
        }
        long __hawkeye_end = System.currentTimeMillis() - __hawkeye_start;
        if (__hawkeye_end > 1683285387893L) {
            System.out.println(__hawkeye_end + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Uses GONE rather than INVISIBLE, so the hidden view also gives up its layout space.
     */
    public static void hide(View view) {
        long __hawkeye_start = System.currentTimeMillis();
        if(view !=null && view.getVisibility()!=View.GONE) {
            view.setVisibility(View.GONE);
        }
        long __hawkeye_end = System.currentTimeMillis() - __hawkeye_start;
        if (__hawkeye_end > 1683285387893L) {
            System.out.println(__hawkeye_end + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Does nothing for a null view or one without a parent. Otherwise the parent is cast to
     * ViewGroup, so a parent that is only a ViewParent makes the cast throw ClassCastException.
     */
    public static void removeFromParent(View view) {
        long __hawkeye_start = System.currentTimeMillis();
        if(view !=null && view.getParent()!=null) {
            ((ViewGroup)view.getParent()).removeView(view);
        } else {
            long __hawkeye_end = System.currentTimeMillis() - __hawkeye_start;
            if (__hawkeye_end > 1683285387893L) {
                System.out.println(__hawkeye_end + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        long __hawkeye_end2 = System.currentTimeMillis() - __hawkeye_start;
        if (__hawkeye_end2 > 1683285387893L) {
            System.out.println(__hawkeye_end2 + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
