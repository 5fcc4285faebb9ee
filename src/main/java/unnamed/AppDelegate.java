package unnamed;

import android.app.Application;
import android.content.Context;

public interface AppDelegate {
    /**
     * Initializes the AppDelegate
     */
    void init(Application application);

    /**
     * Fetch the main application object.
     */
    Application getApplication();

    /**
     * Fetch the Application Context.
     */
    Context getApplicationContext();

}
