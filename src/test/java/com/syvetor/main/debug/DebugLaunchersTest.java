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
import android.widget.TextView;

import com.blankj.utilcode.util.Utils;
import com.syvetor.basis.componentprovider.ComponentHub;
import com.syvetor.basis.componentprovider.account.IAccountProvider;
import com.syvetor.basis.componentprovider.debug.IDebugProvider;
import com.syvetor.basis.componentprovider.device.IDeviceProvider;
import com.syvetor.basis.net.NetConfig;
import com.syvetor.basis.utils.TimeUtils;
import com.syvetor.drama.debug.DebugSettings;
import com.telmeno.core.R;
import com.telmeno.core.debugtools.DebugToolsActivity;

import java.lang.reflect.Proxy;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import unnamed.AccountManager;
import unnamed.AdProvider;
import unnamed.ProviderManager;

/** The app's debug launchers open their panels. */
@RunWith(RobolectricTestRunner.class)
public class DebugLaunchersTest {

    private Activity activity;

    /**
     * Builds an interface instance whose every method returns "" for String, 0L for long, 0 for
     * int and null for anything else. A method with another primitive return type, such as
     * boolean, throws NullPointerException when called, because null can't be unboxed.
     */
    private static <T> T emptyOf(Class<T> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) ->
                method.getReturnType() == String.class ? "" : method.getReturnType() == long.class ? (Object) 0L
                        : method.getReturnType() == int.class ? (Object) 0 : null));
    }

    /**
     * Takes the next Activity intent the application started, so each call consumes one launch and
     * must follow the launcher call. Returns the rows list of the DebugToolsActivity built from
     * that intent.
     */
    private static ViewGroup openedPage() {
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(DebugToolsActivity.class, page).setup().get().findViewById(R.id.debugtools_list);
    }

    @Before
    public void setUp() {
        Utils.init(RuntimeEnvironment.getApplication());
        // the app's settings and services as its start hands them over (nothing provides a device service yet)
        ProviderManager.getInstance().setProvider(emptyOf(AdProvider.class));
        ComponentHub.ApiProvider hub = ComponentHub.ApiProvider.getInstance();
        hub.register(IAccountProvider.class, AccountManager.getInstance());
        hub.register(IDebugProvider.class, new DebugSettings());
        hub.register(IDeviceProvider.class, emptyOf(IDeviceProvider.class));
        activity = Robolectric.setupActivity(Activity.class);
    }

    /** A time offset typed into the full panel moves the app's clock by that many days. */
    @Test
    public void fullPanelTimeOffsetMovesTheClock() {
        DebugFullLauncher.requestFullPanels(activity);
        ViewGroup rows = openedPage();
        // 8 groups (a header each) of 1, 4, 12, 1, 4, 9, 7 and 1 rows; the time offset ends the 6th
        assertEquals(8 + 39, rows.getChildCount());
        // Groups 1 to 6 hold 1+4+12+1+4+9 = 31 rows, plus 6 headers, which makes 37 children
        // (indices 0 to 36). Index 36 is therefore the time offset row that closes the 6th group.
        rows.getChildAt(36).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText("2");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs whatever the positive click posted to the main looper before the clock is read.
        shadowOf(Looper.getMainLooper()).idle();

        long offset = TimeUtils.currentTime() - System.currentTimeMillis();
        // Rounding to whole days absorbs the milliseconds that pass between setting the offset and
        // reading it. For example, 172,800,000 ms / 86,400,000 = 2.
        assertEquals(2, Math.round(offset / (double) TimeUnit.DAYS.toMillis(1)));
    }

    @Test
    public void toolsLauncherShowsTheCurrentEnvironment() {
        new DebugToolsLauncher(activity).showDebugPanel();
        TextView env = openedPage().getChildAt(1).findViewById(R.id.debugtools_value);
        assertTrue(env.getText().toString().endsWith(NetConfig.ENV_ONLINE));
    }

    @Test
    public void dialogLauncherShowsDeviceInfoAndALinkToTheDevicePanel() {
        DebugDialogLauncher.requestDebugDialog(activity);
        ViewGroup rows = openedPage();
        // One header, 12 device rows and one link row. The link is the last child, at index 13.
        assertEquals(1 + 12 + 1, rows.getChildCount());
        assertTrue(rows.getChildAt(13).hasOnClickListeners());
    }
}
