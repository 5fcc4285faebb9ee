// Stand-in for the Baidu Mobile Ads SDK's AppActivity, the activity that shows its landing pages (none here).
package com.baidu.mobads.sdk.api;

import android.app.Activity;

public class AppActivity extends Activity {
    public static void canLpShowWhenLocked(boolean show) {
    }
}
