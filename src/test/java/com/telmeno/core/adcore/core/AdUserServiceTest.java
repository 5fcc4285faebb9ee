package com.telmeno.core.adcore.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.telmeno.core.base.net.LocalServer;
import com.telmeno.core.base.services.IUserService;
import com.telmeno.core.base.services.ServiceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.CoinManager;

/** A caller that needs a user while none is signed in has the ad core's user service sign the device in first. */
@RunWith(RobolectricTestRunner.class)
public class AdUserServiceTest {

    @Test
    public void signsInByTheRequestHeadThenKeepsTheUser() throws Exception {
        AdCoreContext.init(RuntimeEnvironment.getApplication(), AdCoreParams.builder().build());
        // Every request gets this same answer, for the sign-in as well as the coin request.
        try (LocalServer server = new LocalServer(200, "{\"userId\":\"7\",\"currentCity\":\"Hefei\"}")) {
            AtomicBoolean answered = new AtomicBoolean();

            // Either outcome sets the flag, so the wait ends on success or failure.
            CoinManager.getInstance().getCoinConfigs(configs -> answered.set(true), error -> answered.set(true));
            // Two request bodies are expected: the sign-in and the coin config request.
            LocalServer.await(() -> server.bodies.size() == 2 && answered.get());

            IUserService user = ServiceManager.getService(IUserService.class);
            assertEquals("7", user.getWxUserInfo().getUserId());
            assertEquals("Hefei", user.getWxUserInfo().getCurrentCity());
            assertTrue(user.getUserAttributionTime() > 0);
        }
    }
}
