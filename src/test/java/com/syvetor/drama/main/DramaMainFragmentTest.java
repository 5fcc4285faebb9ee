package com.syvetor.drama.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.syvetor.drama.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.DramaTabEvent;

/**
 * The main fragment registers for the sticky DramaTabEvent before it builds its tabs (the tab names it matches the event
 * against are hidden strings, so any event picks the first page). Building the tabs then ends at their colours, which
 * are hidden too (Color.parseColor("") throws): no tab bar and no pages come up, so there is no page to switch to.
 */
@RunWith(RobolectricTestRunner.class)
public class DramaMainFragmentTest {
    private final DramaMainFragment fragment = new DramaMainFragment();

    @After
    public void stop() {
        // Unregistering and dropping sticky events keeps this fragment and the event out of later
        // tests.
        EventBus.getDefault().unregister(fragment);
        EventBus.getDefault().removeAllStickyEvents();
    }

    @Test
    public void takesTheTabEventThenEndsAtTheHiddenTabColours() {
        // Posted sticky before the fragment exists, so it is delivered when the fragment
        // registers.
        EventBus.getDefault().postSticky(new DramaTabEvent("home"));
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

        // commitNow rethrows the exception raised while the tabs are built.
        StringIndexOutOfBoundsException error = assertThrows(StringIndexOutOfBoundsException.class, () -> activity
                .getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow());

        // Registration happened before the throw and is still in place.
        assertTrue(EventBus.getDefault().isRegistered(fragment));
        assertTrue(EventBus.getDefault().hasSubscriberForEvent(DramaTabEvent.class));
        assertEquals("parseColor", firstFrameIn(error, "android.graphics.Color"));
        // The failing parseColor call is reached from MainTabPresenter.loadTabs.
        assertEquals("loadTabs", firstFrameIn(error, MainTabPresenter.class.getName()));
        ViewPager2 pager = fragment.requireView().findViewById(R.id.view_pager);
        // The pager exists, with input disabled and no adapter, so no page can be shown or swiped
        // to.
        assertFalse(pager.isUserInputEnabled());
        assertNull(pager.getAdapter());
    }

    /**
     * Stack traces list the innermost call first. Returns the method of the first frame in the
     * named class, or null if none.
     */
    private static String firstFrameIn(Throwable error, String className) {
        for (StackTraceElement frame : error.getStackTrace()) {
            if (frame.getClassName().equals(className)) return frame.getMethodName();
        }
        return null;
    }
}
