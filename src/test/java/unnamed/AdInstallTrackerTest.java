package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.android.volley.Response;
import com.telmeno.core.adcore.ad.statistics.bean.StatisticsAdBean;
import com.telmeno.core.adcore.core.AdCoreContext;
import com.telmeno.core.adcore.core.AdCoreParams;
import com.telmeno.core.base.beans.wx.WxUserLoginResult;
import com.telmeno.core.base.net.LocalServer;
import com.telmeno.core.base.services.IUserService;
import com.telmeno.core.base.services.ServiceManager;
import com.telmeno.core.statistics.cache.repository.StatRepository;
import com.tencent.mmkv.MMKV;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

/**
 * A clicked download ad is remembered (and stored) while its app is missing; once the package is installed, the check a
 * minute later reports the ad click through AdStatisticsReporter into the statistics layer and forgets the record.
 * The event name and keys are hidden strings (""), so what reaches the layer is the reporter's built event, which the
 * layer's upload filter then keeps out of the cache (its hidden names match ""): the cache stays empty.
 */
@RunWith(RobolectricTestRunner.class)
public class AdInstallTrackerTest {

    @Test
    public void installOfClickedDownloadAdIsReported() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // MMKV must be initialised before any store is opened.
        MMKV.initialize(app);
        // Needed so the reporter's log lines reach ShadowLog for reporterLogged.
        AppLog.setEnabled(true);
        // debug makes the reporter log its events; installTracking enables the tracker under test.
        AdCoreContext.init(app, AdCoreParams.builder().debug(true).installTracking(true).build());
        try (LocalServer server = new LocalServer(200, "{}")) {
            // the SDK's user service, as the ad SDK's init would register it: no WeChat user yet
            ServiceManager.registerService(IUserService.class, new IUserService() {
                public WxUserLoginResult getWxUserInfo() { return null; }
                public boolean hasBindWxInfo() { return false; }
                public boolean hasBindAliInfo() { return false; }
                public long getUserAttributionTime() { return 0; }
                public void loginByAdHead(Response.Listener<WxUserLoginResult> l, Response.ErrorListener e) { }
                public void updateUserCdid(String cdid, Response.Listener<JSONObject> l, Response.ErrorListener e) { }
            });
            MMKV store = MmkvHelper.openMmkv("");
            StatisticsAdBean bean = new StatisticsAdBean();
            bean.setAdAppPackageName("com.example.game");

            // The record is stored off the test thread, hence the wait below.
            AdInstallTracker.getInstance().track(PendingInstallAd.create(bean));
            LocalServer.await(() -> String.valueOf(store.decodeString("")).contains("com.example.game"));
            assertTrue(store.decodeString(""), store.decodeString("").contains("com.example.game"));
            // Nothing may be reported while the package is still missing.
            assertFalse(reporterLogged());

            PackageInfo installed = new PackageInfo();
            installed.packageName = "com.example.game";
            installed.applicationInfo = new ApplicationInfo();
            installed.applicationInfo.packageName = "com.example.game";
            shadowOf(app.getPackageManager()).installPackage(installed);
            // Advances the main looper clock one second past the minute, so the scheduled check
            // runs once.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
            // "{}" is the stored record map once it is empty, that is, once the record is
            // forgotten.
            LocalServer.await(() -> "{}".equals(store.decodeString("")));

            assertEquals("{}", store.decodeString(""));
            assertTrue(reporterLogged());
            assertEquals(0, StatRepository.getInstance().count());
        }
    }

    /** The reporter logs each event it hands to the statistics layer as formatted JSON (debug mode). */
    private static boolean reporterLogged() {
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // A message starting with a brace and a newline is pretty-printed JSON. The null check
            // skips entries that have no message.
            if (item.msg != null && item.msg.startsWith("{\n")) {
                return true;
            }
        }
        return false;
    }
}
