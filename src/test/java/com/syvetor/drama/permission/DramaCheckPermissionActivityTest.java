package com.syvetor.drama.permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A denial of the permission request is reported to the caller and remembered: within the next 24 h the screen
 * reports the rejection at once without asking again. (The first request's explanation spans hidden texts, which
 * are empty in this build, so the test hands the system's answer to the screen's helper directly.)
 */
@RunWith(RobolectricTestRunner.class)
public class DramaCheckPermissionActivityTest {

    @Test
    public void denialIsReportedAndRemembered() {
        Application app = RuntimeEnvironment.getApplication();
        StringBuilder outcome = new StringBuilder();
        DramaCheckPermissionActivity.mDramaPermissionCallback = new DramaCheckPermissionActivity.PermissionCallback() {
            @Override public void onAllowed() { outcome.append("allowed "); }

            @Override public void onRejected() { outcome.append("rejected "); }
        };
        assertTrue(DramaCheckPermissionActivity.needRequestPermission(app));
        DramaCheckPermissionActivity screen = Robolectric.buildActivity(DramaCheckPermissionActivity.class).get();
        DramaPermissionHelper.requestPhoneStatePermission(screen);
        String[] asked = shadowOf(screen).getLastRequestedPermission().requestedPermissions;
        for (String permission : asked) {
            shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(permission, true);
        }
        DramaPermissionHelper.onRequestPermissionsResult(screen, shadowOf(screen).getLastRequestedPermission().requestCode,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEquals("rejected ", outcome.toString());
        assertTrue(screen.isFinishing());

        assertFalse(DramaCheckPermissionActivity.needRequestPermission(app));
        DramaCheckPermissionActivity.requestPermission(DramaCheckPermissionActivity.mDramaPermissionCallback);
        Robolectric.buildActivity(DramaCheckPermissionActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        assertEquals("rejected rejected ", outcome.toString());
    }
}
