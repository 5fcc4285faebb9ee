package com.telmeno.core.adcore.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.telmeno.core.base.net.LocalServer;
import com.telmeno.core.base.services.IUserService;
import com.telmeno.core.base.services.ServiceManager;
import com.telmeno.core.support.functions.coin.bean.CoinConfig;
import com.telmeno.core.support.functions.common.CommonResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import unnamed.CoinManager;

/** A caller that needs a user while none is signed in has the ad core's user service sign the device in first. */
@RunWith(RobolectricTestRunner.class)
public class AdUserServiceTest {

    @Test
    public void signsInByTheRequestHeadThenKeepsTheUser() throws Exception {
        AdCoreContext.init(RuntimeEnvironment.getApplication(), AdCoreParams.builder().build());
        try (LocalServer server = new LocalServer(200, "{\"userId\":\"7\",\"currentCity\":\"Hefei\"}")) {
            AtomicReference<List<CoinConfig>> configs = new AtomicReference<>();
            AtomicReference<CommonResp> error = new AtomicReference<>();

            CoinManager.getInstance().getCoinConfigs(configs::set, error::set);
            LocalServer.await(() -> server.bodies.size() == 2 && (configs.get() != null || error.get() != null));

            IUserService user = ServiceManager.getService(IUserService.class);
            assertEquals("7", user.getWxUserInfo().getUserId());
            assertEquals("Hefei", user.getWxUserInfo().getCurrentCity());
            assertTrue(user.getUserAttributionTime() > 0);
        }
    }
}
