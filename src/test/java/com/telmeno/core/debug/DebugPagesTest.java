package com.telmeno.core.debug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.Utils;
import com.telmeno.core.R;
import com.telmeno.core.adcore.core.AdCoreContext;
import com.telmeno.core.adcore.core.AdCoreParams;
import com.telmeno.core.base.services.IModuleSceneAdService;
import com.telmeno.core.base.services.ISdkConfigService;
import com.telmeno.core.base.services.ServiceManager;
import com.telmeno.core.base.log.LogConfigE;
import com.telmeno.core.base.log.LogController;
import com.telmeno.core.debugtools.DebugToolsActivity;

import java.lang.reflect.Proxy;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Pages of the ad-core debug panel: their rows do their work. */
@RunWith(RobolectricTestRunner.class)
public class DebugPagesTest {

    private Activity activity;

    @Before
    public void setUp() {
        // Initialised before the activity is set up, so code that reaches the application through
        // Utils finds it.
        Utils.init(RuntimeEnvironment.getApplication());
        activity = Robolectric.setupActivity(Activity.class);
    }

    /**
     * Each call takes the next started intent off Robolectric's queue, so call it once for each
     * page a click opens.
     */
    private static ViewGroup openedPage() {
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(DebugToolsActivity.class, page).setup().get().findViewById(R.id.debugtools_list);
    }

    /**
     * The launcher's panel lists the device info and the editable ids; on a fresh install (no ad user signed in) the
     * user id row shows the android id, and an id typed into it becomes the ad core's user's. Its headers open the
     * log, tools, check and ad-source pages.
     */
    @Test
    public void launcherShowsTheAdCorePanelWhoseHeadersOpenItsPages() {
        Application app = RuntimeEnvironment.getApplication();
        AdCoreContext.init(app, AdCoreParams.builder().oaid("oaid-3").build());
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1");
        // the services the ad module registers at its start (a debug build: the ids come from the debug config)
        register(IModuleSceneAdService.class, Map.of("getApplication", app, "getPrdId", "1", "isDebug", true));
        // Methods not named in a map answer false, 0 or null (see register), so only the values
        // the panel reads are given.
        register(ISdkConfigService.class, Map.of("getAdShowTimes", 4));

        new PermissionDebugLauncher(activity).requestAndShow();
        ViewGroup panel = openedPage();

        // the log page's header, the device info (16 rows), the ids (5 rows), then the tools, check and ad-source headers
        assertEquals(1 + 17 + 6 + 3, panel.getChildCount());
        // The oaid row shows the value passed to AdCoreParams above.
        assertEquals("oaid-3", value(panel.getChildAt(4)));
        // no user yet: the row falls back to the android id, which the app reads under a hidden settings key (none here)
        assertEquals("", value(panel.getChildAt(23)));
        // Row 23 is the last of the 24 rows before the trailing headers, the user id row; a click
        // opens an edit dialog.
        panel.getChildAt(23).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText("u-9");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs the work posted after the positive button before the user id is read back.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("u-9", AdCoreContext.getUserInfo().getUserId());
        assertEquals("u-9", value(panel.getChildAt(23)));
        // 0 is the log header; 24 to 26 are the tools, check and ad-source headers that follow the
        // 1 + 17 + 6 rows.
        for (int header : new int[]{0, 24, 25, 26}) {
            panel.getChildAt(header).performClick();
            assertTrue(openedPage().getChildCount() > 0);
        }
    }

    /**
     * Answers by method name only, so overloads share an answer. An unlisted method returning
     * long, float or other primitives but boolean or int gets null and throws on unboxing. Map.of
     * rejects null values.
     */
    private static <T> void register(Class<T> type, Map<String, Object> answers) {
        ServiceManager.registerService(type, type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type},
                (proxy, method, args) -> answers.getOrDefault(method.getName(),
                        method.getReturnType() == boolean.class ? (Object) false : method.getReturnType() == int.class ? (Object) 0 : null))));
    }

    private static String value(View row) {
        return ((TextView) row.findViewById(R.id.debugtools_value)).getText().toString();
    }

    @Test
    public void switchingALogCategoryOffStopsItsLogs() {
        new DebugLogConfig(activity).showLogDebugPage();
        // Child 1 is the USER_TAG switch row; it starts checked, meaning the category is enabled.
        CompoundButton userTag = openedPage().getChildAt(1).findViewById(R.id.debugtools_switch);
        assertTrue(userTag.isChecked());

        // Toggling the switch is what must reach LogController; the check below reads it back from
        // there.
        userTag.performClick();

        assertFalse(userTag.isChecked());
        assertTrue(LogController.getInstance().isDisabled(LogConfigE.USER_TAG.getValue()));
    }

    @Test
    public void aPositionTypedInTheSplashRowOpensTheSplashTest() {
        new ToolsPanel(activity).show();
        ViewGroup page = openedPage();

        // Child 1 of the tools page is the splash row; its click asks for a position in a dialog.
        page.getChildAt(1).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText("pos-7");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The tools page's own intent was already taken by openedPage, so this is the intent the
        // dialog started.
        Intent test = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SplashTestActivity.class.getName(), test.getComponent().getClassName());
        assertEquals("pos-7", test.getStringExtra(SplashTestActivity.EXTRA_POSITION));
    }
}
