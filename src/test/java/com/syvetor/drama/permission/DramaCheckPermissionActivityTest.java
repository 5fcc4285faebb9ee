package com.syvetor.drama.permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.blankj.utilcode.util.Utils;
import com.syvetor.basis.utils.CacheManager;
import com.syvetor.drama.router.DramaMainBusinessService;
import com.syvetor.vipgift.StringDecoder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import unnamed.TaskStateListener;

/**
 * The remote-config step opens the permission screen unless a denial was stored less than 24 h ago; a remembered
 * denial is reported to the caller (by the service at once, by the screen when it opens). The screen's statement text
 * is hidden (""), so an opened screen ends at styling it (setSpan past the end) before it asks for anything.
 */
@RunWith(RobolectricTestRunner.class)
public class DramaCheckPermissionActivityTest {
    /**
     * One hour in milliseconds. The denial times below are set 23 h, 25 h and 1 h back, on either
     * side of the 24 h window.
     */
    private static final long HOUR = 60 * 60 * 1000L;
    /**
     * Shared by every listener() in the test, so each assertion checks the order of all calls made
     * so far.
     */
    private final List<String> calls = new ArrayList<>();

    @Test
    public void denialIsRememberedFor24Hours() {
        Application app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        DramaMainBusinessService service = new DramaMainBusinessService();

        // 23 h is inside the 24 h window. The service only reports the remembered denial (onPause)
        // and starts no screen.
        deniedAt(System.currentTimeMillis() - 23 * HOUR);
        service.getRemoteConfig(listener());
        assertEquals("[pause]", calls.toString());
        assertEquals(null, shadowOf(app).getNextStartedActivity());

        // 25 h is past the window, so onStart is reported and the permission screen is started.
        // Its intent is reused below.
        deniedAt(System.currentTimeMillis() - 25 * HOUR);
        service.getRemoteConfig(listener());
        assertEquals("[pause, start]", calls.toString());
        Intent screen = shadowOf(app).getNextStartedActivity();
        assertEquals(DramaCheckPermissionActivity.class.getName(), screen.getComponent().getClassName());
        // Once past the window, the screen reaches its styling and ends there, before anything
        // reaches the listener.
        IndexOutOfBoundsException hidden = assertThrows(IndexOutOfBoundsException.class,
                () -> Robolectric.buildActivity(DramaCheckPermissionActivity.class, screen).create());
        assertTrue(hidden.getMessage().contains("setSpan"));

        // Back inside the window, the same intent opens a screen that finishes at once and reports
        // the denial as onStop.
        deniedAt(System.currentTimeMillis() - HOUR);
        DramaCheckPermissionActivity opened = Robolectric.buildActivity(DramaCheckPermissionActivity.class, screen).create().get();
        assertTrue(opened.isFinishing());
        assertEquals("[pause, start, stop]", calls.toString());
    }

    /**
     * Stores a denial time under the key that both the remote-config step and the screen read.
     */
    private static void deniedAt(long time) {
        CacheManager cache = CacheManager.getInstance(RuntimeEnvironment.getApplication());
        cache.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), time);
    }

    private TaskStateListener listener() {
        return new TaskStateListener() {
            @Override public void onStart() { calls.add("start"); }

            @Override public void onPause() { calls.add("pause"); }

            @Override public void onResume() { calls.add("resume"); }

            @Override public void onStop() { calls.add("stop"); }
        };
    }
}
