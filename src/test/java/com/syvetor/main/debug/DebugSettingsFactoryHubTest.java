package com.syvetor.main.debug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;

import com.blankj.utilcode.util.Utils;
import com.syvetor.basis.componentprovider.ComponentHub;
import com.syvetor.basis.componentprovider.syh.ISyhService;
import com.syvetor.syhsdk.SyhService;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.R;
import com.telmeno.core.base.net.LocalServer;
import com.telmeno.core.debugtools.DebugTools;
import com.telmeno.core.debugtools.DebugToolsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** A position typed into the syh test row goes through the hub's syh service to the ad core, loads, and is shown. */
@RunWith(RobolectricTestRunner.class)
public class DebugSettingsFactoryHubTest {

    @Test
    public void aTypedPositionIsLoadedThroughTheHubAndShown() throws Exception {
        Utils.init(RuntimeEnvironment.getApplication());
        // The row reaches the ad core through the hub's ISyhService, so it is registered before
        // the panel is built.
        ComponentHub.ApiProvider.getInstance().register(ISyhService.class, new SyhService());
        Activity activity = Robolectric.setupActivity(Activity.class);
        // A single source with code id 1001, so the load has an ad to return.
        String config = "{\"adConfig\":[{\"adPlatform\":\"\",\"adId\":\"1001\",\"adType\":4}]}";
        // While open, the SDK is pointed at this server. Closing it points the SDK back at
        // NO_SERVER.
        try (LocalServer server = new LocalServer(200, config)) {
            DebugTools.with(activity).addModel(new DebugSettingsFactory().createDebugModel(activity)).show();
            Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            ViewGroup rows = Robolectric.buildActivity(DebugToolsActivity.class, page).setup().get()
                    .findViewById(R.id.debugtools_list);

            // The typed-position row that the factory's model puts after index 0.
            rows.getChildAt(1).performClick();
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            ((EditText) shadowOf(dialog).getView()).setText("pos9");
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            // Gives up after 30 s without failing. A late or missing toast then shows up in the
            // count assertion below.
            LocalServer.await(() -> ShadowToast.shownToastCount() >= 2);

            // The first request body carries the typed position, which shows it reached the
            // server.
            assertTrue(server.bodies.get(0).contains("pos9"));
            // the second toast is the one for a loaded ad (a failure would show its message)
            assertEquals(2, ShadowToast.shownToastCount());
            assertEquals(StringDecoder.decode(new byte[]{}, new byte[]{}), ShadowToast.getTextOfLatestToast());
        }
    }
}
