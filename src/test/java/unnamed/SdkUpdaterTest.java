package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.android.volley.Response;
import com.telmeno.core.adcore.core.AdConfig;
import com.telmeno.core.adcore.core.AdCoreContext;
import com.telmeno.core.adcore.core.AdCoreParams;
import com.telmeno.core.base.beans.wx.WxUserLoginResult;
import com.telmeno.core.base.services.IUserService;
import com.telmeno.core.base.services.ServiceManager;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The device id SDK starts with the app key of the ad core's params and gives the cdid: the ad core keeps it and the
 * start callback is told; with no user signed in yet the write-back to the server waits, and goes once resumed.
 */
@RunWith(RobolectricTestRunner.class)
public class SdkUpdaterTest {

    @Test
    public void cdidIsKeptAndWrittenBackOnceUserIsThere() {
        Application app = RuntimeEnvironment.getApplication();
        List<String> started = new CopyOnWriteArrayList<>();
        List<String> written = new CopyOnWriteArrayList<>();
        // A one-element array, because a captured local must be effectively final; the service
        // reads whatever user is current.
        WxUserLoginResult[] user = {null};
        // Records the success flag and cdid of each start callback.
        AdConfig config = new AdConfig("sdk-key", (success, cdid) -> started.add(success + " " + cdid));
        AdCoreContext.init(app, AdCoreParams.builder().adConfig(config).build());
        // the SDK's user service, as the ad SDK's init would register it
        ServiceManager.registerService(IUserService.class, new IUserService() {
            public WxUserLoginResult getWxUserInfo() { return user[0]; }
            public boolean hasBindWxInfo() { return false; }
            public boolean hasBindAliInfo() { return false; }
            public long getUserAttributionTime() { return 0; }
            public void loginByAdHead(Response.Listener<WxUserLoginResult> l, Response.ErrorListener e) { }
            // Answers success at once on the calling thread, so written can be checked without
            // waiting.
            public void updateUserCdid(String cdid, Response.Listener<JSONObject> l, Response.ErrorListener e) {
                written.add(cdid);
                l.onResponse(new JSONObject());
            }
        });

        // The config read back from AdCoreContext is the one given in the params, carrying the app
        // key.
        SdkUpdater.getInstance().init(app, AdCoreContext.getAdConfig());

        String cdid = AdCoreContext.getDeviceIdentifiers().getCdid();
        assertNotNull(cdid);
        // Exactly one start callback, successful, with the same cdid the ad core now holds.
        assertEquals(List.of("true " + cdid), started);
        // No write-back while getWxUserInfo returns null.
        assertTrue(written.isEmpty());

        user[0] = new WxUserLoginResult();
        SdkUpdater.getInstance().resumePendingUpdate();
        // Resuming with a user present sends the held cdid exactly once.
        assertEquals(List.of(cdid), written);
    }
}
