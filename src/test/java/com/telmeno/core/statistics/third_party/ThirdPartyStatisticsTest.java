package com.telmeno.core.statistics.third_party;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.android.volley.Response;
import com.telmeno.core.adcore.ad.statistics.bean.StatisticsAdBean;
import com.telmeno.core.adcore.core.AdCoreContext;
import com.telmeno.core.adcore.core.AdCoreParams;
import com.telmeno.core.base.beans.wx.WxUserLoginResult;
import com.telmeno.core.base.common.statistics.IThirdPartyStatistics;
import com.telmeno.core.base.services.IUserService;
import com.telmeno.core.base.services.ServiceManager;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.AdStatisticsReporter;

/** An ad's click statistic also reaches the app's own statistics class that the app named in the ad core's params. */
@RunWith(RobolectricTestRunner.class)
public class ThirdPartyStatisticsTest {

    /**
     * Static because the params carry only the class, so the receiving instance is not one the
     * test holds. Copy-on-write in case the upload runs on another thread. Never cleared, so the
     * expected size of 1 holds for this single test.
     */
    static final List<JSONObject> HEARD = new CopyOnWriteArrayList<>();

    /**
     * Public, static and with an implicit no-arg constructor, so an instance can be created from
     * the class alone.
     */
    public static class AppStatistics implements IThirdPartyStatistics {
        @Override
        public void execUpload(Context context, String eventKey, JSONObject data) {
            HEARD.add(data);
        }
    }

    @Test
    public void adClickReachesAppStatisticsOfParams() {
        AdCoreContext.init(RuntimeEnvironment.getApplication(),
                AdCoreParams.builder().thirdPartyStatistics(AppStatistics.class).build());
        // the SDK's user service, as the ad SDK's init would register it: no WeChat user yet
        ServiceManager.registerService(IUserService.class, new IUserService() {
            public WxUserLoginResult getWxUserInfo() { return null; }
            public boolean hasBindWxInfo() { return false; }
            public boolean hasBindAliInfo() { return false; }
            public long getUserAttributionTime() { return 0; }
            public void loginByAdHead(Response.Listener<WxUserLoginResult> l, Response.ErrorListener e) { }
            public void updateUserCdid(String cdid, Response.Listener<JSONObject> l, Response.ErrorListener e) { }
        });
        StatisticsAdBean bean = new StatisticsAdBean();
        // A package name is the only field the click bean needs here.
        bean.setAdAppPackageName("com.example.game");

        // HEARD is checked without waiting, so the click must reach execUpload before this call
        // returns.
        AdStatisticsReporter.reportAdClick(bean);

        assertEquals(1, HEARD.size());
    }
}
