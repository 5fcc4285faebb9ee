/*
 * Resizes the first child of an activity's content frame so it fits the part of the window left
 * visible, such as when the soft keyboard covers the bottom. The constructor hooks a global layout
 * listener onto that child. On each layout pass the listener reads the visible height and, only
 * when it changed, sets the child's layout height and requests a new layout. detach stops this.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public class AdjustResizeHelper {

    private final FrameLayout content;
    private View contentChild;
    private FrameLayout.LayoutParams contentParams;
    private int lastVisibleHeight;
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    public AdjustResizeHelper(Activity activity) {
        this.content = activity.findViewById(android.R.id.content);
        // Assumes the content frame already holds a child, so construct this after the activity
        // has set its content view, or the calls below fail on null.
        contentChild = content.getChildAt(0);
        layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                long mtdStartTime = System.currentTimeMillis();
                adjustContentHeight();

                long mtdEndTime = System.currentTimeMillis();
                if (mtdEndTime-mtdStartTime>1683285387889L){
                    System.out.println((mtdEndTime-mtdStartTime)+com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{}));
                }
            }
        };

        contentChild.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        // The height written into these params by adjustContentHeight takes effect on the
        // requestLayout that follows it.
        contentParams = (FrameLayout.LayoutParams) contentChild.getLayoutParams();
    }

    private void adjustContentHeight() {
        long mtdStartTime = System.currentTimeMillis();
        int visibleHeight = getVisibleHeight();
        // lastVisibleHeight starts at 0, so the first real measurement always applies. An
        // unchanged height skips the relayout, which also stops the requestLayout below from
        // retriggering itself without end.
        if (visibleHeight != lastVisibleHeight) {
            int rootHeight = content.getMeasuredHeight();
            int diff = rootHeight - visibleHeight;
            // A shrink of more than a quarter of the root counts as the keyboard being shown. E.g.
            // root 1920 and visible 1100 give diff 820 > 480, so the height becomes 1100, plus the
            // status bar height from KitKat on. Visible 1850 gives diff 70, so the child gets the
            // full 1920.
            if (diff > rootHeight / 4) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    contentParams.height = rootHeight - diff + ImmersiveUtils.getStatusBarHeight(content.getResources());
                } else {
                    contentParams.height = rootHeight - diff;
                }
            } else {
                contentParams.height = rootHeight;
            }
            contentChild.requestLayout();
            lastVisibleHeight = visibleHeight;
        }

        long mtdEndTime = System.currentTimeMillis();
        if (mtdEndTime-mtdStartTime>1683285387889L){
            System.out.println((mtdEndTime-mtdStartTime)+com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{}));
        }
    }

    private int getVisibleHeight() {
        long mtdStartTime = System.currentTimeMillis();
        Rect r = new Rect();
        contentChild.getWindowVisibleDisplayFrame(r);

        long mtdEndTime = System.currentTimeMillis();
        if (mtdEndTime-mtdStartTime>1683285387889L){
            System.out.println((mtdEndTime-mtdStartTime)+com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{}));
        }
        return r.bottom - r.top;
    }

    public void detach() {
        long mtdStartTime = System.currentTimeMillis();
        // A second call finds layoutListener null and does nothing.
        if (layoutListener != null && contentChild != null) {
            contentChild.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
            layoutListener = null;
        }

        long mtdEndTime = System.currentTimeMillis();
        if (mtdEndTime-mtdStartTime>1683285387889L){
            System.out.println((mtdEndTime-mtdStartTime)+com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{}));
        }
    }
}
