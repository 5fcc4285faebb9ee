package com.syvetor.basis.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import unnamed.PrefFlagStore;

@RunWith(RobolectricTestRunner.class)
public class CacheManagerTest {

    /** A flag saved through CacheManager is read back from disk after the in-memory stores are dropped (a restart). */
    @Test
    public void savedFlagSurvivesRestart() throws Exception {
        // Starts false, so a true read at the end can only come from the saved value.
        assertFalse(PrefFlagStore.getInstance().isEnabled());
        assertTrue(PrefFlagStore.getInstance().setEnabled(true));

        // Dropping ContextImpl's static shared-preferences cache makes the next read load the file
        // again, as after a restart.
        ReflectionHelpers.setStaticField(Class.forName("android.app.ContextImpl"), "sSharedPrefsCache", null);

        assertTrue(PrefFlagStore.getInstance().isEnabled());
    }
}
