package com.syvetor.drama.home;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.syvetor.drama.DramaServer;
import com.syvetor.drama.base.BasePresenterFragment;
import com.syvetor.drama.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

/**
 * The grid of one category: of the dramas of the content service it shows those of its type, with the pinned one
 * at the place the account configuration gives.
 */
@RunWith(RobolectricTestRunner.class)
public class DramaHomeDetailFragmentTest {
    private DramaServer server;

    @After
    public void stop() {
        if (server != null) server.stop();
    }

    @Test
    public void showsTheDramasOfItsType() throws Exception {
        server = new DramaServer("{\"configInfo\":{\"dramaTypeConfigs\":[{\"type\":2,\"typeName\":\"city\","
                + "\"specialIdxConfigs\":[{\"id\":\"104\",\"idx\":1,\"heatNum\":900}]}]}}")
                .drama(101, "Love", "love", 20).drama(102, "Street", "city", 30)
                .drama(103, "Tower", "city", 40).drama(104, "Harbour", "city", 50);
        int before = tracked();
        Fragment grid = DramaHomeDetailFragment.Companion.newInstance("city");
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, grid).commitNow();

        RecyclerView list = activity.findViewById(R.id.recycler_view);
        DramaServer.waitFor(() -> list.getChildCount() == 3);
        String[] titles = new String[3];
        for (int i = 0; i < 3; i++) {
            titles[i] = ((TextView) list.getChildAt(i).findViewById(R.id.title_tv)).getText().toString();
        }
        assertEquals("Harbour Street Tower", String.join(" ", titles));
        assertEquals("900", ((TextView) list.getChildAt(0).findViewById(R.id.hot_tv)).getText().toString());

        // the holders seen report their dramas; bound again to the reloaded dramas, they report those too
        DramaServer.waitFor(() -> tracked() > before);
        int seen = tracked() - before;
        Field presenter = BasePresenterFragment.class.getDeclaredField("presenter");
        presenter.setAccessible(true);
        ((DramaHomePresenter) presenter.get(grid)).loadAllDramaListByHeatType();
        DramaServer.waitFor(() -> tracked() == before + 2 * seen);

        // a view made anew (as a pager detaches and attaches the page) gets the grid again
        activity.getSupportFragmentManager().beginTransaction().detach(grid).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(grid).commitNow();
        RecyclerView again = activity.findViewById(R.id.recycler_view);
        DramaServer.waitFor(() -> again.getChildCount() == 3);
    }

    private static int tracked() {
        return SensorsDataAPI.sharedInstance().getTrackedEvents().size();
    }
}
