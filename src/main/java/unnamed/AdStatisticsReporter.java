/*
 * Turns ad lifecycle data into analytics events and sends them. Static report methods copy fields
 * from a StatisticsAdBean or a StatisticsAdPositionBean into an org.json object, using shared fill
 * helpers such as fillBeanJson, fillPositionFields and fillCommonFields. They then hand the object
 * to the single instance. Its buildParams merges each payload with device and app parameters
 * gathered once when the instance is created. report sends the result to StatisticsReporter, and
 * reportAndUpload also forwards two event ids to ThirdPartyStatistics. Most methods time
 * themselves and print the elapsed milliseconds only above a fixed threshold.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.statistics.bean.StatisticsAdBean;
import com.syvetor.basis.utils.NetworkUtils;
import com.telmeno.core.adcore.core.AdCoreContext;
import java.util.HashMap;
import java.util.Map;
import android.content.pm.PackageInfo;
import android.graphics.Point;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;
import com.blankj.utilcode.util.JsonUtils;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.config.LoaderConfig;
import com.telmeno.core.adcore.ad.statistics.bean.StatisticsAdPositionBean;
import com.telmeno.core.adcore.core.bean.ErrorInfo;
import com.telmeno.core.base.beans.wx.WxUserLoginResult;
import com.telmeno.core.base.services.IUserService;
import com.telmeno.core.base.services.ServiceManager;
import com.telmeno.core.sensorsdata.SensorsDataUtils;
import com.telmeno.core.sensorsdata.SensorsDataHelper;
import com.telmeno.core.statistics.StatisticsReporter;
import com.telmeno.core.statistics.third_party.ThirdPartyStatistics;
import java.sql.Timestamp;
import java.util.Collections;

import org.json.JSONException;
import org.json.JSONObject;

// Builds the common parameters and sends ad statistics reports, with timing logs.
/**
 * 广告统计上报的单例
 * 广告数据统计
 * 广告统计上报封装类
 */
public class AdStatisticsReporter {

    /**
     * Tag passed to AppLog for the formatted JSON debug dumps in reportRequestResult and
     * buildParams. It is public and non-final, so any caller can reassign it, and that changes the
     * tag of every later log line.
     */
    public static String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Lookup table for matchesCodeMessage: each status code maps to the message text accepted for
     * it. The entry for 200 holds an empty string, which matchesCodeMessage treats as matching any
     * message, so status 200 always matches. It is filled once in the static block below and only
     * read afterwards.
     */
    private static final Map<Integer, String> codeMessages = new HashMap<>();
    /**
     * Built once per instance by buildCommonParams while the singleton is constructed. Device, app
     * and screen values are therefore captured at first use and reused for every later event.
     * buildParams copies this map into each outgoing object rather than writing to it, and the map
     * itself is unmodifiable.
     */
    private final Map<String, Object> commonParams = buildCommonParams();

    static {
        // Most codes map to a decoded message string. Where a string contains the separator tested
        // in matchesCodeMessage, a status matches when its message equals any one piece.
        codeMessages.put(310001, StringDecoder.decode(new byte[]{}, new byte[]{}));
        codeMessages.put(40021, StringDecoder.decode(new byte[]{}, new byte[]{}));
        codeMessages.put(40006, StringDecoder.decode(new byte[]{}, new byte[]{}));
        codeMessages.put(40004, StringDecoder.decode(new byte[]{}, new byte[]{}));
        codeMessages.put(40003, StringDecoder.decode(new byte[]{}, new byte[]{}));
        codeMessages.put(20001, StringDecoder.decode(new byte[]{}, new byte[]{}));
        codeMessages.put(6000, StringDecoder.decode(new byte[]{}, new byte[]{}));
        codeMessages.put(5004, StringDecoder.decode(new byte[]{}, new byte[]{}));
        codeMessages.put(200, "");
    }

    /**
     * Private, so the only instance is the one SingletonHolder creates. Constructing it runs the
     * commonParams initializer, and with it buildCommonParams.
     */
    private AdStatisticsReporter() {
    }

    // Holds the single instance, created when the holder class is first loaded
    private static class SingletonHolder {
        /**
         * Initialized when SingletonHolder is first loaded, which happens on the first call to
         * get(). The JVM's class initialization guarantees this creation runs once, even if
         * several threads report at the same moment.
         */
        private static final AdStatisticsReporter INSTANCE = new AdStatisticsReporter();

        static AdStatisticsReporter get() {
            // Each method here measures its own wall-clock time with currentTimeMillis around its
            // work. It prints the elapsed milliseconds plus a decoded suffix to standard output
            // only when that value is greater than the fixed threshold; nothing else depends on
            // the measurement.
            long startTime = System.currentTimeMillis();
            AdStatisticsReporter instance = INSTANCE;
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1683285387773L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return instance;
        }
    }

    /**
     * Every static report method reaches the shared instance through here. The first call triggers
     * construction and therefore the collection of common parameters, which touches the
     * application context, package manager and window manager, so that first call costs more than
     * later ones.
     */
    private static AdStatisticsReporter getInstance() {
        long startTime = System.currentTimeMillis();

        AdStatisticsReporter instance = SingletonHolder.get();

        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1683285387773L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return instance;
    }

    /**
     * Delegates to AppInfoUtils.getAppInfo and returns its string unchanged. Nothing is reported
     * from this method.
     */
    public static String getAppInfo() {
        long startTime = System.currentTimeMillis();

        String ret = com.telmeno.core.base.utils.AppInfoUtils.getAppInfo();

        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1683285387773L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Serializes the bean with fastjson, passing an AdPropertyFilter built from the bean's runtime
     * class as the serialize filter. The text is then re-parsed into an org.json object, because
     * the upload path takes that type. A null bean throws at getClass before anything is sent.
     */
    public static void reportBean(com.telmeno.core.adcore.ad.statistics.bean.ReportBean reportBean) {
        long startTime = System.currentTimeMillis();
        String json = JSON.toJSONString(reportBean, new AdPropertyFilter(reportBean.getClass()), new SerializerFeature[0]);
        try {
            JSONObject jsonObject = new JSONObject(json);
            // Inside the try, so if re-parsing throws, only the stack trace is printed and no
            // event goes out. uploadEvent leads to reportAndUpload, which builds the full payload
            // before sending.
            getInstance().uploadEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1683285387773L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportAdEvent(StatisticsAdBean statisticsAdBean) {
        long startTime = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1683285387773L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * No null check: a null bean throws at the first getter. The four puts are inside the try, but
     * the common fields and the upload are not. If a put throws, the event is still uploaded with
     * whatever fields went in before the failure.
     */
    public static void reportAdPosition(StatisticsAdBean statisticsAdBean) {
        long startTime = System.currentTimeMillis();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getAdPosId());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getSessionId());
            // The loader config value and the app id come from process-wide singletons read at
            // report time, not from the bean.
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), com.telmeno.core.adcore.ad.loader.config.LoaderConfig.getInstance().getConfigValue());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdCoreContext.getInstance().getAppId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        appendCommonFields(jsonObject, statisticsAdBean);
        getInstance().uploadEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);

        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1683285387773L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Starts from the position fields written through fillBaseFields, then adds strategy, module,
     * config result and request timing values. As in reportAdPosition, a failed put stops the
     * remaining puts in the try. The event is still completed with the common fields and uploaded.
     */
    public static void reportAdDetail(StatisticsAdBean statisticsAdBean) {
        long startTime = System.currentTimeMillis();
        JSONObject jsonObject = new JSONObject();
        try {
            fillBaseFields(statisticsAdBean, jsonObject);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getStgType());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getStgId());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getStgName());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getCrowdId());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getAdModule());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getAdModuleName());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getConfigResultCode());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getConfigResultMessage());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getStartRequestTime());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getFinishRequestTime());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getAdRequestTake());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getSessionId());
            appendExtraFields(jsonObject, statisticsAdBean);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        appendCommonFields(jsonObject, statisticsAdBean);
        getInstance().uploadEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);

        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1683285387773L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Overload for StatisticsAdBean that only forwards to fillPositionFields. fillPositionFields
     * catches its own JSONException, so this overload declares none, unlike the
     * StatisticsAdPositionBean overload further down.
     */
    private static void fillBaseFields(StatisticsAdBean statisticsAdBean, org.json.JSONObject jsonObject) {
        fillPositionFields(statisticsAdBean, jsonObject);
    }

    /**
     * Reports the three timing values passed by the caller, alongside the bean's strategy, cache,
     * limit and prediction fields. Here the upload sits inside the try, so any put that throws
     * skips the whole event. For example, org.json rejects a NaN or infinite ecpm, and then only
     * the stack trace is printed. The bean must be non-null.
     */
    public static void reportAdTiming(StatisticsAdBean adBean, long unitTimeCost, long completeTimeCost, long aggTimeCost) {
        long beginTime = System.currentTimeMillis();
        JSONObject jsonObject = new JSONObject();
        try {
            // fillBeanJson runs first, so any put below that uses the same key replaces the value
            // it wrote.
            fillBeanJson(adBean, jsonObject);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getSourceId());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getPlacementId());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getStgId());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getStgName());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getCrowdId());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getAdModule());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getAdModuleName());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getStgType());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getAdEcpm());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getAdEcpmReveal());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getFillCount());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getUnitRequestNum());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getUnitRequestType());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getPriority());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getWeight());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getStratifyBestWaiting());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), unitTimeCost);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), completeTimeCost);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), aggTimeCost);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getSessionId());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.isUseLocalStg());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getCachePlacementId());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getCacheSourceId());
            // -1.0 is the bean's value for no cached placement ecpm, and that value is left out of
            // the event. For example, 12.5 is written while -1.0 adds no key.
            if (adBean.getCachePlacementEcpm() != -1.0D) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getCachePlacementEcpm());
            }

            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getCachePlacementPriority());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getCurrentPlacementId());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getCurrentSourceId());
            // The same -1.0 rule applies to the current placement's ecpm.
            if (adBean.getCurrentPlacementEcpm() != -1.0D) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getCurrentPlacementEcpm());
            }

            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getCurrentPlacementPriority());
            // Cache time is sent only when positive, so 0 or a negative value produces no entry.
            if (adBean.getCacheTake() > 0L) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getCacheTake());
            }

            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getLimitType());
            // The limit strategy and the two limit lists are each written only when present. An
            // empty string, a null or an empty list leaves its key out.
            if (!TextUtils.isEmpty(adBean.getLimitStg())) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getLimitStg());
            }

            if (adBean.getLimitAdId() != null && adBean.getLimitAdId().size() > 0) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getLimitAdId());
            }

            if (adBean.getLimitPlatform() != null && adBean.getLimitPlatform().size() > 0) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getLimitPlatform());
            }

            // The getMSessionId value is optional and is skipped when null or empty.
            if (!TextUtils.isEmpty(adBean.getMSessionId())) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getMSessionId());
            }

            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getPreloadType());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.isPredict());
            if (!TextUtils.isEmpty(adBean.getPredictEcpm())) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getPredictEcpm());
            }

            if (!TextUtils.isEmpty(adBean.getPredictId())) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getPredictId());
            }

            // fillLimitFields writes the limit entries again under its own keys. fillEventData
            // then merges the bean's extra event data last, after every fixed field above.
            fillLimitFields(jsonObject, adBean);
            fillEventData(jsonObject, adBean);
            // Goes through reportAndUpload, which wraps the object with the common parameters
            // before sending.
            AdStatisticsReporter.getInstance().reportAndUpload(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        long costTime = System.currentTimeMillis() - beginTime;
        if (costTime > 1683285387774L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Writes the limit strategy, the limit ad id list and the limit platform list when each is
     * present. A null or empty value leaves its key out rather than writing an empty entry.
     * JSONException propagates: fillCommonFields catches it, and so does the try in
     * reportAdTiming.
     */
    private static void fillLimitFields(JSONObject jsonObject, StatisticsAdBean adBean) throws JSONException {
        long beginTime = System.currentTimeMillis();
        if (!TextUtils.isEmpty(adBean.getLimitStg())) {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getLimitStg());
        }

        if (adBean.getLimitAdId() != null && adBean.getLimitAdId().size() > 0) {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getLimitAdId());
        }

        if (adBean.getLimitPlatform() != null && adBean.getLimitPlatform().size() > 0) {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getLimitPlatform());
        }

        long costTime = System.currentTimeMillis() - beginTime;
        if (costTime > 1683285387774L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Returns true when the code is in codeMessages and the message is accepted for it. An empty
     * configured value accepts any message, even null, so status 200 matches everything. A value
     * containing the separator is split and compared piece by piece, returning at the first hit.
     * Otherwise the whole value must equal the message. An unknown code returns false.
     */
    private static boolean matchesCodeMessage(int errorCode, String errorMessage) {
        long beginTime = System.currentTimeMillis();
        boolean matched = false;
        if (codeMessages.containsKey(errorCode)) {
            String value = codeMessages.get(errorCode);
            if (TextUtils.isEmpty(value)) {
                matched = true;
            } else if (value != null) {
                String[] values;
                // the configured value may hold several accepted messages joined by a separator
                if (value.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    // String.split takes its argument as a regular expression, whereas contains
                    // above matches it literally. split also drops trailing empty pieces.
                    values = value.split(StringDecoder.decode(new byte[]{}, new byte[]{}));

                    for (String val : values) {
                        if (val.equals(errorMessage)) {
                            matched = true;
                            long costTime = System.currentTimeMillis() - beginTime;
                            if (costTime > 1683285387774L) {
                                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }

                            return true;
                        }
                    }
                } else {
                    // Without a separator the comparison is exact and case-sensitive. Because
                    // value.equals(null) is false, a null message matches only an empty configured
                    // value.
                    matched = value.equals(errorMessage);
                }
            }
        }

        long costTime = System.currentTimeMillis() - beginTime;
        if (costTime > 1683285387774L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return matched;
    }




    /**
     * Merges the bean's optional event-data object into the outgoing one through
     * SensorsDataHelper.mergeProperties. When the bean has none, the object is left unchanged.
     */
    private static void fillEventData(JSONObject jsonObject, StatisticsAdBean adBean) {
        long beginTime = System.currentTimeMillis();
        if (adBean.getEventDataJsonObject() != null) {
            SensorsDataHelper.mergeProperties(adBean.getEventDataJsonObject(), jsonObject);
        }

        long costTime = System.currentTimeMillis() - beginTime;
        if (costTime > 1683285387774L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Decides between only logging and uploading a source-request result. A null bean returns at
     * once, and a bean with its upload flag off is only dumped to the debug log. For the two
     * decoded strategy types with a differing priority, the status and message must match
     * codeMessages, or the result is again only logged. Everything else is uploaded.
     */
    public static void reportRequestResult(StatisticsAdBean bean, int status, String msg) {
        long startTime = System.currentTimeMillis();
        if (bean == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1683285387774L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The upload flag is checked before the strategy type, so a bean with the flag off never
        // reaches the codeMessages test. Its dump happens only when AdCoreContext.isDebug() is
        // true.
        if (!bean.isSourceRequestUpload()) {
            // Not uploaded: only written to the local log
            if (AdCoreContext.isDebug()) {
                try {
                    JSONObject extendObj = new JSONObject();
                    fillBeanJson(bean, extendObj);
                    extendObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), status);
                    extendObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), msg);
                    extendObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getStartRequestTime());
                    extendObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getFinishRequestTime());
                    extendObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getAdRequestTake());
                    // The two server-to-server times are added only when positive; zero or a
                    // negative value leaves the key out.
                    if (bean.getS2SRequestPriceTake() > 0) {
                        extendObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getS2SRequestPriceTake());
                    }
                    if (bean.getS2SRequestMaterialTake() > 0) {
                        extendObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getS2SRequestMaterialTake());
                    }
                    JSONObject data = new JSONObject();
                    // The debug dump wraps the fields in an outer object under a decoded label,
                    // and JsonUtils.formatJson pretty-prints it for the log. Nothing in this
                    // branch is sent.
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
        // getStgType() is dereferenced directly, so this check expects a non-null strategy type
        // whenever the upload flag is on. A null there throws a NullPointerException out of the
        // method.
        if (bean.getStgType().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || bean.getStgType().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // The decoded constant is the receiver of equals, so a null priority counts as
            // different and goes on to the code check.
            if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(bean.getPriority())) {
                // shouldSkip returns matchesCodeMessage's result, so true means the pair is in the
                // table. Only a pair not in the table takes this log-only branch and returns
                // without uploading. Status 200 with any message falls through to the upload
                // below.
                if (!shouldSkip(status, msg)) {
                    if (AdCoreContext.isDebug()) {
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
                // When the priority equals the decoded value, the code check is skipped entirely:
                // an info line is logged and the result is uploaded.
                AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        // Upload path: the same fields as the debug dump, plus the limit fields and event data
        // from fillCommonFields, sent with reportAndUpload. A put that throws skips the upload.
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



    /**
     * Reports a request that hit a count limit. A null bean logs a warning and returns. Otherwise
     * the request times and the limit are sent through reportAndUpload.
     */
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
        // The debug line embeds the placement id between two decoded fragments; it is only a log
        // and changes nothing in the payload.
        AppLog.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + bean.getPlacementId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject extendObj = new JSONObject();
        try {
            fillBeanJson(bean, extendObj);
            extendObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getStartRequestTime());
            extendObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getFinishRequestTime());
            extendObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getAdRequestTake());
            // The limit is written as text, so a limit of 5 goes out as the string "5" rather than
            // the number 5.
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







    /**
     * Sends the bean fields, the start and finish request times, the request duration and the
     * common limit and event-data fields. A null bean sends nothing.
     */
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

    /**
     * Adds the caller's error code to the request timing fields and sends through sendStatistics,
     * which is reportAndUpload. A null bean returns before any object is built.
     */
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

    /**
     * Builds an impression event. The request error is always written, while extra, cacheMode and
     * the cache-pool snapshot string are written only when non-empty. The ad-pool position id is
     * written only when non-null. Today's and total impression counts come from the bean.
     */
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
            // -1 marks no ad-pool cache ecpm, and that value is skipped; anything else, 0
            // included, is written.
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


    /**
     * Like reportImpression, but also carries the impression status and error text, the impression
     * duration, optional values from the second bean and three device flags. A null second bean is
     * allowed and only skips its two fields. A null first bean returns before anything is built.
     */
    public static void reportImpressionDetail(final StatisticsAdBean bean,StatisticsAdPositionBean bean2,int impressionStatus,String impressionError) {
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
            // Impression duration is always written here, unlike the impressing duration below,
            // which is conditional.
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getAdImpressionTake());

            if (bean.getAdPoolCachePlacementEcpm() != -1){
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getAdPoolCachePlacementEcpm());
            }
            // Only a positive duration is written; 0 or less leaves the key out.
            long impressionToPageJump = bean.getAdImpressingTake();
            if (impressionToPageJump > 0) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), impressionToPageJump);
            }

            // Extra info is written when non-empty and extra data when non-null. Both come from
            // the position bean, not the ad bean.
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
            // DeviceInfo.isMockLocationEnabled, DeviceInfo.isInstallNonMarketEnabled and
            // NetworkUtils.isNetworkInterfaceUp are evaluated on every call. Each impression
            // detail therefore reflects device state at the moment it is built.
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo.isMockLocationEnabled(AdCoreContext.getApplication()));
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo.isInstallNonMarketEnabled(AdCoreContext.getApplication()));
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), NetworkUtils.isNetworkInterfaceUp());
            fillExtraFields(jsonObject, bean);
            // Status 200 selects the first decoded event id and any other status the second.
            // Successful and failed impressions differ only in event id; the payload is the same
            // either way.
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


    /**
     * Click event with the request count and type, the request times, the optional ad-pool
     * position id, the click duration and the install flag. The click-same flag is written only
     * when the bean holds a non-null value. A null bean sends nothing.
     */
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

    /**
     * Sends nearly the same fields as reportClick, but without the click-same flag. It calls
     * reportAndUpload directly instead of the sendStatistics wrapper, which ends in the same call.
     */
    public static void reportAdClick(StatisticsAdBean statisticsAdBean) {
        long start = System.currentTimeMillis();
        if (statisticsAdBean == null) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1683285387774L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject();
            fillBeanJson(statisticsAdBean, jsonObject);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getUnitRequestNum());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getUnitRequestType());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getStartRequestTime());

            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getFinishRequestTime());

            if (statisticsAdBean.getAdpoolAdposId() != null) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getAdpoolAdposId());
            }
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getAdClickTake());

            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.isInstall());
            fillCommonFields(jsonObject,statisticsAdBean);

            AdStatisticsReporter.getInstance().reportAndUpload(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1683285387774L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends only what fillBeanJson and fillCommonFields produce. Neither throws a checked
     * JSONException, so no try is needed here. A failing put inside fillBeanJson only cuts the
     * fields that follow it, and the event still goes out.
     */
    public static void reportAdExpose(StatisticsAdBean statisticsAdBean) {
        long start = System.currentTimeMillis();
        if (statisticsAdBean == null) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1683285387774L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        JSONObject jsonObject = new JSONObject();
        fillBeanJson(statisticsAdBean, jsonObject);
        fillCommonFields(jsonObject,statisticsAdBean);
        AdStatisticsReporter.getInstance().reportAndUpload(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1683285387774L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Builds the payload exactly as reportAdExpose does and passes its own decoded event id.
     */
    public static void reportAdRequest2(StatisticsAdBean statisticsAdBean) {
        long start = System.currentTimeMillis();
        if (statisticsAdBean == null) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1683285387774L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        JSONObject jsonObject = new JSONObject();
        fillBeanJson(statisticsAdBean, jsonObject);
        fillCommonFields(jsonObject,statisticsAdBean);
        AdStatisticsReporter.getInstance().reportAndUpload(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1683285387774L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same shape again: bean fields plus common fields, uploaded under the event id decoded at
     * this call.
     */
    public static void reportAdLoad(StatisticsAdBean statisticsAdBean) {
        long start = System.currentTimeMillis();
        if (statisticsAdBean == null) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1683285387774L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        JSONObject jsonObject = new JSONObject();
        fillBeanJson(statisticsAdBean, jsonObject);
        fillCommonFields(jsonObject,statisticsAdBean);
        AdStatisticsReporter.getInstance().reportAndUpload(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1683285387774L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Shares the reportAdExpose structure. A change to the shared fields belongs in fillBeanJson
     * or fillCommonFields, so that all four of these methods stay in step.
     */
    public static void reportAdShow(StatisticsAdBean statisticsAdBean) {
        long start = System.currentTimeMillis();
        if (statisticsAdBean == null) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1683285387774L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        JSONObject jsonObject = new JSONObject();
        fillBeanJson(statisticsAdBean, jsonObject);
        fillCommonFields(jsonObject,statisticsAdBean);
        AdStatisticsReporter.getInstance().reportAndUpload(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1683285387774L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

	/**
	 * Reward event: request count and type, request times and the reward duration. The
	 * show-with-view flag is added only when the bean holds a non-null value.
	 */
	public static void reportAdReward(StatisticsAdBean statisticsAdBean){
		long start = System.currentTimeMillis();
        if (statisticsAdBean == null) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1683285387774L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject();
            fillBeanJson(statisticsAdBean, jsonObject);

            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getUnitRequestNum());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getUnitRequestType());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getStartRequestTime());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getFinishRequestTime());

            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getAdRewardTake());
            if (statisticsAdBean.getIsShowWithView() != null) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getIsShowWithView());
            }
            fillCommonFields(jsonObject,statisticsAdBean);
            AdStatisticsReporter.getInstance().reportAndUpload(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1683285387774L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
	}

    /**
     * Writes the error's code and message with the request times. errorInfo has no null check, so
     * callers must pass one; a null throws before anything is sent. A JSONException from any put
     * skips the upload.
     */
    public static void reportAdError(StatisticsAdBean statisticsAdBean, ErrorInfo errorInfo){
        long start = System.currentTimeMillis();
        if (statisticsAdBean == null) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1683285387774L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject();
            fillBeanJson(statisticsAdBean, jsonObject);

            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), errorInfo.getCode());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), errorInfo.getMessage());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getStartRequestTime());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getFinishRequestTime());

            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getAdRewardTake());
            fillCommonFields(jsonObject,statisticsAdBean);
            AdStatisticsReporter.getInstance().reportAndUpload(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1683285387774L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same fields as reportAdReward, except that the close duration replaces the reward duration
     * and there is no show-with-view flag.
     */
    public static void reportAdRewardClose(StatisticsAdBean statisticsAdBean) {
        long start = System.currentTimeMillis();
        if (statisticsAdBean == null) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1683285387774L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject();
            fillBeanJson(statisticsAdBean, jsonObject);

            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getUnitRequestNum());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getUnitRequestType());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getStartRequestTime());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getFinishRequestTime());

            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getAdRewardCloseTake());
            fillCommonFields(jsonObject,statisticsAdBean);
            AdStatisticsReporter.getInstance().reportAndUpload(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1683285387774L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Matches reportAdRewardClose, but writes getAdRewardTake, the same duration that
     * reportAdReward sends.
     */
    public static void reportAdRewardTake(StatisticsAdBean statisticsAdBean){
        long start = System.currentTimeMillis();
        if (statisticsAdBean == null) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1683285387774L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject();
            fillBeanJson(statisticsAdBean, jsonObject);

            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getUnitRequestNum());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getUnitRequestType());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getStartRequestTime());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getFinishRequestTime());

            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getAdRewardTake());
            fillCommonFields(jsonObject,statisticsAdBean);
            AdStatisticsReporter.getInstance().reportAndUpload(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1683285387774L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends the close duration with the request count, type and times, plus the click-same flag
     * when set. fillBeanExtras is fillCommonFields under another name.
     */
    public static void reportAdInfo(StatisticsAdBean bean) {
        long t1 = System.currentTimeMillis();
        if (bean == null) {
            long t2 = System.currentTimeMillis();
            if(t2-t1> 1683285387774L) System.out.println((t2-t1)+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            fillBeanJson(bean, jsonObject);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getUnitRequestNum());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getUnitRequestType());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getStartRequestTime());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getFinishRequestTime());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getAdCloseTake());
            if(bean.getIsCilckSame() != null) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getIsCilckSame());
            }
            fillBeanExtras(jsonObject, bean);
            AdStatisticsReporter.getInstance().reportAndUpload(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        long t2 = System.currentTimeMillis();
        if(t2-t1> 1683285387774L) System.out.println((t2-t1)+ StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Writes the position part of every StatisticsAdBean event: ids and names, type, limits,
     * loader config, app id and load mode. It then adds the optional request ids, the user's ip
     * and city, and the target worker hash. One try covers all puts, so a failure drops every
     * field after it; the error is printed, not thrown.
     */
    private static void fillPositionFields(StatisticsAdBean positionBean, JSONObject jsonObject) {
         long t1 = System.currentTimeMillis();
        try {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), positionBean.getPositionId());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), positionBean.getAdPosId());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), positionBean.getAdPosDbId());
            // Fall back to the real position id and name when no virtual position id is set
            String secondTestId = positionBean.getvAdPosId();
            // For example, an empty virtual id makes this pair carry the real id and name, while a
            // set virtual id makes it carry the virtual id and name. The real name is written
            // again on the next line in either case.
            if(TextUtils.isEmpty(secondTestId)) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), positionBean.getAdPosId());
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), positionBean.getAdPosName());
            } else {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), secondTestId);
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), positionBean.getvAdPosName());
            }
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), positionBean.getAdPosName());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), positionBean.getAdPositionType());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), positionBean.getAdPositionTypeName());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), positionBean.getShowLimit());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), positionBean.getEcpmLimit());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), LoaderConfig.getInstance().getConfigValue());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdCoreContext.getInstance().getAppId());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), positionBean.getLoadMode());
            // Both request ids are optional and are left out when null or empty.
            if (!TextUtils.isEmpty(positionBean.getCsjRequestId())) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), positionBean.getCsjRequestId());
            }
            if (!TextUtils.isEmpty(positionBean.getPlacementRequestId())) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}),positionBean.getPlacementRequestId());
            }
            // IP and city come from the user service's login info. When the service is not found
            // or has no login result, both keys are simply missing.
            IUserService service = ServiceManager.getByInterface(IUserService.class);
            if(service != null) {
                WxUserLoginResult result = service.getWxUserInfo();
                if(result != null) {
                    String ip = result.getCurrentIp();
                    String city = result.getCurrentCity();
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ip);
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), city);
                }
            }
            // The target worker hash code is written last, so it is lost whenever an earlier put
            // in this try fails.
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), positionBean.getTargetAdWorkerHashCode());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long t2 = System.currentTimeMillis();
        if(t2-t1> 1683285387774L) System.out.println((t2-t1)+ StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

    /**
     * Core ad fields shared by most StatisticsAdBean events. The position fields from
     * fillBaseFields go first, then the ad, strategy, creative, ecpm, style, session and
     * prediction values. Optional strings are written only when non-empty. JSONException is caught
     * here, so callers continue with a partial object when a put fails.
     */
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
            // -1 marks no stratify waiting value; any other value, 0 included, is written.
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
            // Both ecpm values are written unconditionally. org.json throws on a NaN or infinite
            // double, which would cut every field after this point.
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
            // The SDK version code is gated on the name: an empty version name leaves both out,
            // even when a code exists.
            if (!TextUtils.isEmpty(adBean.getAdSdkVersionName())) {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getAdSdkVersionCode());
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getAdSdkVersionName());
            }

            // Fill type is written only together with a non-empty fill position, so a fill type
            // without a position is not reported.
            if (!TextUtils.isEmpty(adBean.getFillAdpos())){
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getFillType());
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getFillAdpos());
            }

            // The open-share flag is always written. The share ecpm is added only when
            // LoaderConfig has share-way enabled and returns a non-null value, which is unboxed to
            // a double.
            boolean openShareWay = com.telmeno.core.adcore.ad.loader.config.LoaderConfig.isOpenShareWay();
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.isOpenShare());
            if (openShareWay) {
                Double shareEcpm = com.telmeno.core.adcore.ad.loader.config.LoaderConfig.getShareEcpm();
                if (shareEcpm != null) {
                    json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), shareEcpm.doubleValue());
                }
            }
            
            // The prediction flag is always written, while the predicted ecpm and prediction id
            // follow the same non-empty rule as the other optional strings.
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
        // Copies limit settings from the position config onto the bean for later reports. A
        // non-empty limit strategy sets limit type 7 and stores the strategy. Otherwise the type
        // becomes 0 and the stored strategy is left as it was. positionConfigBean must be
        // non-null.
        long startTime=System.currentTimeMillis();
        //关联直投策略
        if(!TextUtils.isEmpty(positionConfigBean.getLimitStg())) {
            AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) +positionConfigBean.getLimitStg());
            statisticsAdBean.setLimitStg(positionConfigBean.getLimitStg());
            statisticsAdBean.setLimitType(7);
        }else {
            statisticsAdBean.setLimitType(0);
        }
        // The lists are copied only when non-empty, so an empty config list does not clear a list
        // set on the bean earlier. The JSON dump of each list is logged only in debug mode.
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

    /**
     * Passes a caller-built object to report, so it gets the common parameters but never reaches
     * the third-party uploader, whatever its event name.
     */
    public static void reportEvent(String eventName, JSONObject jsonObject) {
        long startTime=System.currentTimeMillis();
        getInstance().report(eventName, jsonObject);
        long useTime=System.currentTimeMillis()-startTime;
        if(useTime>1683285387774L){
            System.out.println(useTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Creates the object actually sent. It starts as a fresh JSONObject filled from commonParams,
     * then gets the network type, current city and a timestamp, then the caller's fields, then
     * network flags. A new copy per call keeps per-event values out of commonParams and out of
     * other events. In debug mode it logs either the caller's fields or the full object.
     */
    private JSONObject buildParams(String eventName, JSONObject statisticsJson) throws JSONException {
        long start = System.currentTimeMillis();
        JSONObject jsonObject = new JSONObject(commonParams);
        // The network type is read on every event, unlike the values in commonParams, so it
        // follows connectivity changes.
        String networkType = NetworkTypeLabels.getNetworkTypeLabel(AdCoreContext.getContext());
        jsonObject.put(StringDecoder.decrypt(new byte[]{}, new byte[]{}), networkType);
        // getService is dereferenced without a null check here, unlike in fillPositionFields. The
        // user service must therefore be registered before any event is built.
        WxUserLoginResult wxUserLoginResult = ServiceManager.getService(IUserService.class).getWxUserInfo();
        String currentCity = null;
        if (wxUserLoginResult != null){
            currentCity = wxUserLoginResult.getCurrentCity();
        }
        // With Android's org.json, putting a null value removes the key, so without a login result
        // the city key is absent rather than null.
        jsonObject.put(StringDecoder.decrypt(new byte[]{}, new byte[]{}), currentCity);
        // Timestamp.toString gives the local wall-clock time in JDBC escape format, taken when the
        // payload is built rather than when the event happened.
        jsonObject.put(StringDecoder.decrypt(new byte[]{}, new byte[]{}), new Timestamp(System.currentTimeMillis()).toString());
        // The merge comes after the common and per-event values, and the three puts below come
        // after the merge. Those later puts decide their keys even if the caller's object used the
        // same names.
        SensorsDataHelper.mergeProperties(statisticsJson, jsonObject);
        // A boolean derived from the network type: true only when the label equals one decoded
        // constant.
        jsonObject.put(StringDecoder.decrypt(new byte[]{}, new byte[]{}), networkType.equals(StringDecoder.decrypt(new byte[]{}, new byte[]{})));
        jsonObject.put(StringDecoder.decrypt(new byte[]{}, new byte[]{}), networkType);
        jsonObject.put(StringDecoder.decrypt(new byte[]{}, new byte[]{}), true);
        if (AdCoreContext.isDebug()) {
            JSONObject logJson = new JSONObject();
            // For names with the decoded prefix, the log shows just the caller's fields; other
            // names log the whole merged object.
            if (eventName.startsWith(StringDecoder.decrypt(new byte[]{}, new byte[]{}))) {
                logJson.put(eventName, statisticsJson);
            } else {
                logJson.put(eventName, jsonObject);
            }
            AppLog.debug(logTag, JsonUtils.formatJson(logJson.toString()));
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1683285387774L) {
            System.out.println(duration + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
        return jsonObject;
    }


    /**
     * Sends the position id, source and session id through report only. The report call is outside
     * the try, so a failed put still reports the partial object. A null bean throws at the first
     * getter.
     */
    public static void reportAd(StatisticsAdPositionBean bean) {
        long start = System.currentTimeMillis();
        JSONObject payload = new JSONObject();
        try {
            payload.put(StringDecoder.decrypt(new byte[]{}, new byte[]{}), bean.getAdPositionId());
            payload.put(StringDecoder.decrypt(new byte[]{}, new byte[]{}), bean.getAdSource());
            payload.put(StringDecoder.decrypt(new byte[]{}, new byte[]{}), bean.getSessionId());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // report, not reportAndUpload, so this event never goes to ThirdPartyStatistics.
        getInstance().report(StringDecoder.decrypt(new byte[]{}, new byte[]{}), payload);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1683285387774L) {
            System.out.println(duration + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Overload for position beans: the base position fields plus the load result and message, sent
     * with report and never on the third-party path.
     */
    public static void reportAdPosition(StatisticsAdPositionBean laceBean) {
        long start = System.currentTimeMillis();
        JSONObject financeJson = new JSONObject();
        try {
            fillBaseFields(laceBean, financeJson);
            financeJson.put(StringDecoder.decrypt(new byte[]{}, new byte[]{}), laceBean.getLoadResult());
            financeJson.put(StringDecoder.decrypt(new byte[]{}, new byte[]{}), laceBean.getLoadMessage());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        getInstance().report(StringDecoder.decrypt(new byte[]{}, new byte[]{}), financeJson);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1683285387774L) {
            System.out.println(duration + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Adds the request, load and show times, render type, ecpm and its source, and the normalized
     * show state and error code to the base fields. It then logs a summary in debug output and
     * reports the object.
     */
    public static void reportAdDetail(StatisticsAdPositionBean laceBean) {
        long start = System.currentTimeMillis();
        JSONObject financeJson = new JSONObject();
        try {
            fillBaseFields(laceBean, financeJson);
            financeJson.put(StringDecoder.decrypt(new byte[]{}, new byte[]{}), laceBean.getRequestTime());
            financeJson.put(StringDecoder.decrypt(new byte[]{}, new byte[]{}), laceBean.getLoadTime());
            financeJson.put(StringDecoder.decrypt(new byte[]{}, new byte[]{}), laceBean.getShowTime());
            financeJson.put(StringDecoder.decrypt(new byte[]{}, new byte[]{}), laceBean.getRenderType());
            long timeCost = laceBean.getTimeCost();
            // A time cost of 0 or less is omitted.
            if (timeCost > 0) {
                financeJson.put(StringDecoder.decrypt(new byte[]{}, new byte[]{}), timeCost);
            }
            financeJson.put(StringDecoder.decrypt(new byte[]{}, new byte[]{}), laceBean.getEcpm());
            financeJson.put(StringDecoder.decrypt(new byte[]{}, new byte[]{}), laceBean.getEcpmSource());
            int showState = laceBean.getShowState();
            // A show state of 0 or more is sent as a number. A negative state is replaced by a
            // decoded placeholder string, so the value's JSON type differs between the two cases.
            financeJson.put(StringDecoder.decrypt(new byte[]{}, new byte[]{}), showState >= 0 ? Integer.valueOf(showState) : StringDecoder.decrypt(new byte[]{}, new byte[]{}));
            int errorCode = laceBean.getErrorCode();
            // Any error code that is not positive is sent as -1: 0 becomes -1, while 12 stays 12.
            financeJson.put(StringDecoder.decrypt(new byte[]{}, new byte[]{}), errorCode > 0 ? errorCode : -1);

            // These log lines build their summary from the raw time cost, ecpm, source, show state
            // and error code, not from the normalized values written above.
            AppLog.debug(StringDecoder.decrypt(new byte[]{}, new byte[]{}), StringDecoder.decrypt(new byte[]{}, new byte[]{}));
            AppLog.debug(StringDecoder.decrypt(new byte[]{}, new byte[]{}), StringDecoder.decrypt(new byte[]{}, new byte[]{})
                    + timeCost + StringDecoder.decrypt(new byte[]{}, new byte[]{})
                    + StringDecoder.decrypt(new byte[]{}, new byte[]{}) + StringDecoder.decrypt(new byte[]{}, new byte[]{})
                    + laceBean.getEcpm() + StringDecoder.decrypt(new byte[]{}, new byte[]{})
                    + StringDecoder.decrypt(new byte[]{}, new byte[]{}) + StringDecoder.decrypt(new byte[]{}, new byte[]{})
                    + laceBean.getEcpmSource() + StringDecoder.decrypt(new byte[]{}, new byte[]{})
                    + StringDecoder.decrypt(new byte[]{}, new byte[]{})
                    + StringDecoder.decrypt(new byte[]{}, new byte[]{})
                    + showState + StringDecoder.decrypt(new byte[]{}, new byte[]{})
                    + StringDecoder.decrypt(new byte[]{}, new byte[]{})
                    + StringDecoder.decrypt(new byte[]{}, new byte[]{})
                    + errorCode + StringDecoder.decrypt(new byte[]{}, new byte[]{})
            );

            AppLog.debug(StringDecoder.decrypt(new byte[]{}, new byte[]{}), StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        getInstance().report(StringDecoder.decrypt(new byte[]{}, new byte[]{}), financeJson);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1683285387774L) {
            System.out.println(duration + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Wraps the name and context as two fields of a single fixed decoded event. The eventName
     * argument is data here, not the event id used for sending.
     */
    public static void reportEvent(String eventName, String context) {
        long start = System.currentTimeMillis();
        JSONObject financeJson = new JSONObject();
        try {
            financeJson.put(StringDecoder.decrypt(new byte[]{}, new byte[]{}), eventName);
            financeJson.put(StringDecoder.decrypt(new byte[]{}, new byte[]{}), context);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The report call is outside the try, so the event is sent even if one of the two puts
        // failed.
        getInstance().report(StringDecoder.decrypt(new byte[]{}, new byte[]{}), financeJson);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1683285387774L) {
            System.out.println(duration + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Base fields for position-bean events. Unlike the StatisticsAdBean overload, it throws
     * JSONException to its caller, and each caller catches it around the whole payload.
     */
    private static void fillBaseFields(StatisticsAdPositionBean bean, JSONObject json) throws JSONException {
        long start = System.currentTimeMillis();
        json.put(StringDecoder.decrypt(new byte[]{}, new byte[]{}), bean.getAdPositionId());
        json.put(StringDecoder.decrypt(new byte[]{}, new byte[]{}), bean.getAdSource());
        json.put(StringDecoder.decrypt(new byte[]{}, new byte[]{}), bean.getSessionId());
        json.put(StringDecoder.decrypt(new byte[]{}, new byte[]{}), bean.getAdPositionType());
        json.put(StringDecoder.decrypt(new byte[]{}, new byte[]{}), bean.getAdPositionName());
        json.put(StringDecoder.decrypt(new byte[]{}, new byte[]{}), bean.getAdStyle());
        // Without a source position, fall back to the bean's own position id and type.
        if (TextUtils.isEmpty(bean.getSourcePositionId())) {
            json.put(StringDecoder.decrypt(new byte[]{}, new byte[]{}), bean.getAdPositionId());
            json.put(StringDecoder.decrypt(new byte[]{}, new byte[]{}), bean.getAdPositionType());
        } else {
            // With a source position, its id and type fill this pair, while the bean's own id and
            // type are still written above under their own keys.
            json.put(StringDecoder.decrypt(new byte[]{}, new byte[]{}), bean.getSourcePositionId());
            json.put(StringDecoder.decrypt(new byte[]{}, new byte[]{}), bean.getSourcePositionType());
        }
        json.put(StringDecoder.decrypt(new byte[]{}, new byte[]{}), bean.getPlacementId());
        json.put(StringDecoder.decrypt(new byte[]{}, new byte[]{}), bean.getPriority());
        json.put(StringDecoder.decrypt(new byte[]{}, new byte[]{}), bean.getAdType());
        json.put(StringDecoder.decrypt(new byte[]{}, new byte[]{}), bean.getAdCategory());
        json.put(StringDecoder.decrypt(new byte[]{}, new byte[]{}), bean.getModuleId());
        json.put(StringDecoder.decrypt(new byte[]{}, new byte[]{}), bean.getModuleName());
        long duration = System.currentTimeMillis() - start;
        if (duration > 1683285387774L) {
            System.out.println(duration + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 上报事件
     *
     * @param eventId 事件id
     * @param params 事件参数
     */
    public void report(String eventId, JSONObject params) {
        // Builds the full payload with buildParams and hands it to StatisticsReporter. If building
        // throws a JSONException, nothing is sent and nothing is logged.
        final long statsStartTime = System.currentTimeMillis();
        try {
            params = buildParams(eventId, params);
            StatisticsReporter.getInstance(AdCoreContext.getApplication()).report(eventId, params);
        } catch (JSONException e) {
        }
        final long statsSpendTime = System.currentTimeMillis() - statsStartTime;
        if (statsSpendTime > 1683285387774L) {
            System.out.println(statsSpendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same as report, but for two decoded event ids it also sends the already-built payload to
     * ThirdPartyStatistics, so both destinations get identical data. The third-party call runs
     * only after StatisticsReporter.report returns.
     */
    public void reportAndUpload(String eventId, JSONObject params) {

        final long statsStartTime = System.currentTimeMillis();
        try {
            params = buildParams(eventId, params);
            StatisticsReporter.getInstance(AdCoreContext.getApplication()).report(eventId, params);
            if(eventId.equals(StringDecoder.decode(new byte[]{},new byte[]{}))||eventId.equals(StringDecoder.decode(new byte[]{},new byte[]{}))){
                ThirdPartyStatistics.getInstance().execUpload(AdCoreContext.getApplication(), eventId, params);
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

        // Sends the event type and placement id through sendEvent, which uses report, so this path
        // never reaches the third-party uploader. A failed put sends nothing.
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
        // Collects device and app values once: OS version, device name, brand, model, app version,
        // screen size, android id, app id and fixed values. Several values are written under two
        // keys. Each missing value either gets a decoded fallback or is left out, and the map is
        // made unmodifiable before it is returned.
        final long statsStartTime = System.currentTimeMillis();
        Map<String, Object> params = new HashMap<>();
        params.put(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}));

        params.put(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}));

        // A null Build.VERSION.RELEASE is replaced by a decoded fallback, and the same value goes
        // under two keys.
        params.put(StringDecoder.decode(new byte[]{},new byte[]{}), Build.VERSION.RELEASE == null ? StringDecoder.decode(new byte[]{},new byte[]{}) : Build.VERSION.RELEASE);

        params.put(StringDecoder.decode(new byte[]{},new byte[]{}), Build.VERSION.RELEASE == null ? StringDecoder.decode(new byte[]{},new byte[]{}) : Build.VERSION.RELEASE);

        params.put(StringDecoder.decode(new byte[]{},new byte[]{}), SensorsDataUtils.getDeviceName());

        params.put(StringDecoder.decode(new byte[]{},new byte[]{}), SensorsDataUtils.getDeviceName());

        //品牌
        params.put(StringDecoder.decode(new byte[]{},new byte[]{}), Build.BRAND);

        //机型
        if (TextUtils.isEmpty(Build.MODEL)) {
            params.put(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}));
            params.put(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}));
        } else {
            // The model string is trimmed, so a model with surrounding spaces is sent without
            // them. An empty or null model uses the decoded fallback for both keys.
            params.put(StringDecoder.decode(new byte[]{},new byte[]{}), Build.MODEL.trim());
            params.put(StringDecoder.decode(new byte[]{},new byte[]{}), Build.MODEL.trim());
        }
        //应用版本号
        try {
            // Any failure reading package info skips the three version entries; the rest of the
            // map is still built.
            PackageInfo packageInfo = AdCoreContext.getApplication().getPackageManager().getPackageInfo(AdCoreContext.getApplication().getPackageName(), 0);
            params.put(StringDecoder.decode(new byte[]{},new byte[]{}), packageInfo.versionName);
            params.put(StringDecoder.decode(new byte[]{},new byte[]{}), packageInfo.versionCode);
            params.put(StringDecoder.decode(new byte[]{},new byte[]{}), packageInfo.versionName);
        } catch (Exception e) {

        }

        //屏幕大小
        DisplayMetrics dm = AdCoreContext.getApplication().getResources().getDisplayMetrics();
        // Starting width and height come from the resources' DisplayMetrics and are kept if the
        // window manager path below throws.
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        try {
            Display display = ((WindowManager) AdCoreContext.getApplication().getSystemService(StringDecoder.decode(new byte[]{},new byte[]{}))).getDefaultDisplay();
            // The rotation at construction time is passed to SensorsDataUtils with the width and
            // height. Because commonParams is built once, a later rotation does not change these
            // entries.
            int rotation = display.getRotation();
            // getRealSize exists from API 17; on older releases the DisplayMetrics values are used
            // unchanged.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                Point size = new Point();
                display.getRealSize(size);
                width = size.x;
                height = size.y;
            }
            // Two key pairs receive the same rotation-aware width and height from
            // SensorsDataUtils.
            params.put(StringDecoder.decode(new byte[]{9, 66, 82, 67, 80, 84, 95, 103, 79, 94, 73, 69, 89},new byte[]{}), SensorsDataUtils.getScreenWidth(rotation, width, height));
            params.put(StringDecoder.decode(new byte[]{9, 66, 82, 67, 80, 84, 95, 103, 80, 82, 68, 86, 89, 69},new byte[]{}), SensorsDataUtils.getScreenHeight(rotation, width, height));
            params.put(StringDecoder.decode(new byte[]{85, 92, 110, 66, 86, 67, 84, 93, 86, 104, 90, 88, 85, 69, 93},new byte[]{}), SensorsDataUtils.getScreenWidth(rotation, width, height));
            params.put(StringDecoder.decode(new byte[]{85, 92, 110, 66, 86, 67, 84, 93, 86, 104, 69, 84, 88, 86, 93, 69},new byte[]{}), SensorsDataUtils.getScreenHeight(rotation, width, height));
        } catch (Exception e) {
            // In the fallback, the raw width and height are written without the rotation-aware
            // helpers.
            params.put(StringDecoder.decode(new byte[]{},new byte[]{}), width);
            params.put(StringDecoder.decode(new byte[]{},new byte[]{}), height);
            params.put(StringDecoder.decode(new byte[]{},new byte[]{}), width);
            params.put(StringDecoder.decode(new byte[]{},new byte[]{}), height);
        }

        String androidId = DeviceInfo.getAndroidId(AdCoreContext.getApplication());
        // The android id is added only when non-empty; otherwise both of its keys are absent.
        if (!TextUtils.isEmpty(androidId)) {
            params.put(StringDecoder.decode(new byte[]{},new byte[]{}), androidId);
            params.put(StringDecoder.decode(new byte[]{},new byte[]{}), androidId);
        }


        params.put(StringDecoder.decode(new byte[]{},new byte[]{}), AdCoreContext.getAppId());

        params.put(StringDecoder.decode(new byte[]{},new byte[]{}), 23107);
        params.put(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}));
        params.put(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}));
        params.put(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}));

        // Wrapping the map makes commonParams read-only, so buildParams copies it into a new
        // JSONObject for each event instead of writing to it.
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
        // Sends a click or show status for an ad. The event string is chosen by isClick, the show
        // type goes out as text and the session id prefers the request session id. A null adBean
        // returns before anything is built.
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
            // String.valueOf turns a show type of 3 into the text "3".
            params.put(StringDecoder.decode(new byte[]{},new byte[]{}), String.valueOf(showType));
            //渠道
            params.put(StringDecoder.decode(new byte[]{},new byte[]{}), adBean.getSourceId());
            //广告位ID
            params.put(StringDecoder.decode(new byte[]{},new byte[]{}), adBean.getPlacementId());
            //单价
            params.put(StringDecoder.decode(new byte[]{},new byte[]{}), adBean.getAdEcpm());
            // Session id fallback: a non-empty request session id wins, else a non-empty session
            // id, else an empty string, so the key is always present. For example, a null
            // reqSessionId with sessionId "s1" sends "s1".
            if (!TextUtils.isEmpty(adBean.getReqSessionId()))
                params.put(StringDecoder.decode(new byte[]{},new byte[]{}), adBean.getReqSessionId());
            else if (!TextUtils.isEmpty(adBean.getSessionId()))
                params.put(StringDecoder.decode(new byte[]{},new byte[]{}), adBean.getSessionId());
            else
                params.put(StringDecoder.decode(new byte[]{},new byte[]{}), "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The common fields are added after the try, so even if a put fails the event is still
        // uploaded with what was written before.
        appendAdBeanParams(params, adBean);
        AdStatisticsReporter.getInstance().reportAndUpload(eventId, params);
        final long statsSpendTime = System.currentTimeMillis() - statsStartTime;
        if (statsSpendTime > 1683285387775L) {
            System.out.println(statsSpendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Private alias for reportAndUpload with no extra behavior; reportBean, both reportAdDetail
     * overload users of it and reportAdPosition send through it.
     */
    private void uploadEvent(String eventId, JSONObject params) {
        reportAndUpload(eventId, params);
    }

    /**
     * Another alias for reportAndUpload, used by reportRequest, reportImpression,
     * reportImpressionDetail and reportClick.
     */
    private void sendStatistics(String eventId, JSONObject params) {
        reportAndUpload(eventId, params);
    }

    /**
     * Routes to report rather than reportAndUpload, so the third-party uploader is skipped.
     */
    private static void sendEvent(String eventId, JSONObject params) {
        getInstance().report(eventId, params);
    }

    /**
     * Returns matchesCodeMessage unchanged. In reportRequestResult, a true result lets the event
     * be uploaded and false keeps it local.
     */
    private static boolean shouldSkip(int status, String msg) {
        return matchesCodeMessage(status, msg);
    }

    // the limit fields and the bean's event data that close every ad report
    private static void fillCommonFields(JSONObject jsonObject, StatisticsAdBean adBean) {
        // A JSONException from the limit fields is printed and does not stop the event-data merge
        // that follows.
        try {
            fillLimitFields(jsonObject, adBean);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        fillEventData(jsonObject, adBean);
    }

    /**
     * Alias of fillCommonFields, like the four methods after it. A change to the shared trailing
     * fields belongs in fillCommonFields.
     */
    private static void fillExtraFields(JSONObject jsonObject, StatisticsAdBean adBean) {
        fillCommonFields(jsonObject, adBean);
    }

    /**
     * Used only by reportAdInfo.
     */
    private static void fillBeanExtras(JSONObject jsonObject, StatisticsAdBean adBean) {
        fillCommonFields(jsonObject, adBean);
    }

    /**
     * Used by reportAdDetail inside its try, before appendCommonFields runs after it.
     */
    private static void appendExtraFields(JSONObject jsonObject, StatisticsAdBean adBean) {
        fillCommonFields(jsonObject, adBean);
    }

    private static void appendCommonFields(JSONObject jsonObject, StatisticsAdBean adBean) {
        fillCommonFields(jsonObject, adBean);
    }

    /**
     * Used only by reportAdStatus, after its try.
     */
    private static void appendAdBeanParams(JSONObject jsonObject, StatisticsAdBean adBean) {
        fillCommonFields(jsonObject, adBean);
    }

}
