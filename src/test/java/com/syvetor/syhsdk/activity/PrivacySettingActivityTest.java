package com.syvetor.syhsdk.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.syvetor.basis.componentprovider.syh.bean.PrivacySettingBean;
import com.syvetor.basis.utils.AppSettings;
import com.syvetor.syhsdk.R;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.AdCoreContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The settings screen shows the rows its bean asks for; the news switch changes only after confirmation. */
@RunWith(RobolectricTestRunner.class)
public class PrivacySettingActivityTest {

    @Test
    public void showsRowsOfBeanAndConfirmsNewsSwitch() {
        Application app = RuntimeEnvironment.getApplication();
        AdCoreContext.init(app, null);
        PrivacySettingBean bean = new PrivacySettingBean();
        // Only these two flags are set, and the rest keep the bean's defaults. That is why the
        // three panels below are expected to be GONE.
        bean.showPrivacy = true;
        bean.showRollback = true;
        Intent intent = new Intent(app, PrivacySettingActivity.class)
                .putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), bean);
        PrivacySettingActivity screen = Robolectric.buildActivity(PrivacySettingActivity.class, intent).setup().get();

        assertEquals(View.VISIBLE, screen.findViewById(R.id.privacy_panel).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.rollback_panel).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.user_term_panel).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.notification_panel).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.setting_logout_account).getVisibility());

        // Read before the click, so the check below compares against whatever value is stored
        // rather than a fixed one.
        boolean news = AppSettings.getInstance().isNewsEnabled();
        screen.findViewById(R.id.setting_open_news).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // confirm_btn_a closes the dialog and leaves the setting as it was read. The screen also
        // stays open.
        dialog.findViewById(com.syvetor.basis.R.id.confirm_btn_a).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(news, AppSettings.getInstance().isNewsEnabled());
        assertFalse(screen.isFinishing());
    }
}
