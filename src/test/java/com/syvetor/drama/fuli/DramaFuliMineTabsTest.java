package com.syvetor.drama.fuli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.exception.HandlerException;
import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.drama.mine.DramaMineFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The Fuli and Mine tabs ask ARouter for the fragment they embed; its path is hidden, so ARouter refuses it and the
 * tabs go no further.
 */
@RunWith(RobolectricTestRunner.class)
public class DramaFuliMineTabsTest {

    @Test
    public void tabsAskARouterForTheirFragment() {
        // ARouter must be initialised before a tab asks it for its fragment.
        ARouter.init(RuntimeEnvironment.getApplication());
        for (Fragment tab : new Fragment[]{new DramaFuliFragment(), new DramaMineFragment()}) {
            // A new activity for each tab keeps one tab's failed commit from affecting the next.
            AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

            HandlerException refused = assertThrows(HandlerException.class, () -> activity.getSupportFragmentManager()
                    .beginTransaction().add(android.R.id.content, tab).commitNow());

            // The refusal is thrown from the tab's own onViewCreated.
            assertEquals("onViewCreated", firstFrameIn(refused, tab.getClass().getName()));
            // No child fragment was added after the refusal.
            assertEquals(0, tab.getChildFragmentManager().getFragments().size());
        }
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
