package com.telmeno.core.debug;

import android.app.Activity;
import android.content.Intent;

/**
 * The same test for a feed position, in a dialog-styled page (see the manifest) over the tools panel.
 */
public class FeedTestDialogActivity extends SplashTestActivity {

    /**
     * Uses the parent's extra key, so the inherited onCreate finds the position here too.
     */
    public static void start(Activity activity, String position) {
        activity.startActivity(new Intent(activity, FeedTestDialogActivity.class).putExtra(EXTRA_POSITION, position));
    }
}
