package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.syvetor.basis.componentprovider.ComponentHub;
import com.syvetor.basis.componentprovider.account.IUserService;
import com.syvetor.basis.componentprovider.main.IGiftFlowService;
import com.syvetor.basis.componentprovider.main.IStateService;
import com.syvetor.basis.utils.UserStateStore;
import com.tencent.mmkv.MMKV;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The VIP gift check: without eligibility it ends at once, creating no gift request; with eligibility and no value
 * arriving it gives up after 5 s. Both end with the sticky UpdateCheckEvent for MainActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class VipGiftManagerTest {

    private final List<String> flow = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        MMKV.initialize(RuntimeEnvironment.getApplication());
        Field instance = VipGiftManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        EventBus.getDefault().removeAllStickyEvents();
        // registered as AppInitializer.registerServices() does; the state and gift-flow services have no
        // implementation in the app yet, so these record the calls
        ComponentHub.ApiProvider hub = ComponentHub.ApiProvider.getInstance();
        hub.register(IUserService.class, AccountManager.getInstance());
        hub.register(IStateService.class, () -> flow.add("refresh"));
        hub.register(IGiftFlowService.class, new IGiftFlowService() {
            public void onFlowFinished(boolean openDialog, boolean giftSuccess) { flow.add("finished " + openDialog); }
            public void onFlowDismissed() { flow.add("dismissed"); }
        });
    }

    @Test
    public void claimedGiftEndsWithoutRequest() {
        UserStateStore.getInstance().setGiftClaimed(true);
        VipGiftManager manager = VipGiftManager.getInstance();

        manager.start();

        assertFalse(manager.isEligible());
        assertNull(manager.request);
        assertEquals(List.of("refresh", "finished false"), flow);
        assertFalse(EventBus.getDefault().getStickyEvent(UpdateCheckEvent.class).giftSuccess);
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
        assertEquals(List.of("refresh", "dismissed"), flow);
    }
}
