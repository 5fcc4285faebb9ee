package unnamed;

import android.app.Activity;

/** Status bar text colour, on the light-status-bar flag that {@link StatusBarUtil} sets and clears. */
public class StatusBarUtils {

    public static void setDarkStatusBarText(Activity activity, boolean dark) {
        if (dark) {
            StatusBarUtil.setLightStatusBar(activity);
        } else {
            StatusBarUtil.clearLightStatusBar(activity);
        }
    }
}
