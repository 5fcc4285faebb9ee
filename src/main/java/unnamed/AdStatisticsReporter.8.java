package unnamed;
import android.text.TextUtils;
import com.blankj.utilcode.util.JsonUtils;
import com.syvetor.vipgift.StringFog;
import com.telmeno.core.adcore.core.AdCoreContext;
import com.telmeno.core.adcore.ad.statistics.bean.StatisticsAdBean2;
import com.telmeno.core.base.beans.wx.WxUserLoginResult;
import com.telmeno.core.base.services.IUserService;
import com.telmeno.core.base.services.ServiceManager;
import com.telmeno.core.sensorsdata.SensorsDataHelper;

import java.sql.Timestamp;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

// Builds the common parameters and sends ad statistics reports, with timing logs.
public class AdStatisticsReporter {
    public static String logTag = StringFog.decrypt(new byte[]{}, new byte[]{});
    private final Map<String, Object> commonParams = buildCommonParams();

    // Holds the single instance.
    private static class SingletonHolder {
        private static final AdStatisticsReporter INSTANCE = new AdStatisticsReporter();

        static AdStatisticsReporter get() {
            long start = System.currentTimeMillis();
            AdStatisticsReporter instance = INSTANCE;
            long duration = System.currentTimeMillis() - start;
            if (duration > 1683285387773L) {
                System.out.println(duration + StringFog.decrypt(new byte[]{}, new byte[]{}));
            }
            return instance;
        }
    }

    private JSONObject buildParams(String eventName, JSONObject statisticsJson) throws JSONException {
        long start = System.currentTimeMillis();
        JSONObject jsonObject = new JSONObject(commonParams);
        String networkType = NetworkTypeLabels.getNetworkTypeLabel(AdCoreContext.getContext());
        jsonObject.put(StringFog.decrypt(new byte[]{}, new byte[]{}), networkType);
        WxUserLoginResult wxUserLoginResult = ServiceManager.getService(IUserService.class).getWxUserInfo();
        String currentCity = null;
        if (wxUserLoginResult != null){
            currentCity = wxUserLoginResult.getCurrentCity();
        }
        jsonObject.put(StringFog.decrypt(new byte[]{}, new byte[]{}), currentCity);
        jsonObject.put(StringFog.decrypt(new byte[]{}, new byte[]{}), new Timestamp(System.currentTimeMillis()).toString());
        SensorsDataHelper.mergeProperties(statisticsJson, jsonObject);
        jsonObject.put(StringFog.decrypt(new byte[]{}, new byte[]{}), networkType.equals(StringFog.decrypt(new byte[]{}, new byte[]{})));
        jsonObject.put(StringFog.decrypt(new byte[]{}, new byte[]{}), networkType);
        jsonObject.put(StringFog.decrypt(new byte[]{}, new byte[]{}), true);
        if (AdCoreContext.isDebug()) {
            JSONObject logJson = new JSONObject();
            if (eventName.startsWith(StringFog.decrypt(new byte[]{}, new byte[]{}))) {
                logJson.put(eventName, statisticsJson);
            } else {
                logJson.put(eventName, jsonObject);
            }
            AppLog.debug(logTag, JsonUtils.formatJson(logJson.toString()));
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1683285387774L) {
            System.out.println(duration + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        return jsonObject;
    }


    public static void reportAd(StatisticsAdBean2 bean) {
        long start = System.currentTimeMillis();
        JSONObject payload = new JSONObject();
        try {
            payload.put(StringFog.decrypt(new byte[]{}, new byte[]{}), bean.getAdPositionId());
            payload.put(StringFog.decrypt(new byte[]{}, new byte[]{}), bean.getAdSource());
            payload.put(StringFog.decrypt(new byte[]{}, new byte[]{}), bean.getSessionId());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        getInstance().report(StringFog.decrypt(new byte[]{}, new byte[]{}), payload);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1683285387774L) {
            System.out.println(duration + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
    }


    public static void reportAdPosition(StatisticsAdBean2 laceBean) {
        long start = System.currentTimeMillis();
        JSONObject financeJson = new JSONObject();
        try {
            fillBaseFields(laceBean, financeJson);
            financeJson.put(StringFog.decrypt(new byte[]{}, new byte[]{}), laceBean.getLoadResult());
            financeJson.put(StringFog.decrypt(new byte[]{}, new byte[]{}), laceBean.getLoadMessage());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        getInstance().report(StringFog.decrypt(new byte[]{}, new byte[]{}), financeJson);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1683285387774L) {
            System.out.println(duration + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }

    }

    public static void reportAdDetail(StatisticsAdBean2 laceBean) {
        long start = System.currentTimeMillis();
        JSONObject financeJson = new JSONObject();
        try {
            fillBaseFields(laceBean, financeJson);
            financeJson.put(StringFog.decrypt(new byte[]{}, new byte[]{}), laceBean.getRequestTime());
            financeJson.put(StringFog.decrypt(new byte[]{}, new byte[]{}), laceBean.getLoadTime());
            financeJson.put(StringFog.decrypt(new byte[]{}, new byte[]{}), laceBean.getShowTime());
            financeJson.put(StringFog.decrypt(new byte[]{}, new byte[]{}), laceBean.getRenderType());
            long timeCost = laceBean.getTimeCost();
            if (timeCost > 0) {
                financeJson.put(StringFog.decrypt(new byte[]{}, new byte[]{}), timeCost);
            }
            financeJson.put(StringFog.decrypt(new byte[]{}, new byte[]{}), laceBean.getEcpm());
            financeJson.put(StringFog.decrypt(new byte[]{}, new byte[]{}), laceBean.getEcpmSource());
            int showState = laceBean.getShowState();
            financeJson.put(StringFog.decrypt(new byte[]{}, new byte[]{}), showState >= 0 ? Integer.valueOf(showState) : StringFog.decrypt(new byte[]{}, new byte[]{}));
            int errorCode = laceBean.getErrorCode();
            financeJson.put(StringFog.decrypt(new byte[]{}, new byte[]{}), errorCode > 0 ? errorCode : -1);

            AppLog.debug(StringFog.decrypt(new byte[]{}, new byte[]{}), StringFog.decrypt(new byte[]{}, new byte[]{}));
            AppLog.debug(StringFog.decrypt(new byte[]{}, new byte[]{}), StringFog.decrypt(new byte[]{}, new byte[]{})
                    + timeCost + StringFog.decrypt(new byte[]{}, new byte[]{})
                    + StringFog.decrypt(new byte[]{}, new byte[]{}) + StringFog.decrypt(new byte[]{}, new byte[]{})
                    + laceBean.getEcpm() + StringFog.decrypt(new byte[]{}, new byte[]{})
                    + StringFog.decrypt(new byte[]{}, new byte[]{}) + StringFog.decrypt(new byte[]{}, new byte[]{})
                    + laceBean.getEcpmSource() + StringFog.decrypt(new byte[]{}, new byte[]{})
                    + StringFog.decrypt(new byte[]{}, new byte[]{})
                    + StringFog.decrypt(new byte[]{}, new byte[]{})
                    + showState + StringFog.decrypt(new byte[]{}, new byte[]{})
                    + StringFog.decrypt(new byte[]{}, new byte[]{})
                    + StringFog.decrypt(new byte[]{}, new byte[]{})
                    + errorCode + StringFog.decrypt(new byte[]{}, new byte[]{})
            );

            AppLog.debug(StringFog.decrypt(new byte[]{}, new byte[]{}), StringFog.decrypt(new byte[]{}, new byte[]{}));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        getInstance().report(StringFog.decrypt(new byte[]{}, new byte[]{}), financeJson);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1683285387774L) {
            System.out.println(duration + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportEvent(String eventName, String context) {
        long start = System.currentTimeMillis();
        JSONObject financeJson = new JSONObject();
        try {
            financeJson.put(StringFog.decrypt(new byte[]{}, new byte[]{}), eventName);
            financeJson.put(StringFog.decrypt(new byte[]{}, new byte[]{}), context);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        getInstance().report(StringFog.decrypt(new byte[]{}, new byte[]{}), financeJson);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1683285387774L) {
            System.out.println(duration + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    private static void fillBaseFields(StatisticsAdBean2 bean, JSONObject json) throws JSONException {
        long start = System.currentTimeMillis();
        json.put(StringFog.decrypt(new byte[]{}, new byte[]{}), bean.getAdPositionId());
        json.put(StringFog.decrypt(new byte[]{}, new byte[]{}), bean.getAdSource());
        json.put(StringFog.decrypt(new byte[]{}, new byte[]{}), bean.getSessionId());
        json.put(StringFog.decrypt(new byte[]{}, new byte[]{}), bean.getAdPositionType());
        json.put(StringFog.decrypt(new byte[]{}, new byte[]{}), bean.getAdPositionName());
        json.put(StringFog.decrypt(new byte[]{}, new byte[]{}), bean.getAdStyle());
        // Without a source position, fall back to the bean's own position id and type.
        if (TextUtils.isEmpty(bean.getSourcePositionId())) {
            json.put(StringFog.decrypt(new byte[]{}, new byte[]{}), bean.getAdPositionId());
            json.put(StringFog.decrypt(new byte[]{}, new byte[]{}), bean.getAdPositionType());
        } else {
            json.put(StringFog.decrypt(new byte[]{}, new byte[]{}), bean.getSourcePositionId());
            json.put(StringFog.decrypt(new byte[]{}, new byte[]{}), bean.getSourcePositionType());
        }
        json.put(StringFog.decrypt(new byte[]{}, new byte[]{}), bean.getPlacementId());
        json.put(StringFog.decrypt(new byte[]{}, new byte[]{}), bean.getPriority());
        json.put(StringFog.decrypt(new byte[]{}, new byte[]{}), bean.getAdType());
        json.put(StringFog.decrypt(new byte[]{}, new byte[]{}), bean.getAdCategory());
        json.put(StringFog.decrypt(new byte[]{}, new byte[]{}), bean.getModuleId());
        json.put(StringFog.decrypt(new byte[]{}, new byte[]{}), bean.getModuleName());
        long duration = System.currentTimeMillis() - start;
        if (duration > 1683285387774L) {
            System.out.println(duration + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
    }

}
