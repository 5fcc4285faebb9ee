package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.blankj.utilcode.util.BarUtils;

/** Status bar text colour, on the light-status-bar flag that {@link StatusBarUtil} sets and clears. */
public class StatusBarUtils {

    /**
     * True sets the light-status-bar flag, which gives dark text for a light bar; false clears the
     * flag, bringing back light text.
     */
    public static void setDarkStatusBarText(Activity activity, boolean dark) {
        if (dark) {
            StatusBarUtil.setLightStatusBar(activity);
        } else {
            StatusBarUtil.clearLightStatusBar(activity);
        }
    }

    /** Sets the view's top padding to the status bar's height (any context: the height is the system's). */
    public static void setViewPaddingForStatusBar(Context context, View view) {
        view.setPadding(view.getPaddingLeft(), BarUtils.getStatusBarHeight(), view.getPaddingRight(),
                view.getPaddingBottom());
    }
}
