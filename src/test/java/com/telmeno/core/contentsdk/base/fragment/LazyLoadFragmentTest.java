package com.telmeno.core.contentsdk.base.fragment;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** A content page fetches its data once, the first time it is shown, and is told each time it is shown or hidden. */
@RunWith(RobolectricTestRunner.class)
public class LazyLoadFragmentTest {

    public static class Page extends LazyLoadFragment {
        int fetches, visible, invisible;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return new FrameLayout(inflater.getContext());
        }

        @Override public void onVisible() { visible++; }
        @Override public void onInvisible() { invisible++; }
        @Override public void lazyFetchData() { fetches++; }
    }

    @Test
    public void fetchesOnceWhenFirstShownAndReportsVisibility() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        Page page = new Page();
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        assertEquals(1, page.fetches);
        assertEquals(1, page.visible);

        page.setUserVisibleHint(false);
        assertEquals(1, page.invisible);
        page.setUserVisibleHint(true);
        controller.pause().resume();
        assertEquals(1, page.fetches);
        assertEquals(3, page.visible);

        // a page hidden before it has a view (as a pager first sets its pages) is not told
        Page unseen = new Page();
        unseen.setUserVisibleHint(false);
        assertEquals(0, unseen.invisible);
    }
}
