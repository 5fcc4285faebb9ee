/*
 * Reports each TestMatchBean through EventApi unless its key, owner followed by testName, is
 * already marked in a dedicated MMKV store. The mark is written only in the success callback, so
 * after an error or a build failure the same bean is sent again on the next report call. MMKV must
 * already be initialized.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.syvetor.basis.utils.LogUtils;
import com.syvetor.vipgift.StringDecoder;
import com.tencent.mmkv.MMKV;

import org.json.JSONObject;

public class TestMatchReporter {

    private static volatile TestMatchReporter instance;

    /**
     * One store id shared by the read in report and the write in onReportSuccess.
     */
    private final static String storeId = StringDecoder.decode(new byte[]{}, new byte[]{});

    private TestMatchReporter() {}

    public static TestMatchReporter getInstance() {
        if (instance == null) {
            synchronized (TestMatchReporter.class) {
                if (instance == null) {
                    instance = new TestMatchReporter();
                }
            }
        }
        return instance;
    }

    public void report(TestMatchBean bean) {
        // 检查是否已上报过
        try {
            // decodeBool returns false for a missing key. For owner "u1" and testName "t2", the
            // key checked is "u1t2".
            if (MMKV.mmkvWithID(storeId).decodeBool(bean.owner + bean.testName)) {
                LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + bean.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            // Exceptions thrown while building the request are caught below and only logged,
            // leaving the key unmarked.
            EventApi.getInstance().post(
                    bean,
                    obj -> TestMatchReporter.onReportSuccess(bean, obj),
                    error -> TestMatchReporter.onReportError(bean, error)
            );
        } catch (Exception e) {
            LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + bean.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + e.getMessage());
        }

    }

    private static void onReportSuccess(TestMatchBean testMatchBean, JSONObject object) {
        {
            MMKV mmkv = MMKV.mmkvWithID(storeId);
            if (null != mmkv) {
                // Written only after a successful response, so a bean whose request failed can be
                // reported again.
                mmkv.encode(testMatchBean.owner + testMatchBean.testName, true);
            }
        }

        LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + testMatchBean.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

    private static void onReportError(TestMatchBean testMatchBean, VolleyError error) {
        // Errors are only logged; nothing is stored and no retry is scheduled.
        LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + testMatchBean.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
    }
}
