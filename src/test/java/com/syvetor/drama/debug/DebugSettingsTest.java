package com.syvetor.drama.debug;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.telmeno.core.R;
import com.telmeno.core.debugtools.DebugTools;
import com.telmeno.core.debugtools.DebugToolsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DebugSettingsTest {

    /** The drama page's switch turns on the forced load failure that AdController asks for. */
    @Test
    public void switchTurnsForcedAdFailureOn() {
        // Off at the start, so only the click can have turned it on.
        assertFalse(DebugSettings.isFlagEnabled());
        DebugTools.with(RuntimeEnvironment.getApplication()).addModel(DebugSettings.createDebugModel()).show();
        // Robolectric records a started activity without launching it, so the page is built from
        // its intent here.
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The drama model's switch sits in the list's second row, index 1. performClick toggles
        // it.
        ViewGroup list = Robolectric.buildActivity(DebugToolsActivity.class, page).setup().get().findViewById(R.id.debugtools_list);

        ((CompoundButton) list.getChildAt(1).findViewById(R.id.debugtools_switch)).performClick();

        assertTrue(DebugSettings.isFlagEnabled());
    }
}
