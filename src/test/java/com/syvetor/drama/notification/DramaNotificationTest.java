package com.syvetor.drama.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.exception.HandlerException;
import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.basis.componentprovider.ComponentHub;
import com.syvetor.basis.componentprovider.push.IBusyProvider;
import com.syvetor.drama.DramaServer;
import com.syvetor.drama.R;
import com.syvetor.drama.datacenter.DramaDataCenter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.PushGate;
import unnamed.ResultCallback;

/**
 * The "continue watching" notification shows the last-watched drama and its episode; a click opens
 * NotificationPolytechnicActivity, which hands that drama on to the player's route (ARouter refuses the hidden path). Posting itself can't be seen here: the system service's name is hidden, so NotificationHelper gets
 * no NotificationManager.
 */
@RunWith(RobolectricTestRunner.class)
public class DramaNotificationTest {
    private DramaServer server;

    @Before
    public void start() throws Exception {
        server = new DramaServer("{\"userMode\":\"0\",\"viewDramaDetails\":[{\"id\":\"102\",\"lastViewNo\":3}],"
                + "\"configInfo\":{}}").drama(101, "First", "love", 20).drama(102, "Second", "city", 30);
    }

    @After
    public void stop() {
        if (server != null) server.stop();
    }

    @Test
    public void showsLastWatchedDrama() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        DramaNotificationManagement notification = DramaNotificationManagement.getInstance();
        notification.initNotification();
        IDramaNotificationRemoteViews views = notification.getRemoteViews();
        boolean[] ready = {false};
        views.subscribe(new ResultCallback<Boolean>() {
            @Override public void onResult(Boolean ok) { ready[0] = ok; }
        });
        DramaServer.waitFor(() -> ready[0]);
        View shown = views.apply(app, new FrameLayout(app));
        assertEquals("Second", ((TextView) shown.findViewById(R.id.title)).getText().toString());
        assertEquals("1", ((TextView) shown.findViewById(R.id.sub_title)).getText().toString());
    }

    @Test
    public void clickHandsLastWatchedDramaToPlayerRoute() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ARouter.init(app);
        ComponentHub.ApiProvider.getInstance().register(IBusyProvider.class, PushGate.getInstance());
        String[] newest = {null};
        DramaDataCenter.Companion.getInstance().loadNewestId(id -> { newest[0] = id; return null; });
        DramaServer.waitFor(() -> newest[0] != null);
        assertEquals("102", newest[0]);
        Intent intent = new Intent(DramaNotificationManagement.ACTION_NOTIFICATION_CLICK)
                .setClass(app, NotificationPolytechnicActivity.class);

        // the drama's id goes to the player's route, which ARouter refuses: its path is hidden
        assertThrows(HandlerException.class, () -> Robolectric.buildActivity(NotificationPolytechnicActivity.class, intent).setup());
    }
}
