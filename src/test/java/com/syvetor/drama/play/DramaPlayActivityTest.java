package com.syvetor.drama.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$arouter;
import com.blankj.utilcode.util.Utils;
import com.syvetor.basis.componentprovider.ComponentHub;
import com.syvetor.basis.componentprovider.account.IAccountProvider;
import com.syvetor.basis.componentprovider.syh.ICacheComponent;
import com.syvetor.basis.componentprovider.syh.ISyhService;
import com.syvetor.basis.utils.CacheManager;
import com.syvetor.drama.DramaServer;
import com.syvetor.drama.R;
import com.syvetor.drama.datacenter.DramaDataCenter;
import com.syvetor.drama.datacenter.DramaProgress;
import com.syvetor.syhsdk.SyhService;
import com.syvetor.thridggsdk.DPDramaService;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.base.net.LocalServer;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import kotlin.Unit;
import unnamed.AccountManager;

/**
 * The play screen of one drama, with the program's syh (ad) service and the drama service's player stand-in, against
 * a local server that answers every request with one body: the account of a user who has watched drama 102 and
 * unlocked its episodes 1 to 3, which also serves as the ticket balance the unlock requests answer. The extras key
 * the screen reads its drama id under is hidden ("").
 */
@RunWith(RobolectricTestRunner.class)
public class DramaPlayActivityTest {
    private static final String KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    private DramaServer server;
    private ActivityController<DramaPlayActivity> screen;
    /** The account's configInfo. */
    private String config = "{}";

    @Before
    public void start() {
        Application app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        ARouter.init(app);
        // the library's own routes (its autowiring service), which ARouter's build plugin registers in an app build
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$arouter());
        ComponentHub.ApiProvider hub = ComponentHub.ApiProvider.getInstance();
        hub.register(IAccountProvider.class, AccountManager.getInstance());
        SyhService syh = new SyhService();
        hub.register(ISyhService.class, syh);
        hub.register(ICacheComponent.class, syh);
    }

    @After
    public void stop() {
        // the screen goes as when the user leaves it: it unregisters from EventBus, then its radar red packet's
        // release ends at Color.parseColor("") (a hidden colour)
        try {
            if (screen != null) screen.destroy();
        } catch (StringIndexOutOfBoundsException hiddenColour) {
            assertFalse(EventBus.getDefault().isRegistered(screen.get()));
        }
        if (server != null) server.stop();
        AccountManager.getInstance().clear();
    }

    private DramaPlayActivity open(int tickets, int total, String detail) throws Exception {
        return open(tickets, total, detail, "");
    }

    private DramaPlayActivity open(int tickets, int total, String detail, String packet) throws Exception {
        String body = "{" + packet + "\"userId\":\"7\",\"userMode\":\"0\",\"currMovieTicket\":" + tickets + ",\"totalMovieTicket\":5,"
                + "\"ticketCount\":" + tickets + ",\"awardTicket\":1,\"balanceReward\":\"0.3\",\"balanceAmount\":1,\"balanceInfo\":{\"balance\":1.5},"
                + "\"viewDramaDetails\":[{\"id\":\"102\",\"unLockEpisodes\":[\"1\",\"2\",\"3\"]" + detail + "}],"
                + "\"configInfo\":" + config + "}";
        server = new DramaServer(body).drama(102, "Second", "city", total);
        // the signed-in user's account as the app keeps it: under its hidden key, the one every stored value shares
        CacheManager.getDefault(RuntimeEnvironment.getApplication()).putString(KEY, body);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DramaPlayActivity.class).putExtra(KEY, "102");
        screen = Robolectric.buildActivity(DramaPlayActivity.class, intent).setup();
        DramaPlayActivity activity = screen.get();
        DramaServer.waitFor(() -> "Second".contentEquals(((TextView) activity.findViewById(R.id.drama_title)).getText()));
        return activity;
    }

    private static Dialog shownDialog(Class<? extends Dialog> type) throws Exception {
        Dialog[] found = new Dialog[1];
        DramaServer.waitFor(() -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (type.isInstance(dialog) && dialog.isShowing()) found[0] = dialog;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /**
     * The drama of the id shows its title and episode count, balance and tickets, and the player opens on it. The
     * episodes up to the account's global free episode are unlocked with those the user unlocked.
     */
    @Test
    public void launchShowsTheDrama() throws Exception {
        config = "{\"unlockEpisodeConfigInfo\":{\"globalUnlockEpisode\":5}}";
        DramaPlayActivity activity = open(2, 45, "");

        assertEquals("102", activity.getDramaId());
        assertEquals("45", ((TextView) activity.findViewById(R.id.drama_episode_desc)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_balance_num).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_ticket_num).getVisibility());
        assertNotNull(activity.getGzDPWidget());
        assertFalse(activity.getDramaItem().getEpisode(5).locked);
        assertTrue(activity.getDramaItem().getEpisode(6).locked);
    }

    /** The picker splits the episodes into pages of 21; its tabs take their colours from hidden strings, where it ends. */
    @Test
    public void episodePickerEndsAtItsHiddenColours() throws Exception {
        DramaPlayActivity activity = open(2, 45, "");

        // Color.parseColor("") of the first tab
        assertThrows(StringIndexOutOfBoundsException.class, () -> activity.findViewById(R.id.select_episode).performClick());
    }

    /**
     * Without a ticket a locked episode offers the unlock dialog; its "open" goes for the rewarded ad, whose choice
     * reads a count stored under a hidden key: that is where the account is kept, so the read fails there.
     */
    @Test
    public void lockedEpisodeOffersTheUnlockDialog() throws Exception {
        DramaPlayActivity activity = open(0, 45, "");
        DramaProgress.EpisodeItem fourth = activity.getDramaItem().getEpisode(4);
        assertTrue(fourth.locked);

        activity.checkUseMovieTicket(fourth);
        Dialog unlock = shownDialog(UnlockDramaDialog.class);
        unlock.findViewById(R.id.iv_open).performClick();

        assertThrows(ClassCastException.class, () -> DramaServer.waitFor(() -> !unlock.isShowing() && !fourth.locked));
        assertTrue(fourth.locked);
    }

    /**
     * With a ticket the locked episode is unlocked by it, and the success dialog shows the ticket and balance counts;
     * its "go" sends the award to the screen's counters.
     */
    @Test
    public void ticketUnlocksAndShowsTheSuccessDialog() throws Exception {
        DramaPlayActivity activity = open(2, 45, "");
        DramaProgress.EpisodeItem fourth = activity.getDramaItem().getEpisode(4);

        activity.checkUseMovieTicket(fourth);
        Dialog success = shownDialog(SuccessMovieTicketDramaDialog.class);

        assertFalse(fourth.locked);
        DramaServer.waitFor(() -> "2".contentEquals(((TextView) success.findViewById(R.id.tv_tickect_num)).getText()));
        assertEquals("+0.3", ((TextView) success.findViewById(R.id.tv_balance_num)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.fl_use_movie_ticket).getVisibility());

        success.findViewById(R.id.iv_go).performClick();
        DramaServer.waitFor(() -> !success.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // the ticket and the red packet fly to the counters, which count up by the award (the number pattern is hidden)
        assertEquals("1", ((TextView) activity.findViewById(R.id.tv_ticket_num)).getText().toString());
        assertEquals(".3", ((TextView) activity.findViewById(R.id.tv_balance_num)).getText().toString());
    }

    /** A ticket answer without a balance that can be read is an error for the screen, not a crash. */
    @Test
    public void ticketAnswerWithoutTheBalanceIsAnError() throws Exception {
        open(2, 45, "");
        server.stop();
        server = new DramaServer("\"\"");
        String[] error = new String[1];
        DramaDataCenter.Companion.getInstance().requestPageState(102, 4, balance -> Unit.INSTANCE, message -> {
            error[0] = message;
            return Unit.INSTANCE;
        });
        DramaServer.waitFor(() -> error[0] != null);
    }

    /** The end of the last episode, its award already taken, shows the drama-over dialog. */
    @Test
    public void lastEpisodeEndShowsTheDramaOverDialog() throws Exception {
        DramaPlayActivity activity = open(2, 1, ",\"receiveFinishAwardNo\":1");

        ((DPDramaService.Widget) activity.getGzDPWidget()).complete();

        assertNotNull(shownDialog(DramaOverDramaDialog.class).findViewById(R.id.iv_open));
    }

    /**
     * A full progress red packet opens its claim dialog when tapped; claiming it without the doubling ad closes the
     * dialog and asks the server for the amount (which it reads under a hidden key: none is added here).
     */
    @Test
    public void progressRedPacketOpensItsClaimDialog() throws Exception {
        DramaPlayActivity activity = open(2, 45, "", "\"progressRedpack\":{\"status\":0,\"dramaId\":102,"
                + "\"progress\":{\"total\":2,\"current\":2,\"startSweep\":0}},");
        View packet = activity.findViewById(R.id.double_it_red_envelope_view);
        DramaServer.waitFor(() -> packet.getVisibility() == View.VISIBLE);
        assertEquals("2/2", ((TextView) packet.findViewById(R.id.tv_circle)).getText().toString());

        packet.findViewById(R.id.iv_full_tip).performClick();
        Dialog claim = shownDialog(DoubleItRedEnvelopeViewDialog.class);
        assertNotNull(claim.findViewById(R.id.red_envelope_bottom));
        claim.findViewById(R.id.give_up).performClick();

        DramaServer.waitFor(() -> !claim.isShowing());
    }

    /** The progress red packet's countdown, cancelled as the screen goes (its release), does not report that it ended. */
    @Test
    public void cancelledRedPacketCountdownDoesNotEnd() {
        DoubleItRedEnvelopeCirqueView countdown = new DoubleItRedEnvelopeCirqueView(RuntimeEnvironment.getApplication());
        boolean[] ended = {false};
        countdown.startAnimation(30, 1, () -> Unit.INSTANCE, () -> {
            ended[0] = true;
            return Unit.INSTANCE;
        });
        countdown.cancelAnimation();
        assertFalse(ended[0]);
    }

    /**
     * A radar red packet shows how many of its rewards are filled; as the next one fills it asks the ad choice for the
     * balance text, which reads a count under a hidden key (the account's) and ends there. (Its ad cache loads from
     * an ad server that fails.)
     */
    @Test
    public void radarRedPacketShowsItsFill() throws Exception {
        try (LocalServer ads = new LocalServer(500, "{}")) {
            DramaPlayActivity activity = open(2, 45, "", "\"radarRedpack\":{\"status\":0,\"id\":5,\"adPosition\":1,"
                    + "\"info\":{\"total\":3,\"current\":1,\"duration\":1}},");
            View packet = activity.findViewById(R.id.double_it_red_envelope_view2);
            TextView count = packet.findViewById(R.id.tv_circle);
            assertThrows(ClassCastException.class, () -> DramaServer.waitFor(() -> "2/3".contentEquals(count.getText())));
            assertEquals(View.VISIBLE, packet.getVisibility());
            assertEquals("1/3", count.getText().toString());
        }
    }
}
