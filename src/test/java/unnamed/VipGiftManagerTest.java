package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.syvetor.basis.componentprovider.ComponentHub;
import com.syvetor.basis.componentprovider.account.AccountCallback;
import com.syvetor.basis.componentprovider.account.AccountInfo;
import com.syvetor.basis.componentprovider.account.IUserService;
import com.syvetor.basis.componentprovider.main.IStateService;
import com.syvetor.basis.utils.UserStateStore;
import com.syvetor.drama.DramaServer;
import com.tencent.mmkv.MMKV;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Field;

/**
 * The VIP gift check: without eligibility it ends at once, creating no gift request, and the user's state is fetched
 * again from the server; with eligibility and no value arriving it gives up after 5 s. Both end with the sticky
 * UpdateCheckEvent for MainActivity and show no gift dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class VipGiftManagerTest {

    private DramaServer server;

    @Before
    public void setUp() throws Exception {
        MMKV.initialize(RuntimeEnvironment.getApplication());
        Field instance = VipGiftManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        EventBus.getDefault().removeAllStickyEvents();
        server = new DramaServer("{\"userId\":\"u7\",\"token\":\"t7\"}");
        // the app's start registered its services (AppInitializer.registerServices()); the account services again
        // as it does, with an AccountManager that has read no account yet
        AccountManager.clearInstance();
        ComponentHub.ApiProvider hub = ComponentHub.ApiProvider.getInstance();
        hub.register(IUserService.class, AccountManager.getInstance());
        hub.register(IStateService.class, AccountManager.getInstance());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void claimedGiftEndsWithoutRequestAndFetchesTheAccount() throws Exception {
        UserStateStore.getInstance().setGiftClaimed(true);
        VipGiftManager manager = VipGiftManager.getInstance();

        manager.start();

        assertFalse(manager.isEligible());
        assertNull(manager.request);
        assertFalse(EventBus.getDefault().getStickyEvent(UpdateCheckEvent.class).giftSuccess);
        DramaServer.waitFor(() -> "u7".equals(AccountManager.getInstance().getUserId()));
        assertEquals("t7", AccountManager.getInstance().getToken());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    /** An answer without the account is reported as an error; nothing is saved and the callback does not throw. */
    @Test
    public void answerWithoutTheAccountIsAnError() throws Exception {
        server.stop();
        server = new DramaServer("\"\"");
        String[] error = new String[1];
        AccountManager.getInstance().fetchAccountInfo(new AccountCallback() {
            public void onSuccess(AccountInfo accountInfo) {
            }

            public void onError(String msg) {
                error[0] = String.valueOf(msg);
            }
        });

        DramaServer.waitFor(() -> error[0] != null);
        assertNull(AccountManager.getInstance().getUserId());
    }

    @Test
    public void eligibleUserWithoutValueIsDismissedAfterFiveSeconds() throws Exception {
        UserStateStore.getInstance().setGiftClaimed(false);
        VipGiftManager manager = VipGiftManager.getInstance();

        manager.start();
        assertTrue(manager.isEligible());
        assertNull(EventBus.getDefault().getStickyEvent(UpdateCheckEvent.class));

        long end = System.currentTimeMillis() + 8000;
        while (EventBus.getDefault().getStickyEvent(UpdateCheckEvent.class) == null && System.currentTimeMillis() < end) {
            Thread.sleep(50);
        }
        assertFalse(EventBus.getDefault().getStickyEvent(UpdateCheckEvent.class).giftSuccess);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
