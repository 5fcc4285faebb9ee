package com.telmeno.core.debug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.blankj.utilcode.util.Utils;
import com.telmeno.core.R;
import com.telmeno.core.base.log.LogConfigE;
import com.telmeno.core.base.log.LogController;
import com.telmeno.core.debugtools.DebugToolsActivity;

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
        Utils.init(RuntimeEnvironment.getApplication());
        activity = Robolectric.setupActivity(Activity.class);
    }

    private static ViewGroup openedPage() {
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(DebugToolsActivity.class, page).setup().get().findViewById(R.id.debugtools_list);
    }

    @Test
    public void switchingALogCategoryOffStopsItsLogs() {
        new DebugLogConfig(activity).showLogDebugPage();
        CompoundButton userTag = openedPage().getChildAt(1).findViewById(R.id.debugtools_switch);
        assertTrue(userTag.isChecked());

        userTag.performClick();

        assertFalse(userTag.isChecked());
        assertTrue(LogController.getInstance().isDisabled(LogConfigE.USER_TAG.getValue()));
    }

    @Test
    public void aPositionTypedInTheSplashRowOpensTheSplashTest() {
        new ToolsPanel(activity).show();
        ViewGroup page = openedPage();

        page.getChildAt(1).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText("pos-7");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent test = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SplashTestActivity.class.getName(), test.getComponent().getClassName());
        assertEquals("pos-7", test.getStringExtra(SplashTestActivity.EXTRA_POSITION));
    }
}
