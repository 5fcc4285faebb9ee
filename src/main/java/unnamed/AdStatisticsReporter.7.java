package unnamed;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.statistics.bean.StatisticsAdBean;
import com.telmeno.core.adcore.core.AdCoreContext;
import com.syvetor.vipgift.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 广告统计上报封装类
 */
public class AdStatisticsReporter {

    private static class SingletonHolder {
        private static final AdStatisticsReporter INSTANCE = new AdStatisticsReporter();
    }

    private static void fillBeanJson(StatisticsAdBean adBean, JSONObject json) {
        long startTime=System.currentTimeMillis();
        fillBaseFields(adBean, json);
        try {
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getSourceId());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getPlacementId());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getMediation());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getMediationId());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getStgId());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getStgName());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getCrowdId());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getAdModule());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getAdModuleName());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getStgType());
            long stratifyBestWaiting = adBean.getStratifyBestWaiting();
            if (stratifyBestWaiting != -1L) {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), stratifyBestWaiting);
            }
            if (!TextUtils.isEmpty(adBean.getAderIds())) {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getAderIds());
            }
            if (!TextUtils.isEmpty(adBean.getAdFromId())) {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getAdFromId());
            }
            if (!TextUtils.isEmpty(adBean.getAdAppName())) {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getAdAppName());
            }
            if (!TextUtils.isEmpty(adBean.getAdAppPackageName())) {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getAdAppPackageName());
            }
            if (!TextUtils.isEmpty(adBean.getAdAppDeveloperName())) {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getAdAppDeveloperName());
            }
            if (!TextUtils.isEmpty(adBean.getAdReflectionAbnormalClassName())) {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getAdReflectionAbnormalClassName());
            }
            if (!TextUtils.isEmpty(adBean.getAdvertiser())) {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getAdvertiser());
            }
            if (!TextUtils.isEmpty(adBean.getAdTitle())) {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getAdTitle());
            }
            if (!TextUtils.isEmpty(adBean.getAdDesc())) {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getAdDesc());
            }
            if (adBean.getPromotionPrdEcpm() != null) {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getPromotionPrdEcpm());
            }
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getAdEcpm());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getAdEcpmReveal());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getAdType());
            String adStyleName = adBean.getAdStyleName();
            if (!TextUtils.isEmpty(adStyleName)) {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adStyleName);
            }
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getAdStyle());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getAdMode());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getPriority());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getWeight());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getSessionId());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getReqSessionId());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.isSingleAdOpenShare());
            if (!TextUtils.isEmpty(adBean.getSourceSessionId())) {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getSourceSessionId());
            }
            if (!TextUtils.isEmpty(adBean.getAdSdkVersionName())) {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getAdSdkVersionCode());
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getAdSdkVersionName());
            }

            if (!TextUtils.isEmpty(adBean.getFillAdpos())){
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getFillType());
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getFillAdpos());
            }

            boolean openShareWay = com.telmeno.core.adcore.ad.loader.config.LoaderConfig.isOpenShareWay();
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.isOpenShare());
            if (openShareWay) {
                Double shareEcpm = com.telmeno.core.adcore.ad.loader.config.LoaderConfig.getShareEcpm();
                if (shareEcpm != null) {
                    json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), shareEcpm.doubleValue());
                }
            }
            
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.isPredict());
            if (!TextUtils.isEmpty(adBean.getPredictEcpm())) {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getPredictEcpm());
            }
            if (!TextUtils.isEmpty(adBean.getPredictId())) {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getPredictId());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long useTime=System.currentTimeMillis()-startTime;
        if(useTime>1683285387774L){
            System.out.println(useTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 填充限制广告列表
     */
    public static void applyLimitConfig(StatisticsAdBean statisticsAdBean, PositionConfigBean positionConfigBean) {
        long startTime=System.currentTimeMillis();
        //关联直投策略
        if(!TextUtils.isEmpty(positionConfigBean.getLimitStg())) {
            AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) +positionConfigBean.getLimitStg());
            statisticsAdBean.setLimitStg(positionConfigBean.getLimitStg());
            statisticsAdBean.setLimitType(7);
        }else {
            statisticsAdBean.setLimitType(0);
        }
        if(positionConfigBean.getLimitAdId() != null &&positionConfigBean.getLimitAdId().size()  > 0 ) {
            if (AdCoreContext.isDebug()) {
                AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(positionConfigBean.getLimitAdId()));
            }
            statisticsAdBean.setLimitAdId(positionConfigBean.getLimitAdId());
        }
        if(positionConfigBean.getLimitPlatform() != null &&positionConfigBean.getLimitPlatform().size()  > 0 ) {
            if (AdCoreContext.isDebug()) {
                AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(positionConfigBean.getLimitPlatform()));
            }
            statisticsAdBean.setLimitPlatform(positionConfigBean.getLimitPlatform());
        }
        long useTime=System.currentTimeMillis()-startTime;
        if(useTime>1683285387774L){
            System.out.println(useTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportEvent(String eventName, JSONObject jsonObject) {
        long startTime=System.currentTimeMillis();
        getInstance().report(eventName, jsonObject);
        long useTime=System.currentTimeMillis()-startTime;
        if(useTime>1683285387774L){
            System.out.println(useTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
