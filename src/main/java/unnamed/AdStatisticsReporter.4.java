package unnamed;

import android.text.TextUtils;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.statistics.bean.StatisticsAdBean;
import com.telmeno.core.adcore.ad.statistics.bean.StatisticsAdBean2;
import com.telmeno.core.adcore.core.AdCoreContext;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 广告数据统计
 */
public class AdStatisticsReporter {

    private static class SingletonHolder {
        private static final AdStatisticsReporter INSTANCE = new AdStatisticsReporter();
    }

    public static void reportRequest(StatisticsAdBean bean,int errorCode) {
        long startTime = System.currentTimeMillis();
        if (bean == null) {
            long taskTime = (System.currentTimeMillis() - startTime);
            if (taskTime > 1683285387774L){
                System.out.println(taskTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            fillBeanJson(bean, jsonObject);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getStartRequestTime());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getFinishRequestTime());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getAdRequestTake());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), errorCode);
            fillExtraFields(jsonObject, bean);
            getInstance().sendStatistics(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long taskTime = (System.currentTimeMillis() - startTime);
        if (taskTime > 1683285387774L){
            System.out.println(taskTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportImpression(StatisticsAdBean bean,String cacheMode,int adRequestError,String extra) {
        long startTime = System.currentTimeMillis();
        if (bean == null) {
            long taskTime = (System.currentTimeMillis() - startTime);
            if (taskTime > 1683285387774L){
                System.out.println(taskTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            fillBeanJson(bean, jsonObject);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adRequestError);
            if (!TextUtils.isEmpty(extra)) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), extra);
            }
            if (!TextUtils.isEmpty(cacheMode)) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), cacheMode);
            }
            if (!TextUtils.isEmpty(bean.getCachePoolStrWhenAdShow())) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getCachePoolStrWhenAdShow());
            }
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getImpressionType());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getImpressionOrder());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getStartRequestTime());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getFinishRequestTime());
            if (null != bean.getAdpoolAdposId()){
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getAdpoolAdposId());
            }
            if (bean.getAdPoolCachePlacementEcpm() != -1){
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getAdPoolCachePlacementEcpm());
            }
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getTodayImpTimes());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getTotalImpTimes());
            fillExtraFields(jsonObject, bean);
            getInstance().sendStatistics(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long taskTime = (System.currentTimeMillis() - startTime);
        if (taskTime > 1683285387774L){
            System.out.println(taskTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public static void reportImpressionDetail(final StatisticsAdBean bean,StatisticsAdBean2 bean2,int impressionStatus,String impressionError) {
        long startTime = System.currentTimeMillis();
        if (bean == null) {
            long taskTime = (System.currentTimeMillis() - startTime);
            if (taskTime > 1683285387774L){
                System.out.println(taskTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            fillBeanJson(bean, jsonObject);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), impressionStatus);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), impressionError);
            if (!TextUtils.isEmpty(bean.getCachePoolStrWhenAdShow())) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getCachePoolStrWhenAdShow());
            }
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getImpressionType());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getImpressionOrder());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getStartRequestTime());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getFinishRequestTime());
            if (null != bean.getAdpoolAdposId()){
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getAdpoolAdposId());
            }
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getAdImpressionTake());

            if (bean.getAdPoolCachePlacementEcpm() != -1){
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getAdPoolCachePlacementEcpm());
            }
            long impressionToPageJump = bean.getAdImpressingTake();
            if (impressionToPageJump > 0) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), impressionToPageJump);
            }

            if (bean2 != null){
                if (!TextUtils.isEmpty(bean2.getExtraInfo())) {
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean2.getExtraInfo());
                }
                if (bean2.getExtraData() != null) {
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean2.getExtraData());
                }
            }
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getTodayImpTimes());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getTotalImpTimes());
            if (bean.getIsShowWithView() != null) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getIsShowWithView());
            }

            if (bean.getIsSameResource() != null) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getIsSameResource());
            }
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo.isMockLocationEnabled(AdCoreContext.getApplication()));
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo.isInstallNonMarketEnabled(AdCoreContext.getApplication()));
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), NetworkUtils2.isNetworkInterfaceUp());
            fillExtraFields(jsonObject, bean);
            if (impressionStatus == 200) {
                getInstance().sendStatistics(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
            } else {
                getInstance().sendStatistics(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long taskTime = (System.currentTimeMillis() - startTime);
        if (taskTime > 1683285387774L){
            System.out.println(taskTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public static void reportClick(StatisticsAdBean bean) {
        long startTime = System.currentTimeMillis();
        if (bean == null) {
            long taskTime = (System.currentTimeMillis() - startTime);
            if (taskTime > 1683285387774L){
                System.out.println(taskTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            fillBeanJson(bean, jsonObject);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getUnitRequestNum());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getUnitRequestType());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getStartRequestTime());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getFinishRequestTime());
            if (null != bean.getAdpoolAdposId()){
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getAdpoolAdposId());
            }
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getAdClickTake());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.isInstall());
            if (bean.getIsCilckSame() != null) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getIsCilckSame());
            }
            fillExtraFields(jsonObject, bean);
            getInstance().sendStatistics(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long taskTime = (System.currentTimeMillis() - startTime);
        if (taskTime > 1683285387774L){
            System.out.println(taskTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
