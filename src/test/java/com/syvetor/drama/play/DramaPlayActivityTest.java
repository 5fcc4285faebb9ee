package com.syvetor.drama.play;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$arouter;
import com.blankj.utilcode.util.Utils;
import com.syvetor.basis.componentprovider.ComponentHub;
import com.syvetor.basis.componentprovider.syh.ISyhService;
import com.syvetor.drama.DramaServer;
import com.syvetor.drama.R;
import com.syvetor.syhsdk.SyhService;
import com.syvetor.vipgift.StringDecoder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The play screen of one drama, with the program's syh (ad) service and the drama service's player stand-in, against
 * a local server that answers every request with the account of a user who watched episode 3 of drama 102 and
 * unlocked episodes 1 to 3. The extras key the screen reads its drama id under is hidden ("").
 */
@RunWith(RobolectricTestRunner.class)
public class DramaPlayActivityTest {
    private static final String KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    private DramaServer server;

    @Before
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        ARouter.init(app);
        // the library's own routes (its autowiring service), which ARouter's build plugin registers in an app build
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$arouter());
        ComponentHub.ApiProvider.getInstance().register(ISyhService.class, new SyhService());
        server = new DramaServer("{\"userMode\":\"0\",\"currMovieTicket\":2,\"totalMovieTicket\":5,"
                + "\"viewDramaDetails\":[{\"id\":\"102\",\"lastViewNo\":3,\"unLockEpisodes\":[\"1\",\"2\",\"3\"]}],"
                + "\"configInfo\":{}}").drama(102, "Second", "city", 45);
    }

    @After
    public void stop() {
        server.stop();
    }

    private DramaPlayActivity open() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DramaPlayActivity.class).putExtra(KEY, "102");
        DramaPlayActivity activity = Robolectric.buildActivity(DramaPlayActivity.class, intent).setup().get();
        DramaServer.waitFor(() -> "Second".contentEquals(((TextView) activity.findViewById(R.id.drama_title)).getText()));
        return activity;
    }

    /** The drama of the id shows its title, the episode it is at and its episode count; balance and tickets are shown. */
    @Test
    public void launchShowsTheDrama() throws Exception {
        DramaPlayActivity activity = open();

        assertEquals("102", activity.getDramaId());
        assertEquals("1", ((TextView) activity.findViewById(R.id.drama_episode)).getText().toString());
        assertEquals("45", ((TextView) activity.findViewById(R.id.drama_episode_desc)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_balance_num).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_ticket_num).getVisibility());
    }
}
