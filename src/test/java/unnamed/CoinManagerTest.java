/*
 * Checks that CoinManager fetches a signed-in user's coin configs from a local server and passes
 * them to the success callback as a list. The ad core context is set up and an IUserService is
 * registered with ServiceManager before any request; that service returns a user with id 42 and a
 * bound WeChat account. Each call gets a success and an error callback, which write into
 * AtomicReferences that LocalServer.await polls until one of them is set. The same canned answer
 * then serves a single-config request, which must fail.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.android.volley.Response;
import com.telmeno.core.adcore.core.AdCoreContext;
import com.telmeno.core.adcore.core.AdCoreParams;
import com.telmeno.core.base.beans.wx.WxUserLoginResult;
import com.telmeno.core.base.net.LocalServer;
import com.telmeno.core.base.services.IUserService;
import com.telmeno.core.base.services.ServiceManager;
import com.telmeno.core.support.functions.coin.bean.CoinConfig;
import com.telmeno.core.support.functions.common.CommonResp;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/** A signed-in user's coin configs are fetched from the server and handed to the caller as a list. */
@RunWith(RobolectricTestRunner.class)
public class CoinManagerTest {

    @Test
    public void coinConfigsOfSignedInUserComeFromServer() throws Exception {
        AdCoreContext.init(RuntimeEnvironment.getApplication(), AdCoreParams.builder().build());
        // Every request gets this one 200 answer; its single member holds a two-element array,
        // which becomes the two configs counted below.
        try (LocalServer server = new LocalServer(200, "{\"\":[{},{}]}")) {
            WxUserLoginResult user = new WxUserLoginResult();
            user.setUserId("42");
            // the SDK's user service, as the ad SDK's init would register it: a signed-in user
            ServiceManager.registerService(IUserService.class, new IUserService() {
                public WxUserLoginResult getWxUserInfo() { return user; }
                public boolean hasBindWxInfo() { return true; }
                public boolean hasBindAliInfo() { return false; }
                public long getUserAttributionTime() { return 0; }
                public void loginByAdHead(Response.Listener<WxUserLoginResult> l, Response.ErrorListener e) { }
                public void updateUserCdid(String cdid, Response.Listener<JSONObject> l, Response.ErrorListener e) { }
            });
            AtomicReference<List<CoinConfig>> configs = new AtomicReference<>();
            AtomicReference<CommonResp> error = new AtomicReference<>();

            CoinManager.getInstance().getCoinConfigs(configs::set, error::set);
            // Waiting on either reference lets a failure end the wait as well as a success.
            LocalServer.await(() -> configs.get() != null || error.get() != null);

            assertNull(error.get());
            assertEquals(2, configs.get().size());
            // One recorded request body shows the list came from a single request.
            assertEquals(1, server.bodies.size());

            // an answer without the data object is reported as an error
            AtomicReference<CoinConfig> config = new AtomicReference<>();
            // error still holds null here, as asserted above, so any value it has after this call
            // comes from getCoinConfig.
            CoinManager.getInstance().getCoinConfig("7", config::set, error::set);
            LocalServer.await(() -> config.get() != null || error.get() != null);
            assertNull(config.get());
            assertNotNull(error.get());
        }
    }
}
