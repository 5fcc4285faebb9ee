package com.telmeno.core.adcore.core.launch;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;

import com.telmeno.core.adcore.core.AdCoreContext;
import com.telmeno.core.adcore.core.AdCoreParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdLaunchDispatcherTest {

    /** A launch that asks to open the app brings the main Activity the core was started with to the front. */
    @Test
    public void launchOpensTheAppsMainActivity() {
        Application app = RuntimeEnvironment.getApplication();
        // The activityClass given here is the one the dispatch is expected to open.
        AdCoreContext.init(app, AdCoreParams.builder().activityClass(Activity.class).build());
        AdLaunchDispatcher.dispatch(app, "{\"\":{\"\":true}}");
        assertEquals(Activity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
