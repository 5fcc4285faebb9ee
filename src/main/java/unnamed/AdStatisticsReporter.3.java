package unnamed;
import com.blankj.utilcode.util.JsonUtils;
import com.telmeno.core.adcore.ad.statistics.bean.StatisticsAdBean;
import com.telmeno.core.adcore.core.AdCoreContext;
import com.syvetor.vipgift.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public class AdStatisticsReporter {
    public static String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static class SingletonHolder {
        private static final AdStatisticsReporter INSTANCE = new AdStatisticsReporter();
    }

    public static void reportRequestResult(StatisticsAdBean bean, int status, String msg) {
        long startTime = System.currentTimeMillis();
        if (bean == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1683285387774L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (!bean.isSourceRequestUpload()) {
            // Not uploaded: only written to the local log
            if (AdCoreContext.isStatisticsEnabled()) {
                try {
                    JSONObject extendObj = new JSONObject();
                    fillBeanJson(bean, extendObj);
                    extendObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), status);
                    extendObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), msg);
                    extendObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getStartRequestTime());
                    extendObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getFinishRequestTime());
                    extendObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getAdRequestTake());
                    if (bean.getS2SRequestPriceTake() > 0) {
                        extendObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getS2SRequestPriceTake());
                    }
                    if (bean.getS2SRequestMaterialTake() > 0) {
                        extendObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getS2SRequestMaterialTake());
                    }
                    JSONObject data = new JSONObject();
                    data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), extendObj);
                    AppLog.debug(logTag, JsonUtils.formatJson(data.toString()));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1683285387774L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (bean.getStgType().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || bean.getStgType().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(bean.getPriority())) {
                if (!shouldSkip(status, msg)) {
                    if (AdCoreContext.isStatisticsEnabled()) {
                        try {
                            JSONObject extendObj = new JSONObject();
                            fillBeanJson(bean, extendObj);
                            extendObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), status);
                            extendObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), msg);
                            extendObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getStartRequestTime());
                            extendObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getFinishRequestTime());
                            extendObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getAdRequestTake());
                            if (bean.getS2SRequestPriceTake() > 0) {
                                extendObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getS2SRequestPriceTake());
                            }
                            if (bean.getS2SRequestMaterialTake() > 0) {
                                extendObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getS2SRequestMaterialTake());
                            }
                            JSONObject data = new JSONObject();
                            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), extendObj);
                            AppLog.debug(logTag, JsonUtils.formatJson(data.toString()));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1683285387774L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            } else {
                AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        JSONObject extendObj = new JSONObject();
        try {
            fillBeanJson(bean, extendObj);
            extendObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), status);
            extendObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), msg);
            extendObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getStartRequestTime());
            extendObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getFinishRequestTime());
            extendObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getAdRequestTake());
            if (bean.getS2SRequestPriceTake() > 0) {
                extendObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getS2SRequestPriceTake());
            }
            if (bean.getS2SRequestMaterialTake() > 0) {
                extendObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getS2SRequestMaterialTake());
            }
            fillCommonFields(extendObj, bean);
            AdStatisticsReporter.getInstance().reportAndUpload(StringDecoder.decode(new byte[]{}, new byte[]{}), extendObj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1683285387774L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }



    public static void reportRequestCountLimit(StatisticsAdBean bean, int countLimit) {
        long startTime = System.currentTimeMillis();
        if (bean == null) {
            AppLog.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1683285387774L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AppLog.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + bean.getPlacementId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject extendObj = new JSONObject();
        try {
            fillBeanJson(bean, extendObj);
            extendObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getStartRequestTime());
            extendObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getFinishRequestTime());
            extendObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getAdRequestTake());
            extendObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(countLimit));
            fillCommonFields(extendObj, bean);
            AdStatisticsReporter.getInstance().reportAndUpload(StringDecoder.decode(new byte[]{}, new byte[]{}), extendObj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1683285387774L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }







    public static void reportRequestTiming(StatisticsAdBean bean) {
        long startTime = System.currentTimeMillis();
        if (bean == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1683285387774L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        JSONObject extendObj = new JSONObject();
        try {
            fillBeanJson(bean, extendObj);
            extendObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getStartRequestTime());
            extendObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getFinishRequestTime());
            extendObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getAdRequestTake());
            fillCommonFields(extendObj, bean);
            AdStatisticsReporter.getInstance().reportAndUpload(StringDecoder.decode(new byte[]{}, new byte[]{}), extendObj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1683285387774L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


}
