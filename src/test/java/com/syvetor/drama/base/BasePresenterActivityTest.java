package com.syvetor.drama.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.TextView;

import com.syvetor.basis.base.activity.TitleBarOptions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import unnamed.MvpPresenter;

/** A drama screen shows its layout under the title bar its options name, and its presenter follows the screen. */
@RunWith(RobolectricTestRunner.class)
public class BasePresenterActivityTest {

    public static class Screen extends BasePresenterActivity<Screen.Presenter> {
        /**
         * Records each lifecycle call in order so the test can check the exact sequence.
         */
        static class Presenter implements MvpPresenter {
            final StringBuilder calls = new StringBuilder();

            @Override public void onResume() { calls.append("resume "); }

            @Override public void onPause() { calls.append("pause "); }

            /**
             * No trailing space, so the full record reads "resume pause destroy" exactly.
             */
            @Override public void onDestroy() { calls.append("destroy"); }
        }

        /**
         * Gives the screen a fresh Presenter, which the test then reads back through the presenter
         * field.
         */
        @Override protected Presenter newBasePresenter() { return new Presenter(); }

        @Override protected int layoutResID() { return android.R.layout.simple_list_item_1; }

        @Override protected TitleBarOptions titleBarOptions() { return new TitleBarOptions("Episodes"); }

        /**
         * Uses presenter in initView, so it depends on the presenter being set before initView
         * runs.
         */
        @Override protected void initView() { ((TextView) findViewById(android.R.id.text1)).setText(presenter.calls); }
    }

    @Test
    public void opensWithLayoutAndTitleAndDrivesPresenter() {
        // setup() takes the activity through create, start and resume, which records "resume ".
        ActivityController<Screen> controller = Robolectric.buildActivity(Screen.class).setup();
        Screen screen = controller.get();
        assertEquals("Episodes", screen.getSupportActionBar().getTitle());
        assertNotNull(screen.findViewById(android.R.id.text1));
        // Presenter records no stop, so only resume, pause and destroy appear in the result.
        controller.pause().stop().destroy();
        assertEquals("resume pause destroy", screen.presenter.calls.toString());
    }
}
