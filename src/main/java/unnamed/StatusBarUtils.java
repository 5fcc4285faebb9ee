package unnamed;

import android.app.Activity;
import android.os.Build;
import android.view.View;

/** Status bar text colour: dark text is the light-status-bar flag of the window's decor view (6.0+). */
public class StatusBarUtils {

    public static void setDarkStatusBarText(Activity activity, boolean dark) {
        if (Build.VERSION.SDK_INT >= 23) {
            View decorView = activity.getWindow().getDecorView();
            int flags = decorView.getSystemUiVisibility();
            decorView.setSystemUiVisibility(dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }
}
