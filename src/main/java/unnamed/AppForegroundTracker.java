package unnamed;

import android.app.Application;

import com.blankj.utilcode.util.Utils;

/**
 * Follows the app's activities from start: utilcode's tracker keeps the activity stack and tells
 * {@code AppUtils.registerAppStatusChangedListener} listeners when the app goes to the foreground or background.
 */
public class AppForegroundTracker {

    private static final AppForegroundTracker INSTANCE = new AppForegroundTracker();

    public static AppForegroundTracker getInstance() {
        return INSTANCE;
    }

    /**
     * Needs the Application early in start-up so the tracker sees activities from the beginning.
     * Utils.init does all the work.
     */
    public void register(Application application) {
        Utils.init(application);
    }
}
