package com.syvetor.drama.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.syvetor.basis.componentprovider.ComponentHub;
import com.syvetor.basis.componentprovider.syh.ICacheComponent;
import com.syvetor.basis.componentprovider.syh.ISyhService;
import com.syvetor.drama.R;
import com.syvetor.syhsdk.SyhService;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Collections;

/** The play screen and the dialogs and pages it opens, each through the base class it extends. */
@RunWith(RobolectricTestRunner.class)
public class PlayScreenBasesTest {

    @Before
    public void registerAdService() {
        // the ad service the app's init registers (AppInitializer): the play screen's ad controllers ask it for tasks
        SyhService syh = new SyhService();
        ComponentHub.ApiProvider.getInstance().register(ISyhService.class, syh);
        ComponentHub.ApiProvider.getInstance().register(ICacheComponent.class, syh);
    }

    /**
     * No extras are given: the screen opens without a drama id, which is enough to check what its
     * base classes set up.
     */
    private static DramaPlayActivity open() {
        return Robolectric.buildActivity(DramaPlayActivity.class).setup().get();
    }

    /** BaseTitleBarActivity: the screen's layout, and no title bar, since its options name none. */
    @Test
    public void playScreenShowsItsLayoutWithoutTitleBar() {
        DramaPlayActivity screen = open();
        assertNotNull(screen.findViewById(R.id.select_episode));
        assertNotNull(screen.findViewById(R.id.drama_title));
        assertFalse(screen.getSupportActionBar().isShowing());
    }

    /** AnimationDialog: the end-of-drama dialog shows its layout; a button plays the way out, then closes it and runs its action. */
    @Test
    public void endOfDramaDialogClosesAfterItsAnimationAndRunsTheAction() {
        DramaPlayActivity screen = open();
        DramaOverDramaDialog dialog = screen.getDramaOverDramaDialog();
        boolean[] closed = {false};
        dialog.setCloseRunnable(() -> closed[0] = true);
        dialog.show();
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.iv_close).performClick();
        // Right after the click, the exit animation is still running: the dialog still shows and
        // the action has not run.
        assertTrue(dialog.isShowing());
        assertFalse(closed[0]);
        // One second of looper time lets the animation end. Only then is the dialog dismissed and
        // the action run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(dialog.isShowing());
        assertTrue(closed[0]);
    }

    /** LoadingV2Dialog: a play message shows the loading box with its spinner, which goes by itself after a second. */
    @Test
    public void playMessageShowsLoadingThatHidesItself() {
        open();
        PlayData data = new PlayData();
        data.msg = "loading";
        EventBus.getDefault().post(data);
        // The event reaches the screen through the main looper, so the test idles before looking
        // for the dialog.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        assertEquals(View.VISIBLE, loading.findViewById(com.syvetor.basis.R.id.loading_progress).getVisibility());

        // Two seconds covers the one-second self-hide with time to spare.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(loading.isShowing());
    }

    /** LayoutBaseFragment: an episode page shows its layout, its grid holding the episodes it was given. */
    @Test
    public void episodePageShowsItsLayout() {
        DramaPlayActivity screen = open();
        TabEpisodePageFragment page = new TabEpisodePageFragment();
        // An empty list, so the grid gets an adapter with no items.
        page.setEpisodes(Collections.emptyList());
        // commitNow attaches the page at once, so requireView works on the next line.
        screen.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();

        RecyclerView grid = page.requireView().findViewById(R.id.rv_content);
        assertNotNull(grid.getAdapter());
        assertEquals(0, grid.getAdapter().getItemCount());
        assertEquals(screen, page.getHostActivity());
    }
}
