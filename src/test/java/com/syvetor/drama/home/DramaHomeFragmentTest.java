/*
 * Drives DramaHomeFragment against a DramaServer inside a Robolectric activity. The server's
 * account JSON supplies one history entry and a balance, and the test waits for the views to show
 * them. It then starts a refresh by hand and waits for it to end. Finally it checks touch
 * interception on the home scroll view.
 */
package com.syvetor.drama.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.syvetor.drama.DramaServer;
import com.syvetor.drama.R;
import com.syvetor.drama.view.HomeNestedScrollView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

/**
 * The home page: the account sync brings the watch history, which the "recently watched" row shows, and a pull to
 * refresh reloads the lists and then ends.
 */
@RunWith(RobolectricTestRunner.class)
public class DramaHomeFragmentTest {
    private DramaServer server;

    @After
    public void stop() {
        if (server != null) server.stop();
    }

    @Test
    public void showsHistoryAndFinishesRefresh() throws Exception {
        // History names only drama 102, so the recent row must hold exactly one item, and its
        // total text must be the 30 given for drama 102.
        server = new DramaServer("{\"userMode\":\"0\",\"balanceInfo\":{\"balance\":1.5},"
                + "\"viewDramaDetails\":[{\"id\":\"102\",\"lastViewNo\":3}],\"configInfo\":{}}")
                .drama(101, "First", "love", 20).drama(102, "Second", "city", 30);
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new DramaHomeFragment()).commitNow();

        RecyclerView recent = activity.findViewById(R.id.recent_watch_recycler_view);
        DramaServer.waitFor(() -> recent.getChildCount() == 1);
        assertEquals(View.VISIBLE, recent.getVisibility());
        assertEquals("Second", ((TextView) recent.getChildAt(0).findViewById(R.id.title_tv)).getText().toString());
        assertEquals("30", ((TextView) recent.getChildAt(0).findViewById(R.id.total_no_tv)).getText().toString());
        TextView amount = activity.findViewById(R.id.amount_tv);
        // The 1.5 from balanceInfo must appear as the amount text; it is polled for rather than
        // read once.
        DramaServer.waitFor(() -> "1.5".contentEquals(amount.getText()));

        SwipeRefreshLayout swipe = (SwipeRefreshLayout) ((ViewGroup) activity.findViewById(R.id.refresh_layout)).getChildAt(0);
        // setRefreshing(true) alone only shows the spinner without calling the listener. The
        // private mListener is therefore read by reflection and invoked directly to run the app's
        // refresh.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        DramaServer.waitFor(() -> !swipe.isRefreshing());

        // a vertical drag above the lists is the scroll view's in every gesture, though the one it took never ended here
        View lists = activity.findViewById(R.id.drama_total_list_ll);
        // The scroll view is the grandparent of the lists container.
        HomeNestedScrollView scroll = (HomeNestedScrollView) lists.getParent().getParent();
        for (int gesture = 0; gesture < 2; gesture++) {
            // Each gesture is a down at y 1 and a move to y 3, a 2 px vertical drag at x 10, with
            // no up or cancel sent between the two rounds.
            assertFalse(scroll.onInterceptTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 1, 0)));
            assertTrue(scroll.onInterceptTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 10, 3, 0)));
        }
    }
}
