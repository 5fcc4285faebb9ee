package com.syvetor.drama.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.exception.HandlerException;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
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

import java.lang.reflect.Field;

import unnamed.PushGate;
import unnamed.ResultCallback;

/**
 * The "continue watching" notification shows the last-watched drama and its episode, and its close button reaches the
 * receiver that cancels it; a click opens NotificationPolytechnicActivity, which hands that drama on to the player's
 * route (ARouter refuses the hidden path). Posting and cancelling themselves can't be seen here: the system service's
 * name is hidden, so NotificationHelper gets no NotificationManager.
 */
@RunWith(RobolectricTestRunner.class)
public class DramaNotificationTest {
    private DramaServer server;

    @Before
    public void start() throws Exception {
        // the app's start (MainApplication) sets the notification up once per process: where an earlier test's app
        // did, it is set up anew for this one
        if (shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(new Intent(DramaNotificationRemoteViews.ACTION_CLOSE))
                .stream().noneMatch(r -> r instanceof DramaNotificationManagement.RouterBroadcastReceiver)) {
            Field instance = DramaNotificationManagement.class.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        // The history names drama 102, so "Second" is the last watched.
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
        // Registers the close receiver that the test checks later.
        notification.initNotification();
        IDramaNotificationRemoteViews views = notification.getRemoteViews();
        // A one-element array so the anonymous callback can write the result.
        boolean[] ready = {false};
        views.subscribe(new ResultCallback<Boolean>() {
            @Override public void onResult(Boolean ok) { ready[0] = ok; }
        });
        DramaServer.waitFor(() -> ready[0]);
        // apply inflates the remote views into a real view whose texts can be read.
        View shown = views.apply(app, new FrameLayout(app));
        assertEquals("Second", ((TextView) shown.findViewById(R.id.title)).getText().toString());
        assertEquals("1", ((TextView) shown.findViewById(R.id.sub_title)).getText().toString());

        // its close button broadcasts the close action to the receiver initNotification registered, which cancels
        // the notification (and records the close)
        int tracked = SensorsDataAPI.sharedInstance().getTrackedEvents().size();
        // Events are counted before the click, so exactly one more afterwards shows the close was
        // recorded.
        shown.findViewById(R.id.close).performClick();
        // Idling the main looper delivers the broadcast.
        shadowOf(Looper.getMainLooper()).idle();
        // The close broadcast is the latest one sent.
        Intent close = shadowOf(app).getBroadcastIntents().get(shadowOf(app).getBroadcastIntents().size() - 1);
        assertEquals(DramaNotificationRemoteViews.ACTION_CLOSE, close.getAction());
        assertTrue(shadowOf(app).getReceiversForIntent(close).stream()
                .anyMatch(r -> r instanceof DramaNotificationManagement.RouterBroadcastReceiver));
        assertEquals(tracked + 1, SensorsDataAPI.sharedInstance().getTrackedEvents().size());
    }

    @Test
    public void clickHandsLastWatchedDramaToPlayerRoute() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ARouter.init(app);
        // Registered before the activity is built.
        ComponentHub.ApiProvider.getInstance().register(IBusyProvider.class, PushGate.getInstance());
        String[] newest = {null};
        // The newest id comes from the synced history: 102.
        DramaDataCenter.Companion.getInstance().loadNewestId(id -> { newest[0] = id; return null; });
        DramaServer.waitFor(() -> newest[0] != null);
        assertEquals("102", newest[0]);
        // The click action, aimed explicitly at NotificationPolytechnicActivity.
        Intent intent = new Intent(DramaNotificationManagement.ACTION_NOTIFICATION_CLICK)
                .setClass(app, NotificationPolytechnicActivity.class);

        // the drama's id goes to the player's route, which ARouter refuses: its path is hidden
        assertThrows(HandlerException.class, () -> Robolectric.buildActivity(NotificationPolytechnicActivity.class, intent).setup());
    }
}
