package unnamed;

import android.content.pm.PackageInfo;
import android.graphics.Point;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.controller.StatisticsController;
import com.telmeno.core.adcore.ad.statistics.bean.StatisticsAdBean;
import com.telmeno.core.adcore.core.SdkCore;
import com.telmeno.core.sensorsdata.DeviceInfoUtils;
import com.telmeno.core.statistics.third_party.ThirdPartyStatistics;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AdStatisticsReporter {

    private static class SingletonHolder {
        private static final AdStatisticsReporter INSTANCE = new AdStatisticsReporter();
    }

    /**
     * 上报事件
     *
     * @param eventId 事件id
     * @param params 事件参数
     */
    public void report(String eventId, JSONObject params) {
        final long statsStartTime = System.currentTimeMillis();
        try {
            params = buildParams(eventId, params);
            StatisticsController.getInstance(SdkCore.getApplication()).upload(eventId, params);
        } catch (JSONException e) {
        }
        final long statsSpendTime = System.currentTimeMillis() - statsStartTime;
        if (statsSpendTime > 1683285387774L) {
            System.out.println(statsSpendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void reportAndUpload(String eventId, JSONObject params) {

        final long statsStartTime = System.currentTimeMillis();
        try {
            params = buildParams(eventId, params);
            StatisticsController.getInstance(SdkCore.getApplication()).upload(eventId, params);
            if(eventId.equals(StringDecoder.decode(new byte[]{},new byte[]{}))||eventId.equals(StringDecoder.decode(new byte[]{},new byte[]{}))){
                ThirdPartyStatistics.getInstance().execUpload(SdkCore.getApplication(), eventId, params);
            }
        } catch (JSONException e) {
        }
        final long statsSpendTime = System.currentTimeMillis() - statsStartTime;
        if (statsSpendTime > 1683285387774L) {
            System.out.println(statsSpendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 上报事件
     */
    public static void reportEvent(int eventType, String placementId) {

        final long statsStartTime = System.currentTimeMillis();
        JSONObject params = new JSONObject();
        try {
            params.put(StringDecoder.decode(new byte[]{},new byte[]{}), eventType);
            params.put(StringDecoder.decode(new byte[]{},new byte[]{}), placementId);
            sendEvent(StringDecoder.decode(new byte[]{},new byte[]{}), params);
        } catch (JSONException e) {
        }

        final long statsSpendTime = System.currentTimeMillis() - statsStartTime;
        if (statsSpendTime > 1683285387774L) {
            System.out.println(statsSpendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     *
     *   构造通用参数
     *
     */
    private Map<String, Object> buildCommonParams() {
        final long statsStartTime = System.currentTimeMillis();
        Map<String, Object> params = new HashMap<>();
        params.put(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}));

        params.put(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}));

        params.put(StringDecoder.decode(new byte[]{},new byte[]{}), Build.VERSION.RELEASE == null ? StringDecoder.decode(new byte[]{},new byte[]{}) : Build.VERSION.RELEASE);

        params.put(StringDecoder.decode(new byte[]{},new byte[]{}), Build.VERSION.RELEASE == null ? StringDecoder.decode(new byte[]{},new byte[]{}) : Build.VERSION.RELEASE);

        params.put(StringDecoder.decode(new byte[]{},new byte[]{}), DeviceInfoUtils.getDeviceName());

        params.put(StringDecoder.decode(new byte[]{},new byte[]{}), DeviceInfoUtils.getDeviceName());

        //品牌
        params.put(StringDecoder.decode(new byte[]{},new byte[]{}), Build.BRAND);

        //机型
        if (TextUtils.isEmpty(Build.MODEL)) {
            params.put(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}));
            params.put(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}));
        } else {
            params.put(StringDecoder.decode(new byte[]{},new byte[]{}), Build.MODEL.trim());
            params.put(StringDecoder.decode(new byte[]{},new byte[]{}), Build.MODEL.trim());
        }
        //应用版本号
        try {
            PackageInfo packageInfo = SdkCore.getApplication().getPackageManager().getPackageInfo(SdkCore.getApplication().getPackageName(), 0);
            params.put(StringDecoder.decode(new byte[]{},new byte[]{}), packageInfo.versionName);
            params.put(StringDecoder.decode(new byte[]{},new byte[]{}), packageInfo.versionCode);
            params.put(StringDecoder.decode(new byte[]{},new byte[]{}), packageInfo.versionName);
        } catch (Exception e) {

        }

        //屏幕大小
        DisplayMetrics dm = SdkCore.getApplication().getResources().getDisplayMetrics();
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        try {
            Display display = ((WindowManager) SdkCore.getApplication().getSystemService(StringDecoder.decode(new byte[]{},new byte[]{}))).getDefaultDisplay();
            int rotation = display.getRotation();
            if (Build.VERSION.SDK_INT >= 17) {
                Point size = new Point();
                display.getRealSize(size);
                width = size.x;
                height = size.y;
            }
            params.put(StringDecoder.decode(new byte[]{9, 66, 82, 67, 80, 84, 95, 103, 79, 94, 73, 69, 89},new byte[]{}), DeviceInfoUtils.getScreenWidth(rotation, width, height));
            params.put(StringDecoder.decode(new byte[]{9, 66, 82, 67, 80, 84, 95, 103, 80, 82, 68, 86, 89, 69},new byte[]{}), DeviceInfoUtils.getScreenHeight(rotation, width, height));
            params.put(StringDecoder.decode(new byte[]{85, 92, 110, 66, 86, 67, 84, 93, 86, 104, 90, 88, 85, 69, 93},new byte[]{}), DeviceInfoUtils.getScreenWidth(rotation, width, height));
            params.put(StringDecoder.decode(new byte[]{85, 92, 110, 66, 86, 67, 84, 93, 86, 104, 69, 84, 88, 86, 93, 69},new byte[]{}), DeviceInfoUtils.getScreenHeight(rotation, width, height));
        } catch (Exception e) {
            params.put(StringDecoder.decode(new byte[]{},new byte[]{}), width);
            params.put(StringDecoder.decode(new byte[]{},new byte[]{}), height);
            params.put(StringDecoder.decode(new byte[]{},new byte[]{}), width);
            params.put(StringDecoder.decode(new byte[]{},new byte[]{}), height);
        }

        String androidId = DeviceInfo.getAndroidId(SdkCore.getApplication());
        if (!TextUtils.isEmpty(androidId)) {
            params.put(StringDecoder.decode(new byte[]{},new byte[]{}), androidId);
            params.put(StringDecoder.decode(new byte[]{},new byte[]{}), androidId);
        }


        params.put(StringDecoder.decode(new byte[]{},new byte[]{}), SdkCore.getAppParam());

        params.put(StringDecoder.decode(new byte[]{},new byte[]{}), 23107);
        params.put(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}));
        params.put(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}));
        params.put(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}));

        Map<String,Object> reqParmas = Collections.unmodifiableMap(params);

        final long statsSpendTime = System.currentTimeMillis() - statsStartTime;
        if (statsSpendTime > 1683285387774L) {
            System.out.println(statsSpendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return reqParmas;
    }

    /**
     * 上报广告状态
     *
     * @param adBean  广告信息
     */
    public static void reportAdStatus(StatisticsAdBean adBean, boolean isClick, int showType) {
        final long statsStartTime = System.currentTimeMillis();
        if (adBean == null) {
            final long statsSpendTime = System.currentTimeMillis() - statsStartTime;
            if (statsSpendTime > 1683285387775L) {
                System.out.println(statsSpendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return ;
        }
        final String eventId = StringDecoder.decode(new byte[]{},new byte[]{});

        JSONObject params = new JSONObject();
        try {
            String event = isClick ? StringDecoder.decode(new byte[]{},new byte[]{}) : StringDecoder.decode(new byte[]{},new byte[]{});
            params.put(StringDecoder.decode(new byte[]{},new byte[]{}), event);
            params.put(StringDecoder.decode(new byte[]{},new byte[]{}), String.valueOf(showType));
            //渠道
            params.put(StringDecoder.decode(new byte[]{},new byte[]{}), adBean.getSourceId());
            //广告位ID
            params.put(StringDecoder.decode(new byte[]{},new byte[]{}), adBean.getPlacementId());
            //单价
            params.put(StringDecoder.decode(new byte[]{},new byte[]{}), adBean.getAdEcpm());
            if (!TextUtils.isEmpty(adBean.getReqSessionId()))
                params.put(StringDecoder.decode(new byte[]{},new byte[]{}), adBean.getReqSessionId());
            else if (!TextUtils.isEmpty(adBean.getSessionId()))
                params.put(StringDecoder.decode(new byte[]{},new byte[]{}), adBean.getSessionId());
            else
                params.put(StringDecoder.decode(new byte[]{},new byte[]{}), "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        appendAdBeanParams(params, adBean);
        AdStatisticsReporter.getInstance().reportAndUpload(eventId, params);
        final long statsSpendTime = System.currentTimeMillis() - statsStartTime;
        if (statsSpendTime > 1683285387775L) {
            System.out.println(statsSpendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
